// Stand-in for the Bmob Android SDK and its cloud back end: an in-memory store (see README.md).
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.FindListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Finds the rows that meet all the conditions added. The table is the one of the model class named
 * by the listener, {@code new FindListener<ProjectModel>() { ... }}.
 */
public class BmobQuery<T> {

    private final List<Condition> conditions = new ArrayList<>();

    /**
     * A BmobObject value matches by objectId, numbers match by value and null matches null.
     */
    public void addWhereEqualTo(String key, Object value) {
        conditions.add(new Condition(key, value, false));
    }

    /**
     * Matches numeric columns greater than the given number.
     */
    public void addWhereGreaterThan(String key, Object value) {
        conditions.add(new Condition(key, value, true));
    }

    /**
     * Answers fresh copies of the matching rows in the order they were saved, or 101 if the table
     * never had a row.
     */
    public void findObjects(Context context, FindListener<T> listener) {
        Class<T> cls = modelClassOf(listener);
        if (cls == null) {
            listener.onError(9015, "cannot tell the model class: create the listener as "
                    + "new FindListener<Model>() { ... }");
            return;
        }
        List<T> found;
        try {
            found = BmobStore.find(cls, this);
        } catch (BmobStore.Failure e) {
            listener.onError(e.code, e.getMessage());
            return;
        }
        listener.onSuccess(found);
    }

    boolean matches(Map<String, Object> row) {
        for (Condition condition : conditions) {
            if (!condition.matches(row.get(condition.key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads T from the listener's class, an (anonymous) subclass of FindListener<T>.
     */
    @SuppressWarnings("unchecked")
    private static <T> Class<T> modelClassOf(FindListener<T> listener) {
        for (Class<?> c = listener.getClass(); c != FindListener.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == FindListener.class) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                return argument instanceof Class ? (Class<T>) argument : null;
            }
        }
        return null;
    }

    private static class Condition {

        final String key;
        final Object value;
        final boolean greaterThan;

        Condition(String key, Object value, boolean greaterThan) {
            this.key = key;
            this.value = value;
            this.greaterThan = greaterThan;
        }

        boolean matches(Object actual) {
            if (greaterThan) {
                return actual instanceof Number && value instanceof Number
                        && ((Number) actual).doubleValue() > ((Number) value).doubleValue();
            }
            if (value == null || actual == null) {
                return value == actual;
            }
            if (value instanceof BmobObject) {
                String id = ((BmobObject) value).getObjectId();
                return id != null && actual instanceof BmobObject
                        && id.equals(((BmobObject) actual).getObjectId());
            }
            if (value instanceof Number && actual instanceof Number) {
                return ((Number) value).doubleValue() == ((Number) actual).doubleValue();
            }
            return value.equals(actual);
        }
    }
}
