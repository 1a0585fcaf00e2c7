/*
 * Stand-in for the Firebase Realtime Database client, which no registry here serves: one
 * in-memory JSON tree for the process, read and written through DatabaseReference.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final JsonObject root = new JsonObject();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized JsonElement read(String[] keys) {
        JsonElement node = root;
        for (String key : keys) {
            if (!node.isJsonObject()) return null;
            node = node.getAsJsonObject().get(key);
            if (node == null) return null;
        }
        return node;
    }

    /** Stores value at the path, making the objects on the way; null removes the node. */
    synchronized void write(String[] keys, JsonElement value) {
        JsonObject parent = root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement child = parent.get(keys[i]);
            if (child == null || !child.isJsonObject()) {
                if (value == null) return;
                child = new JsonObject();
                parent.add(keys[i], child);
            }
            parent = child.getAsJsonObject();
        }
        if (value == null) parent.remove(keys[keys.length - 1]);
        else parent.add(keys[keys.length - 1], value);
    }
}
