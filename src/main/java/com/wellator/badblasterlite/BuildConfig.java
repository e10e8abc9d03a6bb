package com.wellator.badblasterlite;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
