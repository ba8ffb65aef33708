/*
 * Gson deserializer that turns a reply into a BaseResponse whose payload is converted into the
 * element class given at construction. Depending on the kind of the "data" element, the payload
 * becomes an ArrayList, a single object, or an object parsed from the response's own placeholder
 * text. A JSON string is unwrapped and checked again for array or object brackets. After the
 * payload is set, the code and the "message" or "msg" text are copied across.
 */
package com.prirevio.framework.request.data;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonFormatParser implements JsonDeserializer<BaseResponse> {

    /**
     * Target class for each payload item. It is a raw Class, so the list and object placed into
     * data are unchecked.
     */
    private Class mClass;

    public JsonFormatParser(Class mClass) {
        this.mClass = mClass;
    }

    /**
     * Parses in two steps: first into a list of JsonObjects, then each element separately into cls
     * with a new Gson instance.
     */
    private <T> ArrayList<T> fromJsonArray(String json, Class<T> cls) {
        Type listType = new TypeToken<ArrayList<JsonObject>>(){}.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, listType);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            T t = new Gson().fromJson(jsonObject, cls);
            arrayList.add(t);
        }
        return arrayList;
    }

    private <T> T fromJsonObject(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    // dataType: 0 = object, 1 = array, 2 = no usable data (the response itself is parsed instead)
    @Override
    public BaseResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        int dataType = 0;
        BaseResponse baseResponse = new BaseResponse();
        // toString gives the element's JSON text, so a JSON string keeps its quotes and escapes,
        // e.g. the text "{\"a\":1}" with surrounding quotes.
        String dataString = jsonObject.get("data").toString();
        if(jsonObject.get("data").isJsonArray() && !jsonObject.get("data").isJsonNull()){
            ArrayList list = fromJsonArray(dataString, mClass);
            baseResponse.setData(list);
            dataType = 1;
            baseResponse.setDataType(dataType);
        }else if(jsonObject.get("data").isJsonObject() && !jsonObject.get("data").isJsonNull()){
            Object object = fromJsonObject(dataString, mClass);
            baseResponse.setData(object);
            dataType = 0;
            baseResponse.setDataType(dataType);
        }else if(jsonObject.get("data").isJsonPrimitive() && !jsonObject.get("data").isJsonNull()){
            if (jsonObject.get("data").getAsJsonPrimitive().isString()) {
                // Drops the outer quotes and removes every backslash, so "{\"a\":1}" becomes
                // {"a":1}. Backslashes inside values are removed as well.
                dataString = dataString.substring(1, dataString.length() - 1).replaceAll("\\\\", "");
            }
            // A bracket at both ends takes the array path.
            if (dataString.startsWith("[") && dataString.endsWith("]")) {
                ArrayList list = fromJsonArray(dataString, mClass);
                baseResponse.setData(list);
                dataType = 1;
                baseResponse.setDataType(dataType);
            } else if (dataString.startsWith("{") && dataString.endsWith("}")) {
                Object object = fromJsonObject(dataString, mClass);
                baseResponse.setData(object);
                dataType = 0;
                baseResponse.setDataType(dataType);
            } else {
                // Runs before setCode, so the placeholder text carries code 0 and null data rather
                // than the reply's real values.
                String erroJson = baseResponse.toString();
                Object object = fromJsonObject(erroJson, mClass);
                baseResponse.setData(object);
                dataType = 2;
                baseResponse.setDataType(dataType);
            }
        }else if(jsonObject.get("data").isJsonNull() || jsonObject.get("data").getAsString().isEmpty()){
            String erroJson = baseResponse.toString();
            Object object = fromJsonObject(erroJson, mClass);
            baseResponse.setData(object);
            dataType = 2;
            baseResponse.setDataType(dataType);
        }
        // Read after the payload is converted, so the code in the placeholder text is never the
        // reply's real code.
        baseResponse.setCode(jsonObject.get("code").getAsInt());
        // Uses "message" when that key exists and falls back to "msg" otherwise. Either way the
        // text goes into the message field, e.g. {"code":1,"msg":"x"} gives message "x", and the
        // msg field stays unset.
        JsonElement message = jsonObject.get(!jsonObject.has("message") ? "msg":"message");
        if (message != null && !message.isJsonNull()) {
            baseResponse.setMessage(message.getAsString());
        }
        return baseResponse;
    }
}
