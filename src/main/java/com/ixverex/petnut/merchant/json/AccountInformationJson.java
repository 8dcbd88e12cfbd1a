/*
 * Parses a JSON object given as a string into result, account, status and a list of
 * AccountInformationBean records, using a streaming JsonReader. readJson walks the top-level
 * object and hands the list array to a loop that reads each element object into a bean. It then
 * returns a new instance filled with what it read. Unknown keys, and known keys whose value is
 * null, are skipped, so those fields keep their defaults.
 */
package com.ixverex.petnut.merchant.json;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixverex.petnut.merchant.bean.AccountInformationBean;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

public class AccountInformationJson {

	private boolean result;
	private String account;
	private String status;
	ArrayList<AccountInformationBean> list ;
	/**
	 * The reader is closed in finally, so it is released even when malformed input makes a read
	 * method throw IOException or IllegalStateException.
	 */
	public AccountInformationJson readJson(String jsonData) throws IOException {
		StringReader sReader = new StringReader(jsonData);
		JsonReader reader = new JsonReader(sReader);
		try {
			return readAccountInformationJson(reader);
		} finally {
			reader.close();
		}
	}

	/**
	 * result, account and status are written into this parser object's own fields as they are read
	 * and then passed to the returned instance, while the list is gathered in a local variable.
	 */
	private AccountInformationJson readAccountInformationJson(JsonReader reader)
			throws IOException {
		ArrayList<AccountInformationBean> list = new ArrayList<AccountInformationBean>();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			// result must be a JSON boolean; nextBoolean throws on a quoted string such as "true".
			if (name.equals("result") && reader.peek() != JsonToken.NULL) {
				result = reader.nextBoolean();
			}else if (name.equals("account") && reader.peek() != JsonToken.NULL) {
				account = reader.nextString();
			} else if (name.equals("list") && reader.peek() != JsonToken.NULL) {
				// addAll appends, so if "list" appears twice the items from both arrays end up in
				// one list.
				list.addAll(readAccountInformationBeans(reader));
			} else if (name.equals("status") && reader.peek() != JsonToken.NULL) {
			status = reader.nextString();
		} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return new AccountInformationJson(list,result,account,status);
	}

	private ArrayList<AccountInformationBean> readAccountInformationBeans(
			JsonReader reader) throws IOException {
		ArrayList<AccountInformationBean> list = new ArrayList<AccountInformationBean>();
		reader.beginArray();
		while (reader.hasNext()) {
			list.add(readAccountInformationBean(reader));
		}
		reader.endArray();
		return list;
	}

	/**
	 * Each field starts as an empty string, so a missing or null key yields "" rather than null;
	 * nextString also returns numbers in string form, so 12.5 becomes "12.5".
	 */
	private AccountInformationBean readAccountInformationBean(JsonReader reader)
			throws IOException {
		String autoid = "";
		String uid = "";
		String cid = "";
		String issuccess = "";
		String moneyChange = "";
		String businessID = "";
        String ctime="";
        String description="";
        String type="";
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("autoid") && reader.peek() != JsonToken.NULL) {
				autoid = reader.nextString();
			}else if (name.equals("uid") && reader.peek() != JsonToken.NULL) {
				uid = reader.nextString();
			} else if (name.equals("cid") && reader.peek() != JsonToken.NULL) {
				cid = reader.nextString();
			} else if (name.equals("issuccess") && reader.peek() != JsonToken.NULL) {
				issuccess = reader.nextString();
			} else if (name.equals("businessID") && reader.peek() != JsonToken.NULL) {
				businessID = reader.nextString();
			} else if (name.equals("description") && reader.peek() != JsonToken.NULL) {
				description = reader.nextString();
			} else if (name.equals("type") && reader.peek() != JsonToken.NULL) {
				type = reader.nextString();
			} else if (name.equals("moneyChange") && reader.peek() != JsonToken.NULL) {
				moneyChange = reader.nextString();
			}else if (name.equals("ctime") && reader.peek() != JsonToken.NULL) {
				ctime = reader.nextString();
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		// The arguments follow the bean constructor's order, not the parse order: businessID and
		// ctime come before moneyChange and issuccess.
		return new AccountInformationBean(autoid, uid, cid, businessID,ctime, moneyChange,issuccess,description,type);
	}

	public AccountInformationJson() {
		super();
	}

	public AccountInformationJson(ArrayList<AccountInformationBean> list,boolean result,String account,String status) {
		super();
		this.list = list;
		this.result = result;
		this.account = account;
		this.status = status;
	}
	
	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public ArrayList<AccountInformationBean> getList() {
		return list;
	}

	public void setList(ArrayList<AccountInformationBean> list) {
		this.list = list;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Only the list is printed; result, account and status are left out.
	 */
	@Override
	public String toString() {
		return "AccountInformationJson [list=" + list + "]";
	}

	
}
