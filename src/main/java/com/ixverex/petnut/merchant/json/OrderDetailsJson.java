/*
 * Holds the fields of one order as strings, fills them from a JSON object, and carries them
 * between Android components as a Parcelable. readJson opens a JsonReader over a string and defers
 * to the static readOrderDetailsJson, which reads exactly one object from wherever the reader
 * stands, so OrderListJson can call it repeatedly inside an array. writeToParcel and the private
 * Parcel constructor move all twenty-one fields in one fixed order that the two must share. Like
 * the parse methods, the CREATOR builds new instances instead of changing existing ones.
 */
package com.ixverex.petnut.merchant.json;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.StringReader;

public class OrderDetailsJson implements Parcelable {

	/**
	 * A default-constructed instance has every field null, while a parsed one has "" for any key
	 * that was missing or null.
	 */
	private String autoid;
	private String btime;
	private String orderid;
	private String status;
	private String vipid;
	private String paystatus;
	private String priceMax;
	private String priceMin;
	private String phoneNum;
	private String merchantid;
	private String businessName;
	private String shopAddress;
	private String name;
	private String pettype;
	private String nick;
	private String uid;
	private String path;
	private String paymoney;

	private String cardID;
	private String cardType;
	private String cardBlance;

	public String getCardBlance() {
		return cardBlance;
	}

	public void setCardBlance(String cardBlance) {
		this.cardBlance = cardBlance;
	}

	/**
	 * Ignores the receiver's fields and returns a new object; the reader is closed in finally
	 * whether parsing succeeds or throws.
	 */
	public  OrderDetailsJson readJson(String json) throws IOException {
		StringReader sReader = new StringReader(json);
		JsonReader 	reader=new JsonReader(sReader);
		try {
			return readOrderDetailsJson(reader);
			} finally {
				reader.close();
			}
	
	}
	/**
	 * The reader must be positioned just before an object, or beginObject throws
	 * IllegalStateException. On return the reader sits after that object's closing brace, which
	 * lets the array loop in OrderListJson move on to the next element. Key matching is
	 * case-sensitive, so "orderID" would be skipped.
	 */
	public static OrderDetailsJson readOrderDetailsJson (JsonReader reader) throws IOException {

			// Empty-string defaults mean a parsed order never holds null, only "" for keys it did
			// not receive.
			String autoid="";
			String btime="";
			String orderid="";
			String status="";
			String vipid="";
			String paystatus="";
			String priceMax="";
			String priceMin="";
			String phoneNum="";
			String merchantid="";
			String businessName="";
			String shopAddress="";
			String name="";
			String pettype="";
			String nick="";
			String uid="";
			String path="";
			String paymoney="";

			String cardID="";
			String cardType="";
			String cardBlance="";
		
		reader.beginObject();
		while (reader.hasNext()) {
			String tempName = reader.nextName();
			    // Each branch requires a non-null value; a JSON null fails the check and drops
			    // into skipValue, keeping the default. A number such as "paymoney": 25.5 comes
			    // back from nextString as "25.5", and a repeated key overwrites the earlier value.
			    if (tempName.equals("autoid")&&reader.peek() != JsonToken.NULL) {
				autoid = reader.nextString();
			}else if (tempName.equals("btime")&&reader.peek() != JsonToken.NULL) {
				btime = reader.nextString();
			}else if (tempName.equals("orderid")&&reader.peek() != JsonToken.NULL) {
				orderid = reader.nextString();
			}else if (tempName.equals("status")&&reader.peek() != JsonToken.NULL) {
				status = reader.nextString();
			}else if (tempName.equals("vipid")&&reader.peek() != JsonToken.NULL) {
				vipid = reader.nextString();
			}else if (tempName.equals("paystatus")&&reader.peek() != JsonToken.NULL) {
				paystatus = reader.nextString();
			}else if (tempName.equals("priceMax")&&reader.peek() != JsonToken.NULL) {
				priceMax = reader.nextString();
			}else if (tempName.equals("priceMin")&&reader.peek() != JsonToken.NULL) {
				priceMin = reader.nextString();
			}else if (tempName.equals("phoneNum")&&reader.peek() != JsonToken.NULL) {
				phoneNum = reader.nextString();
			}else if (tempName.equals("merchantid")&&reader.peek() != JsonToken.NULL) {
				merchantid = reader.nextString();
			}else if (tempName.equals("businessName")&&reader.peek() != JsonToken.NULL) {
				businessName = reader.nextString();
			}else if (tempName.equals("shopAddress")&&reader.peek() != JsonToken.NULL) {
				shopAddress = reader.nextString();
			}else if (tempName.equals("name")&&reader.peek() != JsonToken.NULL) {
				name = reader.nextString();
			}else if (tempName.equals("pettype")&&reader.peek() != JsonToken.NULL) {
				pettype = reader.nextString();
			}else if (tempName.equals("nick")&&reader.peek() != JsonToken.NULL) {
				nick = reader.nextString();
			}else if (tempName.equals("uid")&&reader.peek() != JsonToken.NULL) {
				uid = reader.nextString();
			}else if (tempName.equals("path")&&reader.peek() != JsonToken.NULL) {
				path = reader.nextString();
			}else if (tempName.equals("paymoney")&&reader.peek() != JsonToken.NULL) {
				paymoney = reader.nextString();
			}else if (tempName.equals("cardID")&&reader.peek() != JsonToken.NULL) {
				cardID = reader.nextString();
			}else if (tempName.equals("cardType")&&reader.peek() != JsonToken.NULL) {
				cardType = reader.nextString();
			}else if (tempName.equals("cardBlance")&&reader.peek() != JsonToken.NULL) {
				cardBlance = reader.nextString();
			}else {reader.skipValue();}
			
		}
		
		reader.endObject();
		// Arguments go to the constructor by position and are all Strings, so swapping two here
		// would still compile but put values into the wrong fields; this order must match the
		// constructor's parameter list.
		return new OrderDetailsJson( autoid,  btime,  orderid,  status,
		 vipid,  paystatus,  priceMax,  priceMin,  phoneNum,
		 merchantid,  businessName,  shopAddress,  name,
		 pettype,  nick,  uid, path,  paymoney,  cardID,  cardType,cardBlance);
	
	}
	public OrderDetailsJson() {
		super();
	}

