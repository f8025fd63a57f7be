/*
 * Keys for Intent extras passed between screens. The receiver looks each value up by the exact
 * string the sender used, so both sides must share the same constant.
 */
package com.pelvario.baselibrary.constants;

public final class IntentExtras {

    public static final String CLASS_NAME = "com.pelvario.baselibrary.a.a";

    public static final String EXTRA_MID = "mid";
    public static final String EXTRA_JUMP_TYPE = "jump_type";
    public static final String EXTRA_IS_JUMP_HOME = "isJumpHome";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_WEB_URL = "web_url";
    public static final String EXTRA_IS_FINISH = "is_finish";
    public static final String EXTRA_CMS_LOCATION_FROM_ID = "key_bundle_cms_location_from_id";

}
