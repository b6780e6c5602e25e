/*
 * Message whose public action field holds a login, register or logout code from the constants
 * below.
 */
package com.ixtador.homeearn.event;

/**
 * 功能描述: 登录/注册事件 <br/>
 */
public class LoginRegisterEvent {
    public int action ;

    public static final int EVENT_LOGIN=1;
    public static final int EVENT_REGISTER=2;
    public static final int EVENT_LOGIN_OUT=3;


    public LoginRegisterEvent(int action) {
        this.action = action;
    }
}
