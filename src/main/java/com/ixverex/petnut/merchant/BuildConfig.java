package com.ixverex.petnut.merchant;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
