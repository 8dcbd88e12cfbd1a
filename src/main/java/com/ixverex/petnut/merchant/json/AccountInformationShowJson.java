/*
 * Parses a JSON object given as a string into a result flag and a list of
 * AccountInformationShowBean shop records, each with its own array of image paths. readJson starts
 * the streaming read, and the top-level loop sends the list array to a per-element reader. That
 * reader in turn sends any shopImg array to a reader for image objects. At each level, unknown
 * keys and known keys set to null are skipped, so those fields keep their defaults.
 */
package com.ixverex.petnut.merchant.json;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixverex.petnut.merchant.bean.AccountInformationShowBean;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;

public class AccountInformationShowJson {

	private boolean result;
	
	ArrayList<AccountInformationShowBean> list ;
	public AccountInformationShowJson readJson(String jsonData) throws IOException {
		StringReader sReader = new StringReader(jsonData);
		JsonReader reader = new JsonReader(sReader);
		// The finally block closes the reader whether parsing returns normally or throws.
		try {
			return readAccountInformationShowJson(reader);
		} finally {
			reader.close();
		}
	}

	/**
	 * result is written into this parser object's field during the read and then copied into the
	 * new instance, while the list lives only in the local variable.
	 */
	private AccountInformationShowJson readAccountInformationShowJson(JsonReader reader)
			throws IOException {
		ArrayList<AccountInformationShowBean> list = new ArrayList<AccountInformationShowBean>();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("result") && reader.peek() != JsonToken.NULL) {
				result = reader.nextBoolean();
			} else if (name.equals("list") && reader.peek() != JsonToken.NULL) {
				list.addAll(readAccountInformationShowBeans(reader));
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return new AccountInformationShowJson(list,result);
	}

	private ArrayList<AccountInformationShowBean> readAccountInformationShowBeans(
			JsonReader reader) throws IOException {
		ArrayList<AccountInformationShowBean> list = new ArrayList<AccountInformationShowBean>();
		reader.beginArray();
		while (reader.hasNext()) {
			list.add(readAccountInformationShowBean(reader));
		}
		reader.endArray();
		return list;
	}

	/**
	 * All sixteen text fields default to "", so an absent or null key leaves "" in the bean;
	 * values are read with nextString, which also turns numbers such as 12 into "12".
	 */
	private AccountInformationShowBean readAccountInformationShowBean(JsonReader reader)
			throws IOException {
		String autoid = "";
		String uid = "";
		String businessName = "";
		String avatar = "";
		String shopName = "";
		String shopAddress = "";
		String shopTel = "";
		String shopHoursStart = "";
		String shopHoursEnd = "";
		String shopService = "";
		String shopDes = "";
		String createTime = "";
		String isAtt = "";
		String lat = "";
		String longs = "";
		String btime = "";
		// The image list is created up front, so a shop with no shopImg key gets an empty list,
		// not null.
		ArrayList<AccountInformationShowBean.ShopImg> shopImg = new ArrayList<AccountInformationShowBean.ShopImg>();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("autoid") && reader.peek() != JsonToken.NULL) {
				autoid = reader.nextString();
			}else if (name.equals("uid") && reader.peek() != JsonToken.NULL) {
				uid = reader.nextString();
			} else if (name.equals("businessName") && reader.peek() != JsonToken.NULL) {
				businessName = reader.nextString();
			} else if (name.equals("avatar") && reader.peek() != JsonToken.NULL) {
				avatar = reader.nextString();
			} else if (name.equals("shopName") && reader.peek() != JsonToken.NULL) {
				shopName = reader.nextString();
			} else if (name.equals("shopAddress") && reader.peek() != JsonToken.NULL) {
				shopAddress = reader.nextString();
			} else if (name.equals("shopTel") && reader.peek() != JsonToken.NULL) {
				shopTel = reader.nextString();
			} else if (name.equals("shopHoursStart") && reader.peek() != JsonToken.NULL) {
				shopHoursStart = reader.nextString();
			}else if (name.equals("shopHoursEnd") && reader.peek() != JsonToken.NULL) {
				shopHoursEnd = reader.nextString();
			} else if (name.equals("shopService") && reader.peek() != JsonToken.NULL) {
				shopService = reader.nextString();
			} else if (name.equals("shopDes") && reader.peek() != JsonToken.NULL) {
				shopDes = reader.nextString();
			} else if (name.equals("createTime") && reader.peek() != JsonToken.NULL) {
				createTime = reader.nextString();
			} else if (name.equals("isAtt") && reader.peek() != JsonToken.NULL) {
				isAtt = reader.nextString();
			} else if (name.equals("lat") && reader.peek() != JsonToken.NULL) {
				lat = reader.nextString();
			} else if (name.equals("longs") && reader.peek() != JsonToken.NULL) {
				longs = reader.nextString();
			}else if (name.equals("btime") && reader.peek() != JsonToken.NULL) {
				btime = reader.nextString();
			} else if (name.equals("shopImg") && reader.peek() != JsonToken.NULL) {
				// Appending means a repeated shopImg key merges both arrays into one list.
				shopImg.addAll(readShopImgs(reader)) ;
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		// The arguments must stay in the constructor's parameter order, with btime after longs and
		// before the image list.
		return new AccountInformationShowBean( autoid,  uid,  businessName,  avatar,  shopName,  shopAddress,  shopTel,  shopHoursStart,  shopHoursEnd,  shopService,  shopDes,  createTime,
		 isAtt,  lat,  longs,btime, shopImg);
	}

	/**
	 * Reads every element of the array as an image object; an empty array gives an empty list.
	 */
	private Collection<? extends AccountInformationShowBean.ShopImg> readShopImgs(
			JsonReader reader)throws IOException {
		ArrayList<AccountInformationShowBean.ShopImg> list = new ArrayList<AccountInformationShowBean.ShopImg>();
		reader.beginArray();
		while (reader.hasNext()) {
			list.add(readShopImg(reader));
		}
		reader.endArray();
		return list;
	}

	/**
	 * ShopImg is created with bean.new, which is inner-class creation and needs an enclosing
	 * AccountInformationShowBean, so a blank bean is made just to host it. Only path is read,
	 * other keys are skipped, and a missing path yields "".
	 */
	private AccountInformationShowBean.ShopImg readShopImg(JsonReader reader) throws IOException {
		AccountInformationShowBean bean = new AccountInformationShowBean() ;
		String path = "";
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("path") && reader.peek() != JsonToken.NULL) {
				path = reader.nextString();
			}else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return bean.new ShopImg(path);
	}

	public AccountInformationShowJson() {
		super();
	}

	public AccountInformationShowJson(ArrayList<AccountInformationShowBean> list,boolean result) {
		super();
		this.list = list;
		this.result = result;
	}
	
	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public ArrayList<AccountInformationShowBean> getList() {
		return list;
	}

	public void setList(ArrayList<AccountInformationShowBean> list) {
		this.list = list;
	}

	/**
	 * Prints only the list, not result.
	 */
	@Override
	public String toString() {
		return "AccountInformationShowJson [list=" + list + "]";
	}

	
}
