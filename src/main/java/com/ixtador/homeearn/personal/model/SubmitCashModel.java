/*
 * Holds one withdrawal request as a Bmob stored object: the requesting user, the amount, the
 * submit time as a string and an integer status. The status codes fall into two stages, review (0
 * to 2) and payment (3 to 5). getStatusTxt turns a code into the label shown in the history list.
 */
package com.ixtador.homeearn.personal.model;

import cn.bmob.v3.BmobObject;

import com.ixtador.homeearn.account.model.User;

/**
 * 提现信息
 */
public class SubmitCashModel extends BmobObject {
    /**
     * 审核结果 成功
     */
    public static final int STATUS_REVIEW_SUCCESS = 1;
    /**
     * 审核结果 失败
     */
    public static final int STATUS_REVIEW_FAILED = 2;
    /**
     * 审核结果 等待审核
     */
    public static final int STATUS_REVIEW_WAIT = 0;

    /**
     * 打款结果 失败
     */
    public static final int STATUS_PAY_FAILED = 5;
    /**
     * 打款结果 成功
     */
    public static final int STATUS_PAY_SUCCESS = 4;
    /**
     * 打款结果 等待打款
     */
    public static final int STATUS_PAY_WAIT = 3;

    private User user;
    /**
     * The amount is a float, so the history list shows it in float form, for example 12.5.
     */
    private float money;
    private String submitTime;

    /**
     * 状态，取值为上面的 STATUS_* 常量
     */
    int status;

    public void setMoney(float money) {
        this.money = money;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public float getMoney() {
        return money;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Each known code maps to exactly one label; for example status 3, STATUS_PAY_WAIT, gives 待打款.
     */
    public String getStatusTxt() {
        // A status outside 0 to 5 matches no case and falls through to this initial value.
        String txt = "";
        switch (status) {
            case STATUS_REVIEW_SUCCESS:
                txt = "审核成功";
                break;
            case STATUS_REVIEW_FAILED:
                txt = "审核失败";
                break;
            case STATUS_REVIEW_WAIT:
                txt = "待审核";
                break;
            case STATUS_PAY_FAILED:
                txt = "打款失败";
                break;
            case STATUS_PAY_SUCCESS:
                txt = "打款成功";
                break;
            case STATUS_PAY_WAIT:
                txt = "待打款";
                break;
        }
        return txt;
    }
}
