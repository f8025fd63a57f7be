/*
 * Feedback body posted by submitFeedback; its only field, opinions, stays null until setOpinions
 * is called.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

/**
 * feedback request bean
 */

public class FeedBackRequestBean extends BaseRequestBean {
    private String opinions;

    public String getOpinions() {
        return opinions;
    }

    public void setOpinions(String opinions) {
        this.opinions = opinions;
    }
}
