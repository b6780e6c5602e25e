// Stand-in for the Bmob Android SDK and its cloud back end: an in-memory store (see README).
package cn.bmob.v3.listener;

import java.util.List;

/**
 * Answer to BmobQuery.findObjects. Create it as an anonymous subclass naming the model class,
 * {@code new FindListener<ProjectModel>() { ... }}: the query reads the table from that type.
 */
public abstract class FindListener<T> {

    public abstract void onSuccess(List<T> list);

    public abstract void onError(int code, String msg);
}
