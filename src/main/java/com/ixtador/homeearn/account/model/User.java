/*
 * Extends the Bmob SDK user with app account data: avatar, contact and real name, cash-out
 * accounts, invite code, level and running money totals, each a private field behind a plain
 * setter and getter. AccountUtil reads the logged-in user back as this type, and its checks read
 * level, alipayNum and bankNumber.
 */
package com.ixtador.homeearn.account.model;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;

public class User extends BmobUser {

    private BmobFile avatar; // 用户头像
    private String cashPassword; // 资金密码
    private String phoneNum; // 手机号码
    private String realName; // 真实姓名

    private String bankKaiHuName; // 银行账户开户名
    private String bankName; // 银行账户名称
    private String bankNumber; // 银行账户卡号
    /**
     * AccountUtil.checkSetCashNum treats a cash-out account as set when either alipayNum or
     * bankNumber is non-empty. Only when both are null or empty does it send the user to
     * CashAccountActivity.
     */
    private String alipayNum; // 支付宝账号

    private String inviteCode; // 本人邀请码
    private String remark; // 备注信息
    /**
     * AccountUtil.isNormal counts a logged-in user as normal only when level is 0 or above, so a
     * negative value fails that check while the int default of 0 passes it.
     */
    private int level; // 用户等级

    /**
     * The money fields are floats with no unit, rounding or cross-field checks here, and nothing
     * in this class keeps balanceMoney, applyingMoney and the withdrawn totals consistent with
     * each other.
     */
    private float applyedMoney; // 已提现
    private float totalEarnMoney; // 累计收益
    private float applyingMoney; // 正在提现中
    private float balanceMoney; // 当前可提现余额
    private float submitCashSucMoney; // 提现成功金额
    private float applyedMoney2; // 已提现


    /**
     * Setters store the value as given with no validation, and every reference field accepts null;
     * getters return the stored value unchanged.
     */
    public void setAlipayNum(String alipayNum) {
        this.alipayNum = alipayNum;
    }

    public void setApplyedMoney(float applyedMoney) {
        this.applyedMoney = applyedMoney;
    }

    public void setApplyedMoney2(float applyedMoney2) {
        this.applyedMoney2 = applyedMoney2;
    }

    public void setApplyingMoney(float applyingMoney) {
        this.applyingMoney = applyingMoney;
    }

    public void setAvatar(BmobFile avatar) {
        this.avatar = avatar;
    }

    public void setBalanceMoney(float balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public void setBankKaiHuName(String bankKaiHuName) {
        this.bankKaiHuName = bankKaiHuName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setCashPassword(String cashPassword) {
        this.cashPassword = cashPassword;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubmitCashSucMoney(float submitCashSucMoney) {
        this.submitCashSucMoney = submitCashSucMoney;
    }

    public void setTotalEarnMoney(float totalEarnMoney) {
        this.totalEarnMoney = totalEarnMoney;
    }

    public String getCashPassword() {
        return cashPassword;
    }

    public BmobFile getAvatar() {
        return avatar;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRealName() {
        return realName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getBankKaiHuName() {
        return bankKaiHuName;
    }

    public String getAlipayNum() {
        return alipayNum;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getRemark() {
        return remark;
    }

    public int getLevel() {
        return level;
    }

    public float getApplyedMoney() {
        return applyedMoney;
    }

    public float getTotalEarnMoney() {
        return totalEarnMoney;
    }

    public float getApplyingMoney() {
        return applyingMoney;
    }

    public float getBalanceMoney() {
        return balanceMoney;
    }

    public float getSubmitCashSucMoney() {
        return submitCashSucMoney;
    }

    public float getApplyedMoney2() {
        return applyedMoney2;
    }
}
