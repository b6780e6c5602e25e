/*
 * Gathers the SDK keys, the default SharedPreferences file name and the string keys shared across
 * classes; SharedPreferencesUtil, for example, stores the channel ID under SHARE_CHANEEL_ID and
 * the ad flag under SHARE_IS_ADV_OPEN.
 */
package com.ixtador.library.base;

/**
 * App一些常量
 */
public class AppConstant {

    public final static String BMOB_APP_ID = "YOUR_BMOB_APP_ID";

    public final static String MOB_APP_KEY = "YOUR_MOB_APP_KEY";//Mob key

    public final static String MOB_APP_SECRET = "YOUR_MOB_APP_SECRET";// Mob Secret

    public static final String DEFAULT_SHARED_NAME = "TAJLibraryXmlData";// 默认Shared文件名

    public static final String KEY_WEBVIEW_TITLE = "key_webview_title";//webview的Title
    public static final String KEY_WEBVIEW_URL = "key_webview_url";//webview 的URL

    public static final String SHARE_IS_ADV_OPEN = "share_is_adv_open";//boolean 广告是否开启

    /**
     * The constant name and its value are spelled differently; only the value is used as the
     * stored key.
     */
    public static final String SHARE_CHANEEL_ID = "share_channel_id";

    public static final String KEY_PROJECT_ID = "key_project_id";

    public static final String KEY_APPLY_DETAIL = "key_apply_detail";

    public static final String KEY_BANK_NAME = "key_bank_name";

}
