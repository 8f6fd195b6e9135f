// Stand-in for the Firebase client and its server together (neither can be had here). Each database URL
// (its host, case-insensitive) is one tree of Strings, numbers and maps, kept in a file in the app's private
// storage. Value listeners get a snapshot of their node posted to the main looper when they are added and
// again after each write, while they stay registered.
package com.firebase.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Firebase {
    private static Context context;
    private static int pushed;
    /** The registered listeners of each database file, with the node each one watches. */
    private static final Map<String, Map<ValueEventListener, List<String>>> listeners = new HashMap<>();

    private final String host;
    private final List<String> path;

    public Firebase(String url) {
        // Only the host is kept, so any path in the URL is dropped, whereas the client points the
        // reference at that path.
        this(URI.create(url).getHost().toLowerCase(), new ArrayList<String>());
    }

    private Firebase(String host, List<String> path) {
        this.host = host;
        this.path = path;
    }

    public static void setAndroidContext(Context androidContext) {
        context = androidContext.getApplicationContext();
    }

    public Firebase child(String name) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(name);
        return new Firebase(host, childPath);
    }

    /** A child with a new, unique key. */
    public Firebase push() {
        // The keys are a dash, the clock in milliseconds, a dash and a counter, unlike the
        // client's 20-character push ids.
        return child("-" + System.currentTimeMillis() + "-" + pushed++);
    }

    public void setValue(Object value) {
        Map<String, Object> tree = load();
        Map<String, Object> node = tree;
        for (String name : path.subList(0, path.size() - 1)) {
            Object next = node.get(name);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                node.put(name, next);
            }
            node = cast(next);
        }
        Object data = toData(value);
        if (data == null) {
            node.remove(path.get(path.size() - 1));
        } else {
            node.put(path.get(path.size() - 1), data);
        }
        save(tree);
        // Every listener on this database is told after any write, even if its node has not
        // changed, while the client fires only on a change.
        for (Map.Entry<ValueEventListener, List<String>> entry : registered().entrySet()) {
            deliver(entry.getKey(), entry.getValue(), tree);
        }
    }

    /**
     * onCancelled is never called here.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        registered().put(listener, path);
        deliver(listener, path, load());
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        registered().remove(listener);
    }

    private void deliver(final ValueEventListener listener, List<String> watched, Map<String, Object> tree) {
        Object value = tree;
        for (String name : watched) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(value);
        final Map<ValueEventListener, List<String>> registered = registered();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (registered.containsKey(listener)) {
                    listener.onDataChange(snapshot);
                }
            }
        });
    }

    private static Object toData(Object value) {
        // Numbers are stored as given, while the client gives back Long or Double.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> fields = new HashMap<>();
        // Only public fields are read, while the client also maps getters.
        for (Field field : value.getClass().getFields()) {
            try {
                Object data = Modifier.isStatic(field.getModifiers()) ? null : toData(field.get(value));
                if (data != null) {
                    fields.put(field.getName(), data);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return fields;
    }

    private File file() {
        return new File(context.getFilesDir(), "firebase-" + host + ".db");
    }

    private Map<ValueEventListener, List<String>> registered() {
        String key = file().getAbsolutePath();
        if (!listeners.containsKey(key)) {
            listeners.put(key, new HashMap<ValueEventListener, List<String>>());
        }
        return listeners.get(key);
    }

    private Map<String, Object> load() {
        File file = file();
        if (!file.exists()) {
            return new HashMap<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return cast(in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void save(Map<String, Object> tree) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(tree);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object map) {
        return (Map<String, Object>) map;
    }
}
