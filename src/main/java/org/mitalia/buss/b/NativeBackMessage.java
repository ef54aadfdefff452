/*
 * Collects key/value pairs through chainable putParam calls and sends them to JavaScript as one
 * JSON object in the ON_NATIVE_BACK event; the pairs remain after sending until clearParams
 * empties them, so one instance can be reused.
 */
package org.mitalia.buss.b;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

public class NativeBackMessage {

    public static  String LOG_TAG = "OnNativeResult";
    public JSONObject json = new JSONObject();
    private HashMap<String, Object> params = new HashMap<String, Object>();

    public NativeBackMessage() {
    }

    public NativeBackMessage putParam(String key, Object obj)
    {
        try {
            this.params.put(key,obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public NativeBackMessage clearParams() {
        Log.i(LOG_TAG, "JsonClear:" + this.params);
        this.params.clear();
        return this;
    }

    public void sendNativeBack() {
        // Serializes the params as they are at call time; for example putParam("a", 1) followed by
        // this call sends {"a":1}.
        JsEventEmitter.emitEvent("ON_NATIVE_BACK", new JSONObject(this.params).toString());
    }
}
