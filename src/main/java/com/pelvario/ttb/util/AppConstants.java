/*
 * Groups fixed values under two nested holders: EventNames, a set of lowercase
 * underscore-separated strings, and ImageCodes, four int modes numbered 1 to 4. Every member is
 * static final and needs no instance. Each is a compile-time constant, so the Java compiler copies
 * its value into referencing classes, and changing a value only takes effect in code that is
 * recompiled against it.
 */
package com.pelvario.ttb.util;

public class AppConstants {
    public AppConstants() {
    }

    /**
     * Strings are compared by value wherever they are matched, so the string itself, not the field
     * name, is what identifies an event.
     */
    public static class EventNames {
        public static final String deviceBannerDeleteEvent = "usercenter_device_banner_delete";
        public static final String goodsDetailEvent = "index_goods_detail";
        public static final String advertSelectEvent = "index_goods_advert_select";
        public static final String userCenterMineInfoEvent = "usercenter_mine_info";
        public static final String shopcartTotalMoneyEvent = "shopcart_total_money";
        public static final String userCenterMineInfoReferEvent = "usercenter_mine_info_refer";
        public static final String advertAddSuccessEvent = "advert_add_success";
        public static final String advertAddFailureEvent = "advert_add_failure";
        public static final String advertAddProgressEvent = "advert_add_progress";
        /**
         * The four upload_file values cover progress, cancel, failure and success. The ui_ value
         * on the next line carries upload progress under a separate string.
         */
        public static final String uploadFileProgressEvent = "upload_file_progress";
        public static final String uploadFileCancelEvent = "upload_file_cancel";
        public static final String uploadFileFailureEvent = "upload_file_failure";
        public static final String uploadFileSuccessEvent = "upload_file_success";
        public static final String uiUploadFileProgressEvent = "ui_upload_file_progress";
        public static final String headUploadImageSuccessEvent = "head_upload_image_successs";
        public static final String userInfoHeadUploadImageSuccessEvent = "userinfo_head_upload_image_successs";
        public static final String deviceAddImageSuccessEvent = "device_add_image_successs";
        public static final String deviceBannerImageSuccessEvent = "device_banner_image_successs";
        public static final String locationSuccessEvent = "location_success";
        public static final String deviceBannerImageDoneEvent = "device_banner_image_successs";
        public static final String businessLicenseUploadImageSuccessEvent = "business_license_upload_image_successs";
        public static final String adMakeAddLocalMediaEvent = "ad_make_add_local_media";
        public static final String adMakeUploadResourceSuccessEvent = "ad_make_upload_resource_success";
        public static final String wxEntryActivityFinishEvent = "wxentry_activity_finish";
    }

    /**
     * Plain ints 1 to 4 with no range check. Any code that switches on these modes must handle
     * other int values itself.
     */
    public static class ImageCodes {
        public static final int modeOne = 1;
        public static final int modeTwo = 2;
        public static final int modeThree = 3;
        public static final int modeFour = 4;
    }
}
