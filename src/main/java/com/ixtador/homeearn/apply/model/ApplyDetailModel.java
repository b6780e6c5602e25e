/*
 * Holds one application record stored through the Bmob backend, with its owner, project data,
 * reward, status code and attached files. A record starts with status code 0 and can take any of
 * the five status constants. isEditAble and getStatusTxt derive editability and the shown label
 * from that code. Implementing Serializable lets a whole record be carried as a serializable extra
 * in an Intent or Bundle.
 */
package com.ixtador.homeearn.apply.model;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import com.ixtador.homeearn.account.model.User;

import java.io.Serializable;

public class ApplyDetailModel extends BmobObject implements Serializable {

    /**
     * 0 待提交 1 待审核 2 审核中 3 审核成功 4 审核失败
     */
    public static final int APPLY_STATUS_INIT = 0;
    public static final int APPLY_STATUS_WAIT = 1;
    public static final int APPLY_STATUS_ING = 2;
    public static final int APPLY_STATUS_SUCCESS = 3;
    public static final int APPLY_STATUS_FAILED = 4;

    /**
     * The owning user; the list screen fetches records by matching this field against the current
     * user.
     */
    private User user;

    /**
     * A new record starts at APPLY_STATUS_INIT, which isEditAble counts as editable.
     */
    private int status = APPLY_STATUS_INIT;

    /**
     * 小图标
     */
    private BmobFile icon;

    /**
     * Stored and returned as given; no other code here reads it.
     */
    private BmobFile content;

    private String projectName;

    private String projectId;

    private String registerName, remark;

    private String uploadTime;

    private String statusHint;

    /**
     * The reward amount, which the list row shows with a leading plus sign.
     */
    private float money;

    private BmobFile image1;
    private BmobFile image2;
    private BmobFile image3;

    public void setContent(BmobFile content) {
        this.content = content;
    }

    public void setIcon(BmobFile icon) {
        this.icon = icon;
    }

    public void setImage1(BmobFile image1) {
        this.image1 = image1;
    }

    public void setImage2(BmobFile image2) {
        this.image2 = image2;
    }

    public void setImage3(BmobFile image3) {
        this.image3 = image3;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRegisterName(String registerName) {
        this.registerName = registerName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusHint(String statusHint) {
        this.statusHint = statusHint;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public BmobFile getImage1() {
        return image1;
    }

    public BmobFile getImage2() {
        return image2;
    }

    public BmobFile getImage3() {
        return image3;
    }

    public float getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusHint() {
        return statusHint;
    }

    public String getRegisterName() {
        return registerName;
    }

    public String getRemark() {
        return remark;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public User getUser() {
        return user;
    }

    public BmobFile getIcon() {
        return icon;
    }

    public BmobFile getContent() {
        return content;
    }

    /**
     * Returns true for INIT, WAIT and FAILED. It returns false for ING and SUCCESS, and for any
     * code outside 0 to 4.
     */
    public boolean isEditAble() {
        return status == APPLY_STATUS_FAILED || status == APPLY_STATUS_INIT || status == APPLY_STATUS_WAIT;
    }

    /**
     * Maps each of the five status codes to the label given in the constants' Javadoc. Any other
     * code leaves the initial empty string, so the row shows a blank status instead of failing.
     */
    public String getStatusTxt() {
        String statusTxt = "";
        switch (status) {
            case APPLY_STATUS_INIT:
                statusTxt = "待提交";
                break;
            case APPLY_STATUS_WAIT:
                statusTxt = "待审核";
                break;
            case APPLY_STATUS_ING:
                statusTxt = "审核中";
                break;
            case APPLY_STATUS_SUCCESS:
                statusTxt = "审核成功";
                break;
            case APPLY_STATUS_FAILED:
                statusTxt = "审核失败";
                break;
        }
        return statusTxt;
    }

}
