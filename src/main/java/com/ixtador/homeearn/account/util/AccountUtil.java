/*
 * Static helpers over the Bmob current user: lookup and login status, logout with a bus event, and
 * guards. When login or a cash-out account is missing, the guards open the screen to supply it and
 * return false so the caller stops.
 */
package com.ixtador.homeearn.account.util;

import android.content.Context;
import android.text.TextUtils;

import cn.bmob.v3.BmobUser;

import com.ixtador.homeearn.account.CashAccountActivity;
import com.ixtador.homeearn.account.RegisterAndLoginActivity;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.event.LoginRegisterEvent;
import com.ixtador.library.util.MainThreadBus;

public class AccountUtil {

    public static User getCurrentUser(Context context) {
        return BmobUser.getCurrentUser(context, User.class);
    }

    public static boolean isLogin(Context context) {
        // Login is judged only by getCurrentUser returning a non-null User.
        return getCurrentUser(context) != null;
    }

    public static void loginOut(Context context) {
        BmobUser.logOut(context);
        // Posted only after logOut has run, so the event follows the clearing of the session.
        MainThreadBus.getInstance().post(new LoginRegisterEvent(LoginRegisterEvent.EVENT_LOGIN_OUT));
    }

    public static boolean isNormal(Context context) {
        // The && short-circuit keeps getLevel from being called on a null user.
        return isLogin(context) && getCurrentUser(context).getLevel() >= 0;
    }

    public static boolean checkLogin(Context context) {
        if (!isLogin(context)) {
            RegisterAndLoginActivity.startActivity(context);
            return false;
        }
        return true;
    }

    /**
     * 检查是否已设置了支付宝或银行卡，没有则跳转至提现账户设置
     * @param context
     * @return 是否已设置提现账户
     */
    public static boolean checkSetCashNum(Context context) {
        User mUser = getCurrentUser(context);
        if (mUser == null) {
            RegisterAndLoginActivity.startActivity(context);
            return false;
        } else {
            // TextUtils.isEmpty is true for null as well as for an empty string.
            if (TextUtils.isEmpty(mUser.getAlipayNum()) &&
                    TextUtils.isEmpty(mUser.getBankNumber())) {
                CashAccountActivity.startActivity(context);
                return false;
            }
        }
        return true;
    }

}