	/**
	 * Assigns each argument to the field of the same name with no checks, so nulls are stored as
	 * given.
	 */
	public OrderDetailsJson(String autoid, String btime, String orderid, String status, String vipid,
			String paystatus, String priceMax, String priceMin, String phoneNum, String merchantid,
			String businessName, String shopAddress, String name, String pettype, String nick, String uid, String path,
			String paymoney, String cardID, String cardType, String cardBlance) {
		super();
		this.autoid = autoid;
		this.btime = btime;
		this.orderid = orderid;
		this.status = status;
		this.vipid = vipid;
		this.paystatus = paystatus;
		this.priceMax = priceMax;
		this.priceMin = priceMin;
		this.phoneNum = phoneNum;
		this.merchantid = merchantid;
		this.businessName = businessName;
		this.shopAddress = shopAddress;
		this.name = name;
		this.pettype = pettype;
		this.nick = nick;
		this.uid = uid;
		this.path = path;
		this.paymoney = paymoney;
		this.cardID = cardID;
		this.cardType = cardType;
		this.cardBlance = cardBlance;
	}

	public String getAutoid() {
		return autoid;
	}

	public void setAutoid(String autoid) {
		this.autoid = autoid;
	}

	public String getBtime() {
		return btime;
	}

	public void setBtime(String btime) {
		this.btime = btime;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getVipid() {
		return vipid;
	}

	public void setVipid(String vipid) {
		this.vipid = vipid;
	}

	public String getPaystatus() {
		return paystatus;
	}

	public void setPaystatus(String paystatus) {
		this.paystatus = paystatus;
	}

	public String getPriceMax() {
		return priceMax;
	}

	public void setPriceMax(String priceMax) {
		this.priceMax = priceMax;
	}

	public String getPriceMin() {
		return priceMin;
	}

	public void setPriceMin(String priceMin) {
		this.priceMin = priceMin;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPettype() {
		return pettype;
	}

	public void setPettype(String pettype) {
		this.pettype = pettype;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPaymoney() {
		return paymoney;
	}

	public void setPaymoney(String paymoney) {
		this.paymoney = paymoney;
	}

	public String getCardID() {
		return cardID;
	}

	public void setCardID(String cardID) {
		this.cardID = cardID;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	/**
	 * Android uses this static CREATOR to rebuild instances from a Parcel; createFromParcel
	 * delegates to the private Parcel constructor, and newArray only allocates a null-filled array
	 * of the requested size.
	 */
	public static final Parcelable.Creator<OrderDetailsJson> CREATOR = new Parcelable.Creator<OrderDetailsJson>() {
		public OrderDetailsJson createFromParcel(Parcel in) {
			return new OrderDetailsJson(in);
		}

		public OrderDetailsJson[] newArray(int size) {
			return new OrderDetailsJson[size];
		}
	};

	public static Parcelable.Creator<OrderDetailsJson> getCreator() {
		return CREATOR;
	}

	@Override
	public String toString() {
		return "OrderDetailsJson [autoid=" + autoid + ", btime=" + btime + ", orderid=" + orderid + ", status="
				+ status + ", vipid=" + vipid + ", paystatus=" + paystatus + ", priceMax=" + priceMax + ", priceMin="
				+ priceMin + ", phoneNum=" + phoneNum + ", merchantid=" + merchantid + ", businessName=" + businessName
				+ ", shopAddress=" + shopAddress + ", name=" + name + ", pettype=" + pettype + ", nick=" + nick
				+ ", uid=" + uid + ", path=" + path + ", paymoney=" + paymoney + ", cardID=" + cardID + ", cardType="
				+ cardType + "]";
	}

	/**
	 * Returns 0 because the object carries no file descriptors, only strings.
	 */
	@Override
	public int describeContents() {	return 0;}

	@Override
	public void writeToParcel(Parcel out, int flag) {
		// This sequence is the parcel layout: the Parcel constructor reads values back in exactly
		// this order, so adding, removing or reordering a field must be mirrored there or every
		// later field lands in the wrong slot. writeString accepts null, so a default-constructed
		// instance can be written.
		out.writeString(autoid);
		out.writeString(btime);
		out.writeString(orderid);
		out.writeString(status);
		out.writeString(vipid);
		out.writeString(paystatus);
		out.writeString(priceMax);
		out.writeString(priceMin);
		out.writeString(phoneNum);
		out.writeString(merchantid);
		out.writeString(businessName);
		out.writeString(shopAddress);
		out.writeString(name);
		out.writeString(pettype);
		out.writeString(nick);
		out.writeString(uid);
		out.writeString(path);
		out.writeString(paymoney);
		out.writeString(cardID);
		out.writeString(cardType);
		out.writeString(cardBlance);
	}

	/**
	 * Reads the strings in the same order writeToParcel wrote them; a null written there comes
	 * back as null here.
	 */
	private OrderDetailsJson(Parcel in) {
		autoid = in.readString();
		btime = in.readString();
		orderid = in.readString();
		status = in.readString();
		vipid = in.readString();
		paystatus = in.readString();
		priceMax = in.readString();
		priceMin = in.readString();
		phoneNum = in.readString();
		merchantid = in.readString();
		businessName = in.readString();
		shopAddress = in.readString();
		name = in.readString();
		pettype = in.readString();
		nick = in.readString();
		uid = in.readString();
		path = in.readString();
		paymoney = in.readString();
		cardID = in.readString();
		cardType = in.readString();
		cardBlance = in.readString();
	}

}
