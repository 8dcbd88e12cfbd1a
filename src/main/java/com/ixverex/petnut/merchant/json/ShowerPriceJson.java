/*
 * Parses a JSON reply into a ShowerPriceJson holding a success flag and a list of ShowerPriceBean
 * entries. readJData wraps the string in a JsonReader, and readShowerPriceJson walks the top-level
 * keys. It passes the "list" array to readShowerPriceBeans, which leaves the parsing of each
 * element to ShowerPriceBean.readShowerPrice.
 */
package com.ixverex.petnut.merchant.json;

import android.util.JsonReader;
import android.util.JsonToken;

import com.developer.letterindex.ShowerPriceBean;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

/**商家美容列表Json
 */
public class ShowerPriceJson {
    private boolean result;//返回结果 true为成功
    private ArrayList<ShowerPriceBean> list;//各宠物对应的美容收费的表
    /**
     * Returns a new ShowerPriceJson rather than filling this one; the reader is closed in finally
     * even if parsing throws.
     */
    public ShowerPriceJson readJData(String jsonDate) throws IOException{
        StringReader reader = new StringReader(jsonDate);
        JsonReader jsonReader = new JsonReader(reader);
        try {
            return readShowerPriceJson(jsonReader);
        } finally {
            jsonReader.close();
        }
    }

    private ShowerPriceJson readShowerPriceJson(JsonReader jsonReader) throws IOException {
        boolean result=false;
        ArrayList<ShowerPriceBean> showerPriceBeans = new ArrayList<ShowerPriceBean>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // A null "result" goes to skipValue, so result stays false.
            if (name.equals("result") && jsonReader.peek() != JsonToken.NULL) {
                result = jsonReader.nextBoolean();
            } else if (name.equals("list") && jsonReader.peek() != JsonToken.NULL) {
                // Arrays under a repeated "list" key accumulate into one list; an empty array
                // leaves it empty, never null.
                showerPriceBeans.addAll(readShowerPriceBeans(jsonReader));
            } else {
                jsonReader.skipValue();
            }
        }
        return new ShowerPriceJson(result,showerPriceBeans);
    }

    private ArrayList<ShowerPriceBean> readShowerPriceBeans(JsonReader jsonReader) throws IOException {
        ArrayList<ShowerPriceBean> showerPriceBeans = new ArrayList<ShowerPriceBean>();
        jsonReader.beginArray();

        while (jsonReader.hasNext()) {
            // The loop relies on readShowerPrice consuming exactly one whole array element per
            // call, so hasNext can move on to the next one.
            showerPriceBeans.add(ShowerPriceBean.readShowerPrice(jsonReader));
        }

        jsonReader.endArray();
        return showerPriceBeans;
    }
    public ShowerPriceJson() {
        super();
    }

    /**
     * Stores the list reference itself, so later changes to that list show through getList.
     */
    public ShowerPriceJson(boolean result,
                           ArrayList<ShowerPriceBean> list) {
        super();
        this.result = result;
        this.list = list;
    }

    public boolean isResult() {
        return result;
    }
    public void setResult(boolean result) {
        this.result = result;
    }

    public ArrayList<ShowerPriceBean> getList() {
        return list;
    }
    public void setList(ArrayList<ShowerPriceBean> list) {
        this.list = list;
    }
    @Override
    public String toString() {
        return "ShowerPriceJson [result=" + result + ", list=" + list + "]";
    }
}
