/*
 * Holds one project record as a Bmob cloud object. Extending BmobObject lets the Bmob SDK map
 * these private fields to table columns by name. Each field has a plain getter and setter with no
 * checks or conversion. The icon and the content are held as BmobFile references, not as loaded
 * data, and endTime stays a raw string that is never parsed here.
 */
package com.ixtador.homeearn.project.mode;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class ProjectModel extends BmobObject {

    private int completeCount;
    private BmobFile content;
    private String endTime;
    private BmobFile icon;
    /**
     * Amount held as a float, so decimal values may not be exact; the class does no rounding.
     */
    private float money;
    private String projectDes;
    private String projectHint;
    /**
     * A separate string from the object ID that BmobObject itself carries; nothing here ties the
     * two together.
     */
    private String projectId;
    private String projectName;
    /**
     * Stored as given, with no URL check.
     */
    private String startUrl;
    private int status;
    private int type;

    public void setCompleteCount(final int completeCount) {
        this.completeCount = completeCount;
    }

    public void setContent(final BmobFile content) {
        this.content = content;
    }

    public void setEndTime(final String endTime) {
        this.endTime = endTime;
    }

    public void setIcon(final BmobFile icon) {
        this.icon = icon;
    }

    public void setMoney(final float money) {
        this.money = money;
    }

    public void setProjectDes(final String projectDes) {
        this.projectDes = projectDes;
    }

    public void setProjectHint(final String projectHint) {
        this.projectHint = projectHint;
    }

    public void setProjectId(final String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(final String projectName) {
        this.projectName = projectName;
    }

    public void setStartUrl(final String startUrl) {
        this.startUrl = startUrl;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    public BmobFile getIcon() {
        return icon;
    }

    public BmobFile getContent() {
        return content;
    }

    public float getMoney() {
        return money;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public String getProjectDes() {
        return projectDes;
    }

    public String getProjectHint() {
        return projectHint;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartUrl() {
        return startUrl;
    }
}
