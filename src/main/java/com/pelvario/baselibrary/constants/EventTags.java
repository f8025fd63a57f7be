/*
 * String tags and payload keys for in-app event broadcasts, grouped by feature in nested classes.
 * A sender and a receiver must use the same constant to meet.
 */
package com.pelvario.baselibrary.constants;

/**
 * 广播事件标签
 */
public final class EventTags {

    public static final String CLASS_NAME = "com.pelvario.baselibrary.a.d";

    /**
     * 收藏成功
     */
    public static class CollectTags {

        public static final String ADD_COLLECT_TAG = "tag_add_collect";
        public static final String ADD_COLLECT_KEY = "key_add_collect";
    }

    /**
     * 取消收藏成功
     */
    public static final String DELETE_COLLECT_TAG = "tag_delete_collect";
    /**
     * The delete pair is declared on the outer class, not inside CollectTags, so callers reference
     * it as EventTags.DELETE_COLLECT_KEY.
     */
    public static final String DELETE_COLLECT_KEY = "key_delete_collect";

    /**
     * CMS 模块事件
     */
    public static class CmsTags {

        /**
         * CMS城市选择事件
         */
        public static final String CMS_CITY_SELECTED_TAG = "tag_cms_city_selected";

        /**
         * CMS预览页事件
         */
        public static final String CMS_PAGE_PREVIEW_TAG = "tag_cms_page_preview";

    }

}
