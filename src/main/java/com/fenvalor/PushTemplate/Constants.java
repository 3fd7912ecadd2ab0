/*
 * Literal string names used as keys and markers by the push-template package; each field holds
 * only its text, and nothing here reads or checks them.
 */
package com.fenvalor.PushTemplate;

public class Constants {
    /**
     * The value contains "carousel_img", the substring Utils matches when collecting carousel
     * images, so a bundle key with exactly this name would be collected as well.
     */
    public static String IMAGE_LIST = "carousel_img_list";
    public static String DEEPLINK_LIST = "carousel_dl_list";
    public static String DEEP_LINK_KEY = "fenvalor_dl";
    public static String CAROUSEL_IMAGE_LINK = "fenvalor_carousel_dl";
    public static String CAROUSEL_CURRENT = "carousel_current";
    public static String CAROUSEL_FROM = "carousel_from";
    public static String EXTRAS_FROM = "extras_from";
    public static String NOTIFICATION_ID = "fenvalor_noti_id";
    public static String FENVALOR_FROM = "FenvalorSdkPushService";
    public static String FENVALOR_FROM_KEY= "fenvalor_from";
    public static String KEY_REQUEST_CODES = "requestCodes";
    public static String RIGHT_SWIPE = "right_swipe";
    public static String KEY_CLICKED_STAR = "clickedStar";
    public static String KEY_CLICKED_IMAGE_CAROUSEL = "clickedImageCarousel";
}
