// Stand-in for Firebase Realtime Database's DataSnapshot: one node of the JSON tree, mapped onto
// a class with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {

    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    public boolean exists() {
        return node != null && !node.isJsonNull();
    }

    public <T> T getValue(Class<T> valueType) {
        return exists() ? new Gson().fromJson(node, valueType) : null;
    }
}
