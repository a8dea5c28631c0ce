/*
 * String constants for stored settings. The SP_KEY_ entries name preference keys; ServiceConfig
 * reads the API, H5, tag and save-flag keys. The TT_ORDER_TYPE pair are plain values.
 */
package com.ixbelix.driving.bean;

public class SpConstants {

    public final static String TT_ORDER_TYPE_SIGN = "sign";
    public final static String TT_ORDER_TYPE_TASK = "task";
    public final static String SP_KEY_API ="sp_key_api";
    public final static String SP_KEY_h5_SERVICE_TAG ="sp_key_h5_service_tag";
    public final static String SP_KEY_API_SERVICE_TAG ="sp_key_api_service_tag";
    public final static String SP_KEY_TOTAL_SERVICE_TAG ="sp_key_total_service_tag";
    /**
     * When true, ServiceConfig rebuilds from the stored API, H5 and tag keys on every call.
     */
    public final static String SP_KEY_SAVE_LOCA ="sp_key_save_loca";
    public final static String SP_KEY_H5 ="sp_key_h5";
    public final static String SP_KEY_PUSH_TAG = "sp_key_push_tag";
    public final static String SP_KEY_SECRET = "sp_key_secret";
    public final static String SP_KEY_DK_COUNT = "sp_key_dk_count";
    public final static String SP_KEY_DK_SHOW = "sp_key_dk_show";
}
