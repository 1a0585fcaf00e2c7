/* Stand-in for Firebase's DatabaseReference: a path in the FirebaseDatabase stand-in's tree. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /**
     * Writes the in-memory tree at once and returns nothing; Firebase's setValue returns a Task
     * that completes after the server write.
     */
    public void setValue(Object value) {
        database.write(keys(), value == null ? null : new Gson().toJsonTree(value));
    }

    /** Reports the node's current value once, on the main thread. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final JsonElement value = database.read(keys());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(value == null ? null : value.deepCopy()));
            }
        });
    }

    private String[] keys() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}
