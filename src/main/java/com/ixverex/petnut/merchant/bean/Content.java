package com.ixverex.petnut.merchant.bean;

/**
 * A saved price: which row (priceid) and its new min and max.
 */
public class Content {
	private String priceid;
	private String min;
	private String max;

	public String getPriceid() {
		return priceid;
	}

	public void setPriceid(String priceid) {
		this.priceid = priceid;
	}

	public String getMin() {
		return min;
	}

	public void setMin(String min) {
		this.min = min;
	}

	public String getMax() {
		return max;
	}

	public void setMax(String max) {
		this.max = max;
	}
}
