/*
 * Parses an update-check JSON reply into a VersionsJson holding a boolean result, a download url
 * and a description. readJData wraps the string in a JsonReader and lets readVersionsJson read the
 * "result", "url" and "des" keys of the top-level object, returning a new instance.
 */
package com.ixverex.petnut.merchant.json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.StringReader;

/**客户端版本更新类
 */
public class VersionsJson {
    private boolean result; //更新时判断 是否有新版本 true为有 false为没有
    private String url; //apk的下载的地址
    private String des; //更新的介绍

    /**把jason流解析为VersionsJson类
     * @param jsonDate Jason流文本字符串
     * @return 返回VersionsJson类
     * @throws IOException 读取流出现异常
     */
    public VersionsJson readJData(String jsonDate) throws IOException {
        // The reader is closed in finally even if parsing throws; the caller must use the returned
        // object, not the one it called this on.
        StringReader reader = new StringReader(jsonDate);
        JsonReader jsonReader = new JsonReader(reader);

        try {
            return readVersionsJson(jsonReader);
        } finally {
            jsonReader.close();
        }
    }

    /** 把Jsonreader解析为VersionsJson
     * @param jsonReader jsonReader 字符读取流
     * @return 返回VersionsJson类
     * @throws IOException 读取流出现异常
     */
    private VersionsJson readVersionsJson(JsonReader jsonReader) throws IOException {
        // Missing or null keys keep these defaults, so {"result":false} yields url "" and des "",
        // not null; the no-argument constructor instead leaves url and des null.
        boolean result = false;
        String des = "";
        String url = "";
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (name.equals("result") && jsonReader.peek() != JsonToken.NULL) {
                // nextBoolean needs a JSON boolean; a string such as "true" makes it throw
                // IllegalStateException.
                result = jsonReader.nextBoolean();
            } else if (name.equals("url") && jsonReader.peek() != JsonToken.NULL) {
                url = jsonReader.nextString();
            }
            else if (name.equals("des") && jsonReader.peek() != JsonToken.NULL) {
                des = jsonReader.nextString();
            }
            else {
                // Unknown keys and null values are consumed here so the loop stays on names.
                jsonReader.skipValue();
            }

        }
        jsonReader.endObject();
        return new VersionsJson(result, url, des);
    }

    public VersionsJson() {
        super();
    }
    public VersionsJson(boolean result, String url, String des) {
        super();
        this.result = result;
        this.url = url;
        this.des = des;
    }
    public boolean isResult() {
        return result;
    }
    public void setResult(boolean result) {
        this.result = result;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getDes() {
        return des;
    }
    public void setDes(String des) {
        this.des = des;
    }

    @Override
    public String toString() {
        return "VersionsJson [result=" + result + ", url=" + url + ", des="
                + des + "]";
    }

}
