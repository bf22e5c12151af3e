package javax.microedition.khronos.egl;

/**
 * Stand-in for the device's EGL driver, on the test class path only: getEGL answers with a driver
 * that has one GL ES 2.0 config, so libGDX builds its view under Robolectric, which has no EGL.
 */
public abstract class EGLContext {
	public static EGL getEGL() {
		return new EGL10() {
			public EGLDisplay eglGetDisplay(Object nativeDisplay) {
				return null;
			}

			public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
				return true;
			}

			public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs,
					int configSize, int[] numConfig) {
				numConfig[0] = 1;
				return true;
			}

			public boolean eglTerminate(EGLDisplay display) {
				return true;
			}
		};
	}
}
