/*
 * Lazily created process-wide singleton; getInstance is synchronized, so concurrent first calls
 * still share one instance.
 */
package com.ixtador.homeearn.common;

import com.ixtador.homeearn.account.model.User;

public class GlobalVar {
    private static GlobalVar mGlobalVar;
    private User user;


    public synchronized static GlobalVar getInstance() {
        if (mGlobalVar == null)
            mGlobalVar = new GlobalVar();
        return mGlobalVar;
    }


}
