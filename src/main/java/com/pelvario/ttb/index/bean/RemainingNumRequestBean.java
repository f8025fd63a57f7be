/*
 * Request body with no fields of its own, so only the inherited signature is written.
 */
package com.pelvario.ttb.index.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class RemainingNumRequestBean extends BaseRequestBean {
}
