/*
 * Profile update body with a name and an image. The one-argument form sets only image; name can be
 * added later by setter, but image has no setter.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class UpdateInfoRequestBean extends BaseRequestBean {
    private String name;
    private String image;

    public UpdateInfoRequestBean() {}
    public UpdateInfoRequestBean(String image) { this.image = image; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage() { return image; }
}
