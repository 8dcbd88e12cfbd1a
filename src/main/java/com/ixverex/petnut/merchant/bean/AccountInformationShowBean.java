/*
 * Holds the shop's profile as strings plus a list of ShopImg entries, all set through the full
 * constructor and read through getters. Nothing here has a setter, so a changed profile means
 * building a new instance.
 */
package com.ixverex.petnut.merchant.bean;

import java.util.ArrayList;

/**
 * The shop's profile with its images.
 */
public class AccountInformationShowBean {
	private String autoid;
	private String uid;
	private String businessName;
	private String avatar;
	private String shopName;
	private String shopAddress;
	private String shopTel;
	private String shopHoursStart;
	private String shopHoursEnd;
	private String shopService;
	private String shopDes;
	private String createTime;
	private String isAtt;
	private String lat;
	private String longs;
	private String btime;
	/**
	 * Each entry is an inner ShopImg, so creating one needs an instance of this class, as in
	 * outer.new ShopImg(path).
	 */
	private ArrayList<ShopImg> shopImg;

	/**
	 * Only an enclosing instance for ShopImg; every field stays null.
	 */
	public AccountInformationShowBean() {
	}

	/**
	 * All seventeen values are stored as passed. The image list is the caller's own object, so
	 * later changes to it show through getShopImg.
	 */
	public AccountInformationShowBean(String autoid, String uid,
			String businessName, String avatar, String shopName,
			String shopAddress, String shopTel, String shopHoursStart,
			String shopHoursEnd, String shopService, String shopDes,
			String createTime, String isAtt, String lat, String longs,
			String btime, ArrayList<ShopImg> shopImg) {
		this.autoid = autoid;
		this.uid = uid;
		this.businessName = businessName;
		this.avatar = avatar;
		this.shopName = shopName;
		this.shopAddress = shopAddress;
		this.shopTel = shopTel;
		this.shopHoursStart = shopHoursStart;
		this.shopHoursEnd = shopHoursEnd;
		this.shopService = shopService;
		this.shopDes = shopDes;
		this.createTime = createTime;
		this.isAtt = isAtt;
		this.lat = lat;
		this.longs = longs;
		this.btime = btime;
		this.shopImg = shopImg;
	}

	public String getBusinessName() {
		return businessName;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public String getShopTel() {
		return shopTel;
	}

	public String getShopHoursStart() {
		return shopHoursStart;
	}

	public String getShopHoursEnd() {
		return shopHoursEnd;
	}

	public String getShopService() {
		return shopService;
	}

	public String getShopDes() {
		return shopDes;
	}

	/**
	 * Returns null when the constructor was given null, or when the empty constructor was used.
	 */
	public ArrayList<ShopImg> getShopImg() {
		return shopImg;
	}

	/**
	 * One shop image: its path under the attachment URL.
	 */
	public class ShopImg {
		private String path;

		public ShopImg(String path) {
			this.path = path;
		}

		public String getPath() {
			return path;
		}
	}
}
