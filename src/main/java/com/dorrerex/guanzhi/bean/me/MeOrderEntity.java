/*
 * Holds six string values, notpay through hot_line, with plain getters and setters and no other
 * logic, so each value is stored and returned exactly as given.
 */
package com.dorrerex.guanzhi.bean.me;

public class MeOrderEntity {
    /**
     * These fields are strings rather than numbers, so a caller showing or comparing them must
     * parse them and handle null or non-numeric text.
     */
    private String notpay;
    private String notdeliver;
    private String notrecive;
    private String notevaluate;
    private String refund;
    private String hot_line;

    public String getNotpay() {
        return notpay;
    }

    public void setNotpay(String notpay) {
        this.notpay = notpay;
    }

    public String getNotdeliver() {
        return notdeliver;
    }

    public void setNotdeliver(String notdeliver) {
        this.notdeliver = notdeliver;
    }

    public String getNotrecive() {
        return notrecive;
    }

    public void setNotrecive(String notrecive) {
        this.notrecive = notrecive;
    }

    public String getNotevaluate() {
        return notevaluate;
    }

    public void setNotevaluate(String notevaluate) {
        this.notevaluate = notevaluate;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getHot_line() {
        return hot_line;
    }

    public void setHot_line(String hot_line) {
        this.hot_line = hot_line;
    }
}
