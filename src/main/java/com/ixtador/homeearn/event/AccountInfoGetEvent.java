/*
 * Bus message carrying the progress of an account-info fetch as one of three status codes: loading
 * 0, success 1, failed -1.
 */
package com.ixtador.homeearn.event;

public class AccountInfoGetEvent {

    public static final int STATUS_LOADING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = -1;
    int status;

    public int getStatus() {
        return status;
    }

    public AccountInfoGetEvent(int status) {
        this.status = status;
    }
}
