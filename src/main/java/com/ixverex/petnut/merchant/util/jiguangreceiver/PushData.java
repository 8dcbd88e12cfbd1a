/*
 * Holds four string fields from a push message's JSON and parses them. readJson wraps the string
 * in a JsonReader, reads one object through readPushData, and closes the reader whether or not
 * parsing succeeds. The result is a new instance; the object readJson is called on keeps its own
 * fields. Unknown keys are skipped. Any of the four keys whose value is JSON null is also skipped,
 * leaving that field as an empty string.
 */
package com.ixverex.petnut.merchant.util.jiguangreceiver;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.StringReader;

public class PushData {
	/*
	 * "topicID":"123","canshuone":"canshu1",
	 * "canshutwo":"canshu2","canshuthree":"canshu3"
	 */
	private String topicID;
	private String canshuone;
	private String canshutwo;
	private String canshuthree;

	/**
	 * 解析json数据
	 * 
	 * @param json
	 * @return
	 * @throws IOException
	 */
	public PushData readJson(String json) throws IOException {
		// A null json makes StringReader throw NullPointerException before any parsing.
		StringReader sReader = new StringReader(json);
		JsonReader reader = new JsonReader(sReader);
		try {
			return readPushData(reader);
		} finally {
			// The finally block closes the reader even when malformed JSON throws IOException.
			reader.close();
		}
	}

	private PushData readPushData(JsonReader reader) throws IOException {

		// Empty-string defaults mean absent or null keys yield "" rather than null in the result.
		String topicID = "";
		String canshuone = "";
		String canshutwo = "";
		String canshuthree = "";
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			// For a null value the condition fails and control falls to skipValue, which consumes
			// it; e.g. {"topicID":null,"x":1} gives topicID "" and skips x.
			if (name.equals("topicID") && reader.peek() != JsonToken.NULL) {
				// nextString also accepts a numeric value and returns its text, so "topicID":123
				// gives "123"; an object or array value throws instead.
				topicID = reader.nextString();
				continue;
			}
			if (name.equals("canshuone") && reader.peek() != JsonToken.NULL) {
				canshuone = reader.nextString();
				continue;
			}
			if (name.equals("canshutwo") && reader.peek() != JsonToken.NULL) {
				canshutwo = reader.nextString();
				continue;
			}
			if (name.equals("canshuthree") && reader.peek() != JsonToken.NULL) {
				canshuthree = reader.nextString();
				continue;
			}
			// Reached for unknown keys and for known keys whose value is null; skipping keeps the
			// reader aligned on the next name.
			reader.skipValue();

		}
		reader.endObject();
		return new PushData(topicID, canshuone, canshutwo, canshuthree);
	}

	/**
	 * Leaves all fields null; such an instance serves as the receiver for readJson.
	 */
	public PushData() {
		super();
	}

	public PushData(String topicID, String canshuone, String canshutwo,
			String canshuthree) {
		super();
		this.topicID = topicID;
		this.canshuone = canshuone;
		this.canshutwo = canshutwo;
		this.canshuthree = canshuthree;
	}

	public String getTopicID() {
		return topicID;
	}

	public void setTopicID(String topicID) {
		this.topicID = topicID;
	}

	public String getCanshuone() {
		return canshuone;
	}

	public void setCanshuone(String canshuone) {
		this.canshuone = canshuone;
	}

	public String getCanshutwo() {
		return canshutwo;
	}

	public void setCanshutwo(String canshutwo) {
		this.canshutwo = canshutwo;
	}

	public String getCanshuthree() {
		return canshuthree;
	}

	public void setCanshuthree(String canshuthree) {
		this.canshuthree = canshuthree;
	}

	@Override
	public String toString() {
		return "PushData [topicID=" + topicID + ", canshuone=" + canshuone
				+ ", canshutwo=" + canshutwo + ", canshuthree=" + canshuthree
				+ "]";
	}

}
