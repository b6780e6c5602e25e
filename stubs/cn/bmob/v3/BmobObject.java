// Stand-in for the Bmob Android SDK and its cloud back end: an in-memory store (see README.md).
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.io.Serializable;

/**
 * A row of the table named after the runtime class. Its columns are the declared instance fields
 * of the class and its superclasses (not static, not transient).
 */
public class BmobObject implements Serializable {

    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Stores a copy of this object as a new row, under a new objectId that is also set here.
     */
    public void save(Context context, SaveListener listener) {
        BmobStore.insert(this);
        listener.onSuccess();
    }

    /**
     * Writes this object's fields into the row with its objectId; fails with 101 if there is none.
     */
    public void update(Context context, UpdateListener listener) {
        try {
            BmobStore.update(this);
        } catch (BmobStore.Failure e) {
            listener.onFailure(e.code, e.getMessage());
            return;
        }
        listener.onSuccess();
    }
}
