/*
 * Holds one price entry as plain strings and builds it from a JSON object streamed by JsonReader.
 * readShowerPrice reads each known key, keeps "" for keys that are absent or null, and skips
 * everything else. The sort letter is derived from petName through LetterIndexUtil.getAlpha, so it
 * is set only when petName is present and not null.
 */
package com.developer.letterindex;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class ShowerPriceBean {

	private String priceid;
	private String cateid;
	private String businessID;
	private String minprice;
	private String maxprice;
	private String petName;
	/**
	 * Set by readShowerPrice to "A"–"Z" or "#"; the constructor and setter accept any value.
	 */
	private String sortLetters; // 显示数据拼音的首字母

	public ShowerPriceBean() {
		super();
	}

	public ShowerPriceBean(String priceid, String cateid, String businessID,
			String minprice, String maxprice, String petName,
			String sortLetters) {
		super();
		this.priceid = priceid;
		this.cateid = cateid;
		this.businessID = businessID;
		this.minprice = minprice;
		this.maxprice = maxprice;
		this.petName = petName;
		this.sortLetters = sortLetters;
	}

	public String getPriceid() {
		return priceid;
	}

	public void setPriceid(String priceid) {
		this.priceid = priceid;
	}

	public String getCateid() {
		return cateid;
	}

	public void setCateid(String cateid) {
		this.cateid = cateid;
	}

	public String getBusinessID() {
		return businessID;
	}

	public void setBusinessID(String businessID) {
		this.businessID = businessID;
	}

	public String getMinprice() {
		return minprice;
	}

	public void setMinprice(String minprice) {
		this.minprice = minprice;
	}

	public String getMaxprice() {
		return maxprice;
	}

	public void setMaxprice(String maxprice) {
		this.maxprice = maxprice;
	}

	public String getPetName() {
		return petName;
	}

	public void setPetName(String petName) {
		this.petName = petName;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	@Override
	public String toString() {
		return "ShowerPriceBean [priceid=" + priceid + ", cateid=" + cateid
				+ ", businessID=" + businessID + ", minprice=" + minprice
				+ ", maxprice=" + maxprice + ", petName=" + petName
				+ ", sortLetters=" + sortLetters + "]";
	}

	/**
	 * The reader must be positioned at the start of an object; on return it sits just after that
	 * object's closing brace.
	 */
	public static ShowerPriceBean readShowerPrice(JsonReader reader)
			throws IOException {
		String priceid = "";
		String cateid = "";
		String businessID = "";
		String minprice = "";
		String maxprice = "";
		String petName = "";
		// Stays "" when petName is missing or null, because it is only derived in the petName
		// branch.
		String sortKeys = "";

		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			// For a JSON null the condition is false, so control falls through to skipValue, which
			// consumes the null and leaves the field at "".
			if (name.equals("priceid") && reader.peek() != JsonToken.NULL) {
				// Android's nextString returns numbers in string form, but it throws
				// IllegalStateException for an object, array or boolean value.
				priceid = reader.nextString();
			} else if (name.equals("cateid") && reader.peek() != JsonToken.NULL) {
				cateid = reader.nextString();
			} else if (name.equals("businessID")
					&& reader.peek() != JsonToken.NULL) {
				businessID = reader.nextString();
			} else if (name.equals("minprice")
					&& reader.peek() != JsonToken.NULL) {
				minprice = reader.nextString();
			} else if (name.equals("maxprice")
					&& reader.peek() != JsonToken.NULL) {
				maxprice = reader.nextString();
			} else if (name.equals("petName") && reader.peek() != JsonToken.NULL) {
				petName = reader.nextString();
				// For example, a conversion starting with "b" gives "B", and one starting with a
				// digit gives "#".
				sortKeys = LetterIndexUtil.getAlpha(petName);
			} else {
				// Unknown keys are skipped whole, including nested objects or arrays, so the loop
				// stays aligned on the next name.
				reader.skipValue();
			}
		}
		reader.endObject();
		return new ShowerPriceBean(priceid, cateid,
				businessID, minprice, maxprice, petName, sortKeys);
	}
}
