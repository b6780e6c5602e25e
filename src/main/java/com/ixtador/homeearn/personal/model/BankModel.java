package com.ixtador.homeearn.personal.model;

/**
 * 银行卡model
 */
public class BankModel {
}
