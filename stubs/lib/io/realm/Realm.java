// Stand-in for Realm's Realm: keeps RealmObject rows in memory and in a JSON file under the app's files dir, written when a transaction commits.
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Realm {

    private static File file;
    /** The committed state: for each class name, its rows as JSON objects of field values. */
    private static JSONObject committed;
    /** The live objects of each class read so far. */
    private static final Map<String, List<RealmObject>> tables = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        File f = new File(context.getFilesDir(), "default.realm.json");
        if (!f.equals(file)) {
            file = f;
            reload();
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (file == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * No write transaction is needed here, unlike Realm, which throws IllegalStateException when
     * an object is created outside one; objects read from queries can likewise be changed outside
     * a transaction, and those changes are stored at the next commit.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            table(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the transaction and stores the result; if it throws, the last committed state returns. */
    public void executeTransaction(Transaction transaction) {
        synchronized (Realm.class) {
            try {
                transaction.execute(this);
                save();
            } catch (RuntimeException e) {
                reload();
                throw e;
            }
        }
    }

    /** Detached copies: changing them does not change what is stored. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects, int maxDepth) {
        ArrayList<E> copies = new ArrayList<>();
        for (E object : objects) {
            @SuppressWarnings("unchecked")
            Class<E> clazz = (Class<E>) object.getClass();
            copies.add(fromJson(clazz, toJson(object)));
        }
        return copies;
    }

    /**
     * Does nothing, unlike Realm, which closes the instance so it can no longer be used; here the
     * instance and its objects stay usable.
     */
    public void close() {
    }

    static synchronized List<RealmObject> table(Class<? extends RealmObject> clazz) {
        List<RealmObject> rows = tables.get(clazz.getName());
        if (rows == null) {
            rows = new ArrayList<>();
            JSONArray saved = committed.optJSONArray(clazz.getName());
            for (int i = 0; saved != null && i < saved.length(); i++) {
                rows.add(fromJson(clazz, saved.optJSONObject(i)));
            }
            tables.put(clazz.getName(), rows);
        }
        return rows;
    }

    private static void reload() {
        tables.clear();
        try {
            committed = file.exists()
                    ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    : new JSONObject();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void save() {
        try {
            for (Map.Entry<String, List<RealmObject>> table : tables.entrySet()) {
                JSONArray rows = new JSONArray();
                for (RealmObject object : table.getValue()) {
                    rows.put(toJson(object));
                }
                committed.put(table.getKey(), rows);
            }
            File temp = new File(file.getPath() + ".tmp");
            Files.write(temp.toPath(), committed.toString().getBytes(StandardCharsets.UTF_8));
            if (!temp.renameTo(file)) {
                throw new IOException("Cannot write " + file);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static JSONObject toJson(RealmObject object) {
        JSONObject json = new JSONObject();
        try {
            for (Field f : fields(object.getClass())) {
                Object value = f.get(object);
                json.put(f.getName(), value == null ? JSONObject.NULL : value);
            }
        } catch (IllegalAccessException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static <E extends RealmObject> E fromJson(Class<E> clazz, JSONObject json) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            for (Field f : fields(clazz)) {
                Object value = json.opt(f.getName());
                Class<?> type = f.getType();
                if (value == null || value == JSONObject.NULL) {
                    continue;
                } else if (type == int.class || type == Integer.class) {
                    value = ((Number) value).intValue();
                } else if (type == long.class || type == Long.class) {
                    value = ((Number) value).longValue();
                } else if (type == double.class || type == Double.class) {
                    value = ((Number) value).doubleValue();
                }
                f.set(object, value);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
