package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for DataSnapshot (com.google.firebase:firebase-database, not served here): a copy of the data at
 * a location of the database kept on this device. Beans are read back with Gson.
 */
public class DataSnapshot {
    private final String mKey;
    private final JsonElement mValue;

    DataSnapshot(String key, JsonElement value) {
        mKey = key;
        mValue = value;
    }

    public boolean exists() {
        return mValue != null;
    }

    public String getKey() {
        return mKey;
    }

    /**
     * The children in key order.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (mValue instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> child : new TreeMap<>(((JsonObject) mValue).asMap()).entrySet()) {
                children.add(new DataSnapshot(child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    /**
     * Gson maps bean fields, not the getters and setters the library's mapper reads, so a bean's
     * stored names can differ.
     */
    public <T> T getValue(Class<T> valueType) {
        return mValue == null ? null : FirebaseDatabase.GSON.fromJson(mValue, valueType);
    }
}
