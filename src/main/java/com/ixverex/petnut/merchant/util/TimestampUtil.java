/*
 * Converts between Unix timestamps in seconds, held as strings, and date text in several fixed
 * patterns, plus one caller-supplied pattern. Each method builds its own SimpleDateFormat in the
 * device's default time zone and locale, so no state is shared and calls may come in any order.
 * The parsing methods turn text into milliseconds and keep the first ten digits. The formatting
 * methods multiply seconds by 1000 before formatting.
 */
package com.ixverex.petnut.merchant.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class TimestampUtil {

	/**
	 * 将指定格式的时间转换为时间戳
	 * 
	 * @param user_time
	 * @return
	 */
	public static String getTime(String user_time) {
		String re_time = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		Date d;
		try {
			d = sdf.parse(user_time);
			long l = d.getTime();
			String str = String.valueOf(l);
			// Keeping the first ten characters equals dividing by 1000 only while the millisecond
			// value has 13 digits, e.g. 1291778220000 becomes 1291778220; with fewer than ten
			// digits substring throws.
			re_time = str.substring(0, 10);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Stays null when the text does not match the pattern, after the stack trace is printed.
		return re_time;
	}

	/**
	 * 将时间戳转为时间字符串 格式为年月日时分秒
	 * 
	 * @param cc_time
	 * @return
	 */
	public static String getStrTime(String cc_time) {
		String re_StrTime = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		// 例如：cc_time=1291778220
		long lcc_time = Long.valueOf(cc_time);
		// Seconds to milliseconds: 1291778220 becomes 1291778220000 before formatting.
		re_StrTime = sdf.format(new Date(lcc_time * 1000L));
		return re_StrTime;
	}

	/**
	 * 获取系统时间
	 * 
	 * @return
	 */
	public static String getStrTime2() {
		String re_StrTime = null;

		// Formats the current clock time rather than a passed timestamp, using 24-hour hours.
		SimpleDateFormat sdf = new SimpleDateFormat("HH时mm分");
		re_StrTime = sdf.format(new Date());
		return re_StrTime;
	}

	/**
	 * 将时间戳转为时间字符串 格式为月日
	 * 
	 * @param timestamp
	 * @return
	 */
	public static String stampToData(String timestamp) {
		String re_StrTime = null;

		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
		// 例如：timestamp=1291778220
		long ltimestamp = Long.valueOf(timestamp);
		re_StrTime = sdf.format(new Date(ltimestamp * 1000L));

		return re_StrTime;
	}

	/**
	 * 将时间戳转为时间字符串 格式为 时分 HH:mm
	 * 
	 * @param timestamp
	 * @return
	 */
	public static String stampToTime(String timestamp) {
		String re_StrTime = null;

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		// 例如：timestamp=1291778220
		long ltimestamp = Long.valueOf(timestamp);
		re_StrTime = sdf.format(new Date(ltimestamp * 1000L));

		return re_StrTime;
	}

	/**
	 * 用于订单页 将时间戳转为时间字符串 格式为 年月日（时分） yyyy-MM-dd（HH:mm）
	 * 
	 * @param timestamp
	 * @return
	 */
	public static String stampToOrder(String timestamp) {
		String re_StrTime = null;

		// The full-width parentheses are literal text in the pattern, so output looks like
		// 2010-12-08（HH:mm） with the time filled in.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd（HH:mm）");
		// 例如：timestamp=1291778220
		long ltimestamp = Long.valueOf(timestamp);
		re_StrTime = sdf.format(new Date(ltimestamp * 1000L));

		return re_StrTime;
	}

	/**
	 * 用于新订单 格式为 年月日 yyyy-MM-dd
	 * 
	 * @param timestamp
	 * @return
	 */
	public static String stampToOrder2(String timestamp) {
		String re_StrTime = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// 例如：timestamp=1291778220
		long ltimestamp = Long.valueOf(timestamp);
		re_StrTime = sdf.format(new Date(ltimestamp * 1000L));

		return re_StrTime;
	}

	/**
	 * 根据传入的时间和格式 转成时间戳
	 * 
	 * @param time
	 * @param format
	 * @return
	 */
	public static String customToStamp(String time, String format) {
		String re_time = null;
		// An invalid pattern makes this constructor throw IllegalArgumentException, which the
		// catch below does not handle.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date d;
		try {
			d = sdf.parse(time);
			long l = d.getTime();
			String str = String.valueOf(l);
			// Same ten-character truncation as getTime, so the result is seconds only for 13-digit
			// millisecond values.
			re_time = str.substring(0, 10);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return re_time;
	}
}
