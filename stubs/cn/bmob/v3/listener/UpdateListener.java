// Stand-in for the Bmob Android SDK and its cloud back end: an in-memory store (see README).
package cn.bmob.v3.listener;

/**
 * Answer to update and updateCurrentUserPassword.
 */
public abstract class UpdateListener {

    public abstract void onSuccess();

    public abstract void onFailure(int code, String msg);
}
