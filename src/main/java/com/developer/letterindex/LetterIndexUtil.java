/*
 * Maps a string to one uppercase index letter from its converted first character, or "#" when that
 * character is not A–Z.
 */
package com.developer.letterindex;

import android.annotation.SuppressLint;

import java.util.Locale;

public class LetterIndexUtil {

	@SuppressLint("DefaultLocale")
	public static String getAlpha(String str) {
		// 汉字转换成拼音
		CharacterParser characterParser = CharacterParser.getInstance();
		String pinyin = characterParser.getSelling(str);
		// A blank conversion gives "#" and also keeps substring(0, 1) from failing on an empty
		// string.
		if (pinyin.trim().length() == 0) {
			return "#";
		}
		String sortString = pinyin.trim().substring(0, 1).toUpperCase(Locale.CHINA);

		// 正则表达式，判断首字母是否是英文字母
		if (sortString.matches("[A-Z]")) {
			return sortString;
		} else {
			return "#";
		}
	}

}
