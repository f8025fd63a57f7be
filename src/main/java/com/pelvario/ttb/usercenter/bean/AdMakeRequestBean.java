/*
 * Request bean that adds no fields or methods to BaseRequestBean.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class AdMakeRequestBean extends BaseRequestBean {
}
