/*
 * Holds the JPUSH_MESSAGE permission name as a string constant.
 */
package com.ixverex.petnut.merchant;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.ixverex.petnut.merchant.permission.JPUSH_MESSAGE";
  }
}
