/*
 * Request with a new and an old pay password. The constructor takes the new one first, and since
 * both are plain strings the compiler cannot catch them swapped.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class ChangePayPwdRequestBean extends BaseRequestBean {
    private String newPwd;
    private String oldPwd;

    public ChangePayPwdRequestBean(String newPwd, String oldPwd) { this.newPwd = newPwd; this.oldPwd = oldPwd; }

    public String getNewPwd() { return newPwd; }
    public String getOldPwd() { return oldPwd; }
}
