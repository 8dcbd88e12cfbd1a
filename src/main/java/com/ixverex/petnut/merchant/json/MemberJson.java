/*
 * Parses a JSON object carrying a boolean "result" flag and a "list" array of member objects into
 * a MemberJson of MemberBean entries. readJson wraps the text in a JsonReader and passes it to
 * readMemberJson, which walks the top-level object and hands the array to readMemberBeans, which
 * calls readMemberBean once per element. Each parse returns a new instance rather than filling the
 * one it is called on, so callers must use the return value.
 */
package com.ixverex.petnut.merchant.json;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixverex.petnut.merchant.bean.MemberBean;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

public class MemberJson {

	/**
	 * Null until set by the two-argument constructor or setList; a parsed instance always has a
	 * non-null list, empty when "list" is absent or null.
	 */
	ArrayList<MemberBean>  list;
	private boolean result=false;
	
	public MemberJson() {
		super();
	}
	
	
	public MemberJson(boolean result,ArrayList<MemberBean> list) {
		super();
		this.list = list;
		this.result=result;
	}


	public boolean isResult() {
		return result;
	}


	public void setResult(boolean result) {
		this.result = result;
	}


	public MemberJson readJson(String json) throws IOException {
		StringReader sReader = new StringReader(json);
		JsonReader 	reader=new JsonReader(sReader);
		// The finally block closes the reader even when parsing throws, and the IOException or
		// IllegalStateException from malformed input still reaches the caller.
		try {
			return readMemberJson(reader);
			} finally {
				reader.close();
			}
	
	}
	private MemberJson readMemberJson(JsonReader reader ) throws IOException {
		ArrayList<MemberBean> list =new ArrayList<MemberBean>();
		boolean result=false;
		reader.beginObject();
		while (reader.hasNext()) {
			String tempName = reader.nextName();
		
			// A null value fails this check and is consumed by skipValue, leaving result false; a
			// non-boolean value such as the string "true" makes nextBoolean throw.
			if (tempName.equals("result")&&reader.peek() != JsonToken.NULL) {
				result = reader.nextBoolean();
			}else if (tempName.equals("list")&&reader.peek() != JsonToken.NULL) {
				// addAll appends, so if "list" appears twice in one object the two arrays are
				// concatenated.
				list.addAll( readMemberBeans(reader));
			}else {reader.skipValue();}
		}
		
		reader.endObject();
		return new MemberJson(result, list);
	}
	
	private ArrayList<MemberBean> readMemberBeans(JsonReader reader) throws IOException {
		ArrayList<MemberBean> arrayList=new ArrayList<MemberBean>() ;

		reader.beginArray();
		while (reader.hasNext()) {
			arrayList.add(readMemberBean(reader));
		}
		reader.endArray();

		
		return arrayList;
	}
	
	private MemberBean readMemberBean(JsonReader reader) throws IOException {
	
			// Every field defaults to an empty string, so a member key that is absent or null
			// yields "" rather than null in the bean.
			String autoid="";
			String uid="";
			String cartid="";
			String price="";
			String businessID="";
			String status="";
			String cardnum="";
			String phone="";
			String petNick="";
			String remarks="";
			String iszhuce="";
			String ctime="";
			String img="";
		
		
		reader.beginObject();
		while (reader.hasNext()) {
			String tempName = reader.nextName();
			if (tempName.equals("autoid")&&reader.peek() != JsonToken.NULL) {
				// nextString also accepts numeric tokens and returns their text, so "autoid": 7
				// becomes "7"; a nested object or array here throws instead.
				autoid = reader.nextString();
			}else if (tempName.equals("uid")&&reader.peek() != JsonToken.NULL) {
				uid = reader.nextString();
			}else if (tempName.equals("cartid")&&reader.peek() != JsonToken.NULL) {
				cartid = reader.nextString();
			}else if (tempName.equals("price")&&reader.peek() != JsonToken.NULL) {
				price = reader.nextString();
			}else if (tempName.equals("businessID")&&reader.peek() != JsonToken.NULL) {
				businessID = reader.nextString();
			}else if (tempName.equals("status")&&reader.peek() != JsonToken.NULL) {
				status = reader.nextString();
			}else if (tempName.equals("cardnum")&&reader.peek() != JsonToken.NULL) {
				cardnum = reader.nextString();
			}else if (tempName.equals("phone")&&reader.peek() != JsonToken.NULL) {
				phone = reader.nextString();
			}else if (tempName.equals("petNick")&&reader.peek() != JsonToken.NULL) {
				petNick = reader.nextString();
			}else if (tempName.equals("remarks")&&reader.peek() != JsonToken.NULL) {
				remarks = reader.nextString();
			}else if (tempName.equals("iszhuce")&&reader.peek() != JsonToken.NULL) {
				iszhuce = reader.nextString();
			}else if (tempName.equals("ctime")&&reader.peek() != JsonToken.NULL) {
				ctime = reader.nextString();
			}else if (tempName.equals("img")&&reader.peek() != JsonToken.NULL) {
				img = reader.nextString();
			}else {reader.skipValue();}
		}
		reader.endObject();
		return new MemberBean(autoid, uid, cartid, price, businessID, status, cardnum, phone, petNick, remarks, iszhuce, ctime, img);
		
	}

	public ArrayList<MemberBean> getList() {
		return list;
	}


	public void setList(ArrayList<MemberBean> list) {
		this.list = list;
	}


	@Override
	public String toString() {
		return "MemberJson [list=" + list + "]";
	}
	
	
}
