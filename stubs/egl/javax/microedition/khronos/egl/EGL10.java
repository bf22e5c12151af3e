package javax.microedition.khronos.egl;

/**
 * Stand-in for the device's EGL driver, on the test class path only: just the constant and the
 * four calls that libGDX's AndroidGraphics.checkGL20 makes before it builds its view.
 */
public interface EGL10 extends EGL {
	Object EGL_DEFAULT_DISPLAY = null;

	EGLDisplay eglGetDisplay(Object nativeDisplay);

	boolean eglInitialize(EGLDisplay display, int[] majorMinor);

	boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize,
			int[] numConfig);

	boolean eglTerminate(EGLDisplay display);
}
