/*
 * Holds one member card as thirteen strings, with only the price changeable after construction.
 * writeToParcel and CREATOR carry those strings through a Parcel as one array. The array's element
 * order is the contract between the two sides, so both must change together.
 */
package com.ixverex.petnut.merchant.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member card. Parcelable, since screens pass it as the "memberInfo" extra.
 */
public class MemberBean implements Parcelable {
	private String autoid;
	private String uid;
	private String cartid;
	private String price;
	private String businessID;
	private String status;
	private String cardnum;
	private String phone;
	private String petNick;
	private String remarks;
	private String iszhuce;
	private String ctime;
	private String img;

	/**
	 * The parameter order is the same order that writeToParcel writes and CREATOR indexes. Adding
	 * or moving a field means editing all three.
	 */
	public MemberBean(String autoid, String uid, String cartid, String price,
			String businessID, String status, String cardnum, String phone,
			String petNick, String remarks, String iszhuce, String ctime,
			String img) {
		this.autoid = autoid;
		this.uid = uid;
		this.cartid = cartid;
		this.price = price;
		this.businessID = businessID;
		this.status = status;
		this.cardnum = cardnum;
		this.phone = phone;
		this.petNick = petNick;
		this.remarks = remarks;
		this.iszhuce = iszhuce;
		this.ctime = ctime;
		this.img = img;
	}

	public String getAutoid() {
		return autoid;
	}

	public String getUid() {
		return uid;
	}

	public String getCartid() {
		return cartid;
	}

	public String getPrice() {
		return price;
	}

	/**
	 * This is the only setter, so the price is the only value that can change after construction.
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	public String getBusinessID() {
		return businessID;
	}

	public String getCardnum() {
		return cardnum;
	}

	public String getPhone() {
		return phone;
	}

	public String getPetNick() {
		return petNick;
	}

	public String getImg() {
		return img;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only strings and no file descriptors.
		return 0;
	}

	/**
	 * Writes the 13 strings in constructor order; CREATOR reads them back in the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Null fields are written as null elements and come back as null, so a missing value
		// survives the round trip.
		dest.writeStringArray(new String[] { autoid, uid, cartid, price,
				businessID, status, cardnum, phone, petNick, remarks, iszhuce,
				ctime, img });
	}

	public static final Parcelable.Creator<MemberBean> CREATOR = new Parcelable.Creator<MemberBean>() {
		@Override
		public MemberBean createFromParcel(Parcel source) {
			// The array read back has the thirteen elements in the written order. For example,
			// s[2] is cartid, which MemberCenterAdapter compares with "1".
			String[] s = source.createStringArray();
			return new MemberBean(s[0], s[1], s[2], s[3], s[4], s[5], s[6],
					s[7], s[8], s[9], s[10], s[11], s[12]);
		}

		@Override
		public MemberBean[] newArray(int size) {
			return new MemberBean[size];
		}
	};
}
