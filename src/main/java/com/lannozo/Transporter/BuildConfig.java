package com.lannozo.Transporter;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
