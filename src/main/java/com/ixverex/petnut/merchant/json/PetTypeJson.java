/*
 * Parses a JSON reply into a PetTypeJson carrying a success flag, a list of PetTypeBean entries
 * and a version string. readJData wraps the string in a JsonReader and calls readPetTypeJson for
 * the top-level object. That method passes the "list" array to readPetTypeBeans, which calls
 * readPetTypeBean once per element. Unknown keys and null values are skipped, so the defaults
 * remain.
 */
package com.ixverex.petnut.merchant.json;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixverex.petnut.merchant.bean.PetTypeBean;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

/**获取常用宠物类型的解析调过类
 *
 */
public class PetTypeJson {
    boolean result; //为false时代表 获取失败  true代表获取成功
    ArrayList<PetTypeBean> list; //存储所有的PetTypeBean类
    String versionNum; //版本列表信息的版本号

    /**
     * 把json字符串转化为petTypeJson数据类
     * @param jDate json字符串
     * @return 返回petTypeJson类
     * @throws IOException 抛出io异常
     */
    public PetTypeJson readJData(String jDate) throws IOException {
        // Returns a new object rather than filling the one it is called on, and closes the reader
        // in finally even when parsing throws.
        StringReader reader = new StringReader(jDate);
        JsonReader jsonReader = new JsonReader(reader);

        try {
            return readPetTypeJson(jsonReader);
        } finally {
            jsonReader.close();
        }
    }

    /** 解析petTypeJson类具体数据部分
     * @param jsonReader 读入的字符流
     * @return 返回petTypeJson类
     * @throws IOException 抛出io流异常
     */
    private PetTypeJson readPetTypeJson(JsonReader jsonReader) throws IOException {
        boolean result = false;
        ArrayList<PetTypeBean> list = new ArrayList<PetTypeBean>();
        String versionNum = "";

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // A null "result" falls through to skipValue, leaving false rather than making
            // nextBoolean throw.
            if (name.equals("result") && jsonReader.peek() != JsonToken.NULL) {
                result = jsonReader.nextBoolean();
            } else if (name.equals("list") && jsonReader.peek() != JsonToken.NULL) {
                // Arrays under a repeated "list" key accumulate into one list.
                list.addAll(readPetTypeBeans(jsonReader));
            }
            else if(name.equals("versionNum") && jsonReader.peek() != JsonToken.NULL){
                // A missing or null versionNum gives "" in the result, while the no-argument
                // constructor leaves the field null.
                versionNum = jsonReader.nextString();
            }
            else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return new PetTypeJson(result, list,versionNum);
    }

    /**读取宠物列表信息
     * @param jsonReader 读入的字符流
     * @return 返回宠物列表的arrayList集合
     * @throws IOException 抛出io流异常
     */
    private ArrayList<PetTypeBean> readPetTypeBeans(JsonReader jsonReader) throws IOException {
        ArrayList<PetTypeBean> list = new   ArrayList<PetTypeBean>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            list.add(readPetTypeBean(jsonReader));
        }

        jsonReader.endArray();
        return list;
    }

    /**读取每个列表的具体信息
     * @param jsonReader 读入的字符串
     * @return 返回列表中的每个宠物信息
     * @throws IOException 抛出io异常
     */
    private PetTypeBean readPetTypeBean(JsonReader jsonReader) throws IOException {

        // Each of these defaults to "" and is read with nextString, which also returns numbers as
        // text, so {"id":3,"parentid":0} gives id "3" and parentid "0".
        String id = "";
        String name = "";
        String parentid="";
        String type = "";
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String pName = jsonReader.nextName();
            if ("id".equals(pName) && (jsonReader.peek()!=JsonToken.NULL)) {
                id = jsonReader.nextString();
            } else if ("name".equals(pName) && jsonReader.peek() != JsonToken.NULL) {
                name = jsonReader.nextString();
            }else if ("parentid".equals(pName) && jsonReader.peek() != JsonToken.NULL) {
                parentid = jsonReader.nextString();
            }
            else if ("type".equals(pName) && jsonReader.peek() != JsonToken.NULL) {
                type = jsonReader.nextString();
            }
            else{
                // Skipping keeps the reader aligned; without it the next nextName would land on a
                // value and throw.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return new PetTypeBean(id, name, parentid, type);
    }

    public PetTypeJson() {
        super();
    }

    /**
     * Stores the list reference itself, so later changes to that list show through getList.
     */
    public PetTypeJson(boolean result, ArrayList<PetTypeBean> list, String versionNum) {
        super();
        this.result = result;
        this.list = list;
        this.versionNum = versionNum;
    }

    public boolean isResult() {
        return result;
    }
    public void setResult(boolean result) {
        this.result = result;
    }
    public ArrayList<PetTypeBean> getList() {
        return list;
    }
    public void setList(ArrayList<PetTypeBean> list) {
        this.list = list;
    }
    public String getVersionNum() {
        return versionNum;
    }
    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
    @Override
    public String toString() {
        return "PetTypeJson [result=" + result + ", list=" + list
                + ", versionNum=" + versionNum + "]";
    }


}
