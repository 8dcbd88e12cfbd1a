/*
 * Parses a JSON object whose "list" array holds order objects into an OrderListJson, passing each
 * array element to OrderDetailsJson.readOrderDetailsJson and skipping every other top-level key.
 * Like the other readers, readJson returns a new instance and closes its reader even on failure.
 */
package com.ixverex.petnut.merchant.json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

public class OrderListJson {

	/**
	 * Null on a default-constructed instance; a parsed one always holds a list, empty when "list"
	 * is absent or null.
	 */
	ArrayList<OrderDetailsJson>  list;

	public OrderListJson readJson(String json) throws IOException {
		StringReader sReader = new StringReader(json);
		JsonReader 	reader=new JsonReader(sReader);
		try {
			return readOrderListJson(reader);
			} finally {
				reader.close();
			}
	
	}
	private OrderListJson readOrderListJson(JsonReader reader ) throws IOException {
		ArrayList<OrderDetailsJson> list =new ArrayList<OrderDetailsJson>();
		reader.beginObject();
		while (reader.hasNext()) {
			String tempName = reader.nextName();
			if (tempName.equals("list")&&reader.peek() != JsonToken.NULL) {
				list.addAll( readOrderDetailsJsons(reader));
			}else {reader.skipValue();}
		}
		reader.endObject();
		return new OrderListJson(list);
	}
	
	private ArrayList<OrderDetailsJson> readOrderDetailsJsons(JsonReader reader) throws IOException {
		ArrayList<OrderDetailsJson> arrayList=new ArrayList<OrderDetailsJson>() ;

		reader.beginArray();
		while (reader.hasNext()) {
			// Each call consumes one whole object, so the loop advances element by element; an
			// element that is not an object, such as a bare string, makes beginObject throw.
			arrayList.add(OrderDetailsJson.readOrderDetailsJson(reader));
		}
		reader.endArray();

		
		return arrayList;
	}

	public OrderListJson() {
		super();
	}

	public OrderListJson(ArrayList<OrderDetailsJson> list) {
		super();
		this.list = list;
	}

	public ArrayList<OrderDetailsJson> getList() {
		return list;
	}

	public void setList(ArrayList<OrderDetailsJson> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "OrderListJson [list=" + list + "]";
	}
	
	
	
}
