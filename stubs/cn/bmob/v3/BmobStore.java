// Stand-in for the Bmob Android SDK and its cloud back end: an in-memory store (see README.md).
package cn.bmob.v3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The back end. A table per model class, each a map from objectId to a row, a row being a map
 * from field name to a private copy of the value. Nothing handed out shares state with a row.
 */
final class BmobStore {

    static final class Failure extends Exception {

        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final String USER_TABLE = "_User";
    private static final String ID_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * Tables, passwords and the logged-in user live only in this process's static fields, unlike
     * the Bmob cloud, which keeps them on its servers; Bmob.initialize empties them through reset.
     */
    private static final Map<String, Map<String, Map<String, Object>>> tables = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>(); // user objectId -> password
    private static final Random random = new Random();
    private static String currentUserId;

    private BmobStore() {
    }

    static synchronized void reset() {
        tables.clear();
        passwords.clear();
        currentUserId = null;
    }

    static synchronized void insert(BmobObject object) {
        String id;
        do {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                builder.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
            }
            id = builder.toString();
        } while (isTaken(id));
        object.setObjectId(id);
        String table = tableOf(object.getClass());
        Map<String, Map<String, Object>> rows = tables.get(table);
        if (rows == null) {
            rows = new LinkedHashMap<>();
            tables.put(table, rows);
        }
        rows.put(id, toRow(object));
    }

    static synchronized void update(BmobObject object) throws Failure {
        // putAll keeps the columns that the object's class lacks, e.g. User's when updating a BmobUser
        rowOf(tableOf(object.getClass()), object.getObjectId()).putAll(toRow(object));
    }

    static synchronized <T> List<T> find(Class<T> cls, BmobQuery<T> query) throws Failure {
        String table = tableOf(cls);
        Map<String, Map<String, Object>> rows = tables.get(table);
        if (rows == null) {
            throw new Failure(101, "object not found for table " + table + ".");
        }
        List<T> found = new ArrayList<>();
        for (Map<String, Object> row : rows.values()) {
            if (query.matches(row)) {
                found.add(newObject(cls, row));
            }
        }
        return found;
    }

    static synchronized void signUp(BmobUser user, String password) throws Failure {
        String username = user.getUsername();
        if (isEmpty(username) || isEmpty(password)) {
            throw new Failure(304, "username or password is empty.");
        }
        if (userIdOf(username) != null) {
            throw new Failure(202, "username '" + username + "' already taken.");
        }
        insert(user);
        passwords.put(user.getObjectId(), password);
        currentUserId = user.getObjectId();
    }

    static synchronized void login(BmobUser user, String password) throws Failure {
        String username = user.getUsername();
        if (isEmpty(username) || isEmpty(password)) {
            throw new Failure(304, "username or password is empty.");
        }
        String id = userIdOf(username);
        if (id == null || !password.equals(passwords.get(id))) {
            throw new Failure(101, "username or password incorrect.");
        }
        fill(user, rowOf(USER_TABLE, id));
        currentUserId = id;
    }

    static synchronized <T> T currentUser(Class<T> cls) {
        if (currentUserId == null) {
            return null;
        }
        return newObject(cls, tables.get(USER_TABLE).get(currentUserId));
    }

    static synchronized void logOut() {
        currentUserId = null;
    }

    static synchronized void changePassword(String oldPassword, String newPassword) throws Failure {
        if (currentUserId == null) {
            throw new Failure(206, "no user logged in.");
        }
        if (oldPassword == null || !oldPassword.equals(passwords.get(currentUserId))) {
            throw new Failure(210, "old password incorrect.");
        }
        if (isEmpty(newPassword)) {
            throw new Failure(304, "password is empty.");
        }
        passwords.put(currentUserId, newPassword);
    }

    private static String tableOf(Class<?> cls) {
        return BmobUser.class.isAssignableFrom(cls) ? USER_TABLE : cls.getSimpleName();
    }

    private static boolean isTaken(String id) {
        for (Map<String, Map<String, Object>> rows : tables.values()) {
            if (rows.containsKey(id)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> rowOf(String table, String id) throws Failure {
        Map<String, Map<String, Object>> rows = tables.get(table);
        Map<String, Object> row = rows == null ? null : rows.get(id);
        if (row == null) {
            throw new Failure(101, "object not found for " + id + ".");
        }
        return row;
    }

    private static String userIdOf(String username) {
        Map<String, Map<String, Object>> rows = tables.get(USER_TABLE);
        if (rows != null) {
            for (Map.Entry<String, Map<String, Object>> entry : rows.entrySet()) {
                if (username.equals(entry.getValue().get("username"))) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * The declared instance fields of cls and its superclasses, not static, not transient, by name
     * (a subclass's field hides a superclass's of the same name).
     */
    private static Map<String, Field> fieldsOf(Class<?> cls) {
        Map<String, Field> fields = new LinkedHashMap<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || fields.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                fields.put(field.getName(), field);
            }
        }
        return fields;
    }

    private static Map<String, Object> toRow(Object object) {
        Map<String, Object> row = new HashMap<>();
        try {
            for (Field field : fieldsOf(object.getClass()).values()) {
                row.put(field.getName(), copy(field.get(object)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return row;
    }

    /**
     * Sets each field of object that has a column in row to a copy of its value. A value that does
     * not fit the field's type (null for a primitive, say) leaves the field as it is.
     */
    private static void fill(Object object, Map<String, Object> row) {
        try {
            for (Field field : fieldsOf(object.getClass()).values()) {
                if (row.containsKey(field.getName())) {
                    try {
                        field.set(object, copy(row.get(field.getName())));
                    } catch (IllegalArgumentException e) {
                        // another type: not this column
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newObject(Class<T> cls, Map<String, Object> row) {
        T object;
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls.getName() + " needs a constructor without arguments", e);
        }
        fill(object, row);
        return object;
    }

    /**
     * A deep copy by a Java serialization round trip; immutable and unserializable values are
     * kept as they are.
     */
    private static Object copy(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character || !(value instanceof Serializable)) {
            return value;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot copy " + value, e);
        }
    }
}
