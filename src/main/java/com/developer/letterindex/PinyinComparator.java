package com.developer.letterindex;

import java.util.Comparator;

/**
 * Orders rows by sort letter, A to Z, with "#" after all of them.
 */
public class PinyinComparator implements Comparator<ShowerPriceBean> {

	@Override
	public int compare(ShowerPriceBean o1, ShowerPriceBean o2) {
		boolean other1 = o1.getSortLetters().equals("#");
		boolean other2 = o2.getSortLetters().equals("#");
		if (other1 != other2) {
			return other1 ? 1 : -1;
		}
		return o1.getSortLetters().compareTo(o2.getSortLetters());
	}
}
