// Stand-in for the Firebase client's DataSnapshot: a read-only view of one node of the stand-in's tree.
package com.firebase.client;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(name) : null);
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }
}
