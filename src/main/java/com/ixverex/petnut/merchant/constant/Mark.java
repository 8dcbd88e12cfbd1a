package com.ixverex.petnut.merchant.constant;

/**
 * Process-wide marks.
 */
public class Mark {
	/**
	 * 0 until MainActivity has run its first version check in this process, then 1.
	 */
	public static int chushi = 0;
}
