/*
 * Turns a JSON reply text into a PetListJson holding a success flag and a list of Pet objects,
 * each with nested PetInfo and ImgPath data. readJson opens a JsonReader over the string and hands
 * it to readPetListJson. That method walks the top-level object and passes the "list" array to
 * readPets, which calls readPet once per element; readPet calls readPetInfo and readImgPath for
 * the nested objects. Every reader method consumes exactly the value it starts on, so the shared
 * JsonReader stays positioned for the caller's next key. Unknown keys and null values are skipped
 * and leave the defaults in place.
 */
package com.ixverex.petnut.merchant.json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

/**
 * 获取宠物列表的解析调过类
 *
 */
public class PetListJson {
    /**
     * Filled from the JSON "result" boolean by readPetListJson; stays false when that key is
     * missing or null.
     */
    boolean result;//返回结果 true为成功
    /**
     * The parser always passes a non-null list here, possibly empty, while the no-argument
     * constructor leaves it null.
     */
    ArrayList<Pet> list;//宠物列表

    /**
     * Returns a new PetListJson rather than filling this one, so callers must use the returned
     * object. The instance it is called on serves as the enclosing instance for the inner Pet,
     * PetInfo and ImgPath objects created while parsing. Bad syntax surfaces as an IOException,
     * and a value of the wrong type as an IllegalStateException from JsonReader.
     */
    public PetListJson readJson(String json) throws IOException {
        StringReader reader = new StringReader(json);
        JsonReader jsonReader = new JsonReader(reader);
        try {
            return readPetListJson(jsonReader);
        } finally {
            // Runs even when parsing throws, and closing the JsonReader also closes the wrapped
            // StringReader.
            jsonReader.close();
        }
    }

