/*
 * List item for a mixed photo and video adapter. getItemType returns the type it was built with,
 * meant as PHOTO (1) or VIDEO (2). The item carries either a URL string or a LocalMedia, depending
 * on the constructor used. The other field stays null until its setter fills it.
 */
package com.pelvario.baselibrary.activity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;

public class ViewPhotoVideoMultiEntity implements MultiItemEntity, Serializable {

    public static final int PHOTO = 1;
    public static final int VIDEO = 2;

    private int itemType;

    private String url;

    private LocalMedia media;

    /**
     * itemType is not checked, so any int passes through to getItemType.
     */
    public ViewPhotoVideoMultiEntity(int itemType, String url) {
        this.itemType = itemType;
        this.url = url;
    }

    /**
     * The url stays null here, so callers must use getMedia for items built this way.
     */
    public ViewPhotoVideoMultiEntity(int itemType, LocalMedia localMedia) {
        this.itemType = itemType;
        this.media = localMedia;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public LocalMedia getMedia() {
        return media;
    }

    public void setMedia(LocalMedia media) {
        this.media = media;
    }
}
