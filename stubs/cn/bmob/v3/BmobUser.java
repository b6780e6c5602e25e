// Stand-in for the Bmob Android SDK and its cloud back end: an in-memory store (see README.md).
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

/**
 * A row of the users table, shared by BmobUser and all its subclasses.
 */
public class BmobUser extends BmobObject {

    private String username;
    /**
     * Transient, so not a column: the store keeps passwords apart and never hands them back.
     */
    private transient String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Saves this user and logs it in. Fails with 304 for an empty name or password and 202 for a
     * name already taken.
     */
    public void signUp(Context context, SaveListener listener) {
        try {
            BmobStore.signUp(this, password);
        } catch (BmobStore.Failure e) {
            listener.onFailure(e.code, e.getMessage());
            return;
        }
        listener.onSuccess();
    }

    /**
     * Logs in the user with this name and fills this object with its row. Fails with 304 for an
     * empty name or password and 101 for an unknown name or a wrong password.
     */
    public void login(Context context, SaveListener listener) {
        try {
            BmobStore.login(this, password);
        } catch (BmobStore.Failure e) {
            listener.onFailure(e.code, e.getMessage());
            return;
        }
        listener.onSuccess();
    }

    /**
     * A fresh copy of the logged-in user's row as a cls, or null when nobody is logged in.
     */
    public static <T extends BmobUser> T getCurrentUser(Context context, Class<T> cls) {
        return BmobStore.currentUser(cls);
    }

    public static void logOut(Context context) {
        BmobStore.logOut();
    }

    /**
     * Fails with 206 when nobody is logged in, 210 for a wrong old password and 304 for an empty
     * new one.
     */
    public static void updateCurrentUserPassword(Context context, String oldPassword, String newPassword,
            UpdateListener listener) {
        try {
            BmobStore.changePassword(oldPassword, newPassword);
        } catch (BmobStore.Failure e) {
            listener.onFailure(e.code, e.getMessage());
            return;
        }
        listener.onSuccess();
    }
}