    private PetListJson readPetListJson(JsonReader reader) throws IOException {
        boolean result=false;
        ArrayList<Pet> pets = new ArrayList<PetListJson.Pet>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The NULL check sends "result": null to the else branch, where skipValue consumes it,
            // so result stays false instead of nextBoolean throwing.
            if (name.equals("result") && reader.peek() != JsonToken.NULL) {
                result = reader.nextBoolean();
            } else if (name.equals("list") && reader.peek() != JsonToken.NULL) {
                // If "list" appears twice, the pets from both arrays accumulate in order in one
                // list.
                pets.addAll(readPets(reader));
            } else {
                // Every unknown key, and every known key whose value is null, must still have its
                // value consumed here; otherwise the next nextName call would land on a value and
                // throw.
                reader.skipValue();
            }
        }
        reader.endObject();
        // For {"result":true} with no list this yields result true and an empty list, not null.
        return new PetListJson(result,pets);
    }

    /**
     * Requires the reader to sit on an array, and each element must be an object because readPet
     * calls beginObject. An empty array gives an empty list.
     */
    private ArrayList<Pet> readPets(JsonReader reader) throws IOException {
        ArrayList<Pet> pets = new ArrayList<PetListJson.Pet>();
        reader.beginArray();
        while (reader.hasNext()) {
            pets.add(readPet(reader));
        }
        reader.endArray();
        return pets;
    }

    /**
     * Reads each known key with nextString, which also accepts JSON numbers and returns their
     * text, so {"id":12} gives id "12"; a boolean under these keys makes nextString throw.
     */
    private Pet readPet(JsonReader reader) throws IOException {

        // Missing or null string keys leave empty strings, not null, in the Pet.
        String id= "";
        String name="";
        String uid="";
        String pettype="";
        String age = "";
        String sex = "";
        String imgPath = "";
        String isAtt= "";
        String color = "";
        String brith = "";
        String loves =  "";
        String notes = "";
        // Kept when petInfo is absent, null or an array, so in those cases every PetInfo field is
        // "" from the field initialisers.
        PetInfo petInfo = new PetInfo();
        String complete = "";
        // Kept when "img" is absent or null; its path is null because the no-argument constructor
        // leaves it unset, so getImg().getPath() returns null while getImgPath() returns "".
        ImgPath img = new ImgPath();
        String  tixing= "";

        reader.beginObject();
        while (reader.hasNext()) {
            String tempName = reader.nextName();
            if (tempName.equals("id") && reader.peek() != JsonToken.NULL) {
                id = reader.nextString();
            } else if (tempName.equals("name") && reader.peek() != JsonToken.NULL) {
                name = reader.nextString();
            } else if (tempName.equals("uid") && reader.peek() != JsonToken.NULL) {
                uid = reader.nextString();
            }else if (tempName.equals("pettype") && reader.peek() != JsonToken.NULL) {
                pettype = reader.nextString();
            }else if (tempName.equals("age") && reader.peek() != JsonToken.NULL) {
                age = reader.nextString();
            }   else if (tempName.equals("sex") && reader.peek() != JsonToken.NULL) {
                sex = reader.nextString();
            }   else if (tempName.equals("imgPath") && reader.peek() != JsonToken.NULL) {
                imgPath = reader.nextString();
            }   else if (tempName.equals("isAtt") && reader.peek() != JsonToken.NULL) {
                isAtt = reader.nextString();
            } else if (tempName.equals("color") && reader.peek() != JsonToken.NULL) {
                color = reader.nextString();
            }  else if (tempName.equals("brith") && reader.peek() != JsonToken.NULL) {
                brith = reader.nextString();
            } else if (tempName.equals("loves") && reader.peek() != JsonToken.NULL) {
                loves = reader.nextString();
            }else if (tempName.equals("notes") && reader.peek() != JsonToken.NULL) {
                notes = reader.nextString();
            }else if (tempName.equals("petInfo") && reader.peek() != JsonToken.NULL && reader.peek()!= JsonToken.BEGIN_ARRAY) {
                petInfo = readPetInfo (reader);
            }else if (tempName.equals("complete") && reader.peek() != JsonToken.NULL) {
                complete = reader.nextString();
            }else if (tempName.equals("img") && reader.peek() != JsonToken.NULL) {
                // Null is skipped here, but an array is not filtered out as it is for petInfo, so
                // it reaches beginObject in readImgPath and throws.
                img = readImgPath(reader);
            }
            else {
                reader.skipValue();
            }
        }

        reader.endObject();
        return new Pet(id,name,uid,pettype,age,sex,imgPath,isAtt,color,brith,loves,notes,petInfo,complete,img,tixing);
    }

    /**
     * Reads only the "path" key of the nested object; a missing or null path gives "", unlike the
     * null left by ImgPath's no-argument constructor.
     */
    private ImgPath readImgPath(JsonReader reader) throws IOException {
        String path = "";
        reader.beginObject();
        while (reader.hasNext()) {
            String tempName = reader.nextName();
            if (tempName.equals("path") && reader.peek() != JsonToken.NULL) {
                path = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new ImgPath(path);
    }

    /**
     * Here absent or null keys become "0", unlike the "" field defaults: {"petid":"5"} yields
     * petid "5" and every other field "0", whereas a pet with no petInfo object keeps all fields
     * as "".
     */
    private PetInfo readPetInfo(JsonReader reader) throws IOException {
        String petid="0";
        String isjueyu="0";
        String ismianyi="0";
        String isquchong="0";
        String isfriendly ="0";
        String figure ="0";
        String istigong = "0";
        String istigongFood = "0";

        reader.beginObject();
        while (reader.hasNext()) {
            String tempName = reader.nextName();
            if (tempName.equals("petid") && reader.peek() != JsonToken.NULL) {
                petid = reader.nextString();
            } else if (tempName.equals("isjueyu") && reader.peek() != JsonToken.NULL) {
                isjueyu = reader.nextString();
            }   else if (tempName.equals("ismianyi") && reader.peek() != JsonToken.NULL) {
                ismianyi = reader.nextString();
            }   else if (tempName.equals("isquchong") && reader.peek() != JsonToken.NULL) {
                isquchong = reader.nextString();
            } else if (tempName.equals("isfriendly") && reader.peek() != JsonToken.NULL) {
                isfriendly = reader.nextString();
            }  else if (tempName.equals("figure") && reader.peek() != JsonToken.NULL) {
                figure = reader.nextString();
            } else if (tempName.equals("istigong") && reader.peek() != JsonToken.NULL) {
                istigong = reader.nextString();
            }else if (tempName.equals("istigongFood") && reader.peek() != JsonToken.NULL) {
                istigongFood = reader.nextString();
            }

            else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new PetInfo(petid,isjueyu,ismianyi,isquchong,isfriendly,figure,istigong,istigongFood);
    }

    /**
     * Pets print through their own toString, and a list left null by the no-argument constructor
     * prints as null.
     */
    @Override
    public String toString() {
        return "PetListJson [result=" + result + ", list=" + list + "]";
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public ArrayList<Pet> getList() {
        return list;
    }

    public void setList(ArrayList<Pet> list) {
        this.list = list;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getList.
     */
    public PetListJson(boolean result, ArrayList<Pet> list) {
        super();
        this.result = result;
        this.list = list;
    }

    public PetListJson() {
        super();
    }

    /**
     * Non-static inner class, so creating one needs an enclosing PetListJson; readPet gets it from
     * the instance it runs on, and code outside this class must write outer.new Pet(...).
     */
    public class Pet {
        /**
         * All fields are null after the no-argument constructor but none is null after readPet,
         * which passes "" or default objects for missing data.
         */
        String id;
        String name;
        String uid;
        String pettype;
        String age;
        String sex;
        String imgPath;
        String isAtt;
        String color;
        String brith;
        String loves;
        String notes;
        PetInfo petInfo;          //当前宠物的概述信息，其中包含是否绝育、是否免疫、是否驱虫等
        String complete;          //宠物信息的完整度
        ImgPath img;              //宠物头像的地址
        String tixing;
        //构造函数
        public Pet() {
            super();
        }

        public Pet(String id, String name, String uid, String pettype, String age, String sex, String imgPath, String isAtt, String color, String brith, String loves, String notes, PetInfo petInfo, String complete, ImgPath img ,String tixing) {
            super();
            this.id = id;
            this.name = name;
            this.uid = uid;
            this.pettype = pettype;
            this.age = age;
            this.sex = sex;
            this.imgPath = imgPath;
            this.isAtt = isAtt;
            this.color = color;
            this.brith = brith;
            this.loves = loves;
            this.notes = notes;
            this.petInfo = petInfo;
            this.complete = complete;
            this.img = img;
            this.tixing = tixing;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPettype() {
            return pettype;
        }

        public void setPettype(String pettype) {
            this.pettype = pettype;
        }

        public ImgPath getImg() {
            return img;
        }

        public String getAge() {
            return age;
        }
        public void setImg(ImgPath img) {
            this.img = img;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getIsAtt() {
            return isAtt;
        }

        public void setIsAtt(String isAtt) {
            this.isAtt = isAtt;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBrith() {
            return brith;
        }

        public void setBrith(String brith) {
            this.brith = brith;
        }

        public String getLoves() {
            return loves;
        }

        public void setLoves(String loves) {
            this.loves = loves;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public PetInfo getPetInfo() {
            return petInfo;
        }

        public void setPetInfo(PetInfo petInfo) {
            this.petInfo = petInfo;
        }

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public String getTixing() {
            return tixing;
        }

        public void setTixing(String tixing) {
            this.tixing = tixing;
        }

        @Override
        public String toString() {
            return "Pet [id=" + id + ", name=" + name + ", uid=" + uid
                    + ", pettype=" + pettype + ", age=" + age + ", sex=" + sex
                    + ", imgPath=" + imgPath + ", isAtt=" + isAtt + ", color="
                    + color + ", brith=" + brith + ", loves=" + loves
                    + ", notes=" + notes + ", petInfo=" + petInfo
                    + ", complete=" + complete + ", img=" + img + ", tixing=" + tixing + "]";
        }
    }
    /**
     * Also an inner class that needs an enclosing PetListJson. An unfilled PetInfo holds "", while
     * readPetInfo supplies "0" for absent keys, so callers may see either value for missing data.
     */
    public class PetInfo{
        String petid = "";
        String isjueyu ="";
        String ismianyi ="";
        String isquchong ="";
        String isfriendly ="";
        String figure = "";
        String istigong = "";
        String istigongFood = "";
        public PetInfo() {
            super();
        }
        public PetInfo(String petid, String isjueyu, String ismianyi,
                       String isquchong, String isfriendly, String figure, String istigong,
                       String istigongFood) {
            super();
            this.petid = petid;
            this.isjueyu = isjueyu;
            this.ismianyi = ismianyi;
            this.isquchong = isquchong;
            this.isfriendly = isfriendly;
            this.figure = figure;
            this.istigong = istigong;
            this.istigongFood = istigongFood;
        }
        public String getPetid() {
            return petid;
        }
        public void setPetid(String petid) {
            this.petid = petid;
        }
        public String getIsjueyu() {
            return isjueyu;
        }
        public void setIsjueyu(String isjueyu) {
            this.isjueyu = isjueyu;
        }
        public String getIsmianyi() {
            return ismianyi;
        }
        public void setIsmianyi(String ismianyi) {
            this.ismianyi = ismianyi;
        }
        public String getIsquchong() {
            return isquchong;
        }
        public void setIsquchong(String isquchong) {
            this.isquchong = isquchong;
        }
        public String getIsfriendly() {
            return isfriendly;
        }
        public void setIsfriendly(String isfriendly) {
            this.isfriendly = isfriendly;
        }
        public String getFigure() {
            return figure;
        }
        public void setFigure(String figure) {
            this.figure = figure;
        }
        public String getIstigong() {
            return istigong;
        }
        public void setIstigong(String istigong) {
            this.istigong = istigong;
        }
        public String getIstigongFood() {
            return istigongFood;
        }
        public void setIstigongFood(String istigongFood) {
            this.istigongFood = istigongFood;
        }
        @Override
        public String toString() {
            return "PetInfo [petid=" + petid + ", isjueyu=" + isjueyu + ", ismianyi="
                    + ismianyi + ", isquchong=" + isquchong + ", isfriendly=" + isfriendly
                    + ", figure=" + figure + ", istigong=" + istigong + ", istigongFood=" + istigongFood + "]";
        }
    }
    /**
     * Inner class as well; this no-argument form is what a Pet's img holds when the JSON has no
     * img object.
     */
    public class ImgPath{
        String path;

        public ImgPath(){
            super();
        }

        public ImgPath(String path) {
            super();
            this.path = path;
        }
        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public String toString() {
            return "ImgPath [path=" + path + "]";
        }
    }
}
