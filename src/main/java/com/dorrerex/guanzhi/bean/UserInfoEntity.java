/*
 * User profile whose fields are all Strings, counts included. LoginEntity receives it as its data
 * object, so one login reply yields uid, token and the profile together.
 */
package com.dorrerex.guanzhi.bean;

/**
 * 用户信息
 */
public class UserInfoEntity {
    private String uid;
    private String nickname;
    /**
     * The profile carries its own token next to uid, so a caller holding a UserInfoEntity needs no
     * separate TokenEntity to read it.
     */
    private String token;
    private String sign;
    /**
     * sex is text, so checks against a code must use equals, not ==.
     */
    private String sex;
    private String mobile;
    private String face;
    /**
     * level and score look numeric but compare as text, where "10" sorts before "9". Parse them
     * before comparing or adding.
     */
    private String level;
    private String score;
    /**
     * message_count is a string. To show it as a number, parse it first. A null value makes
     * Integer.parseInt throw.
     */
    private String message_count;
    private String system_message;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMessage_count() {
        return message_count;
    }

    public void setMessage_count(String message_count) {
        this.message_count = message_count;
    }

    public String getSystem_message() {
        return system_message;
    }

    public void setSystem_message(String system_message) {
        this.system_message = system_message;
    }
}
