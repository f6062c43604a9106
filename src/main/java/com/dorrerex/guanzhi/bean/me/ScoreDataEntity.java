/*
 * Holds an info message, an int status and seven score-related strings; there is no logic beyond
 * getters and setters, so reading any value returns what was last set, or the Java default if
 * nothing was.
 */
package com.dorrerex.guanzhi.bean.me;

public class ScoreDataEntity {
    private String info;
    /**
     * status is the only int field, so if it is never set it reads as 0 rather than null.
     */
    private int status;
    /**
     * All score values are strings; adding two of them, say "10" and "5", concatenates to "105"
     * unless they are parsed first.
     */
    private String return_score;
    private String score_dynamic;
    private String score_share;
    private String count_share;
    private String register_score;
    private String recommend_score;
    /**
     * score_scale is also text, so using it in a calculation needs parsing and a null check.
     */
    private String score_scale;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReturn_score() {
        return return_score;
    }

    public void setReturn_score(String return_score) {
        this.return_score = return_score;
    }

    public String getScore_dynamic() {
        return score_dynamic;
    }

    public void setScore_dynamic(String score_dynamic) {
        this.score_dynamic = score_dynamic;
    }

    public String getScore_share() {
        return score_share;
    }

    public void setScore_share(String score_share) {
        this.score_share = score_share;
    }

    public String getCount_share() {
        return count_share;
    }

    public void setCount_share(String count_share) {
        this.count_share = count_share;
    }

    public String getRegister_score() {
        return register_score;
    }

    public void setRegister_score(String register_score) {
        this.register_score = register_score;
    }

    public String getRecommend_score() {
        return recommend_score;
    }

    public void setRecommend_score(String recommend_score) {
        this.recommend_score = recommend_score;
    }

    public String getScore_scale() {
        return score_scale;
    }

    public void setScore_scale(String score_scale) {
        this.score_scale = score_scale;
    }
}
