/*
 * Parses a flat JSON object given as a string into a result flag and six string fields, among them
 * info, uid and businessID. readJData opens a streaming reader, readHintJson reads every top-level
 * key into local variables, and a new HintJson is built from them. The object that readJData is
 * called on is left unchanged.
 */
package com.ixverex.petnut.merchant.json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.StringReader;

public class HintJson {
	private boolean result;
	private String info;
	private String list;
	private String uid;
	private String avatar;
	private String nick;
	private String businessID;
	public HintJson readJData(String jsonData) throws IOException {
		StringReader sReader = new StringReader(jsonData);
		JsonReader reader = new JsonReader(sReader);
		// Closing in finally releases the reader even when parsing throws.
		try {
			return readHintJson(reader);
		} finally {
			reader.close();
		}
	}

	/**
	 * The defaults are false and "", so a missing key, or one whose value is null, ends up as
	 * false or "" instead of null.
	 */
	private HintJson readHintJson(JsonReader reader) throws IOException {
		boolean result = false ;
		String info = "" ;
		String list = "" ;
		String uid = "";
		String avatar = "";
		String nick = "";
		String businessID = "";
		
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			// result must be a JSON boolean literal; a quoted "true" makes nextBoolean throw.
			if (name.equals("result") && reader.peek() != JsonToken.NULL) {
				result = 	reader.nextBoolean();
			}else if (name.equals("info") && reader.peek() != JsonToken.NULL) {
				info = reader.nextString();
			}else if (name.equals("list") && reader.peek() != JsonToken.NULL) {
				// list is read as one string, so its value must be a string or a number; an array
				// or object here makes nextString throw IllegalStateException.
				list = reader.nextString();
			}else if (name.equals("uid") && reader.peek() != JsonToken.NULL) {
				uid = reader.nextString();
			}else if (name.equals("avatar") && reader.peek() != JsonToken.NULL) {
				avatar = reader.nextString();
			}else if (name.equals("nick") && reader.peek() != JsonToken.NULL) {
				nick = reader.nextString();
			}else if (name.equals("businessID") && reader.peek() != JsonToken.NULL) {
				businessID = reader.nextString();
			 

			
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return new HintJson(result, info, list, uid, avatar, nick, businessID);
	}

	public HintJson() {
		super();
	}

	public HintJson(boolean result, String info, String list, String uid,
			String avatar, String nick, String businessID) {
		super();
		this.result = result;
		this.info = info;
		this.list = list;
		this.uid = uid;
		this.avatar = avatar;
		this.nick = nick;
		this.businessID = businessID;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getBusinessID() {
		return businessID;
	}

	public void setBusinessID(String businessID) {
		this.businessID = businessID;
	}

	/**
	 * Prints all seven fields in declaration order.
	 */
	@Override
	public String toString() {
		return "HintJson [result=" + result + ", info=" + info + ", list="
				+ list + ", uid=" + uid + ", avatar=" + avatar + ", nick="
				+ nick + ", businessID=" + businessID + "]";
	}

	
}
