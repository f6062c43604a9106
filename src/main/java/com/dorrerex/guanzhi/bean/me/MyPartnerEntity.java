/*
 * A plain holder for one partner entry with a face string and a nickname, both returned exactly as
 * set.
 */
package com.dorrerex.guanzhi.bean.me;

/**
 * 合伙人
 */
public class MyPartnerEntity {
    private String face;
    private String nickname;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
