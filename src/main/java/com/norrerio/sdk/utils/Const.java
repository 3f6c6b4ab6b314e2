/*
 * Shared constants for the mediation SDK: the log tag and debug switch, error codes 1001 to 1004
 * with messages, storage and asset names, serverExtras keys, platform type ids and ad-style ids.
 * The fields are static, and apart from the platform and style ids they are not final.
 */
package com.norrerio.sdk.utils;

public class Const {
    public static String LOG_TAG = "MEDIATION_SDK";
    public static boolean DEBUG =  true;


    /**
     * error code
     */
    public static int STATUS_NO_FILLED = 1001;
    public static int STATUS_NET_ERROR = 1002;
    public static int STATUS_UNIT_ERROR = 1003;
    /**
     * ToutiaoManager reports every load error with this code whatever the network's own code is;
     * it has no matching message constant.
     */
    public static int STATUS_OTHER_ERROR = 1004;

    /**
     * error msg
     */
    public static String STATUS_NO_FILLED_MSG = "no filled!";
    public static String STATUS_NET_ERROR_MSG = "network error!";
    public static String STATUS_UNIT_ERROR_MSG = "unit error!";

    public static String KEY_SPU_NAME = "SPU_MP_EXTERNAL";
    public static String KEY_CAP_TIME = "KEY_CAP_TIME";
    /**
     * The asset opened by SDKUtils.getAssetString, whose JSON text getNetworkBean parses.
     */
    public static String SOURCR_DATA = "mpexternal.dat";

    /**
     * key
     */
    public static String KEY_APPID = "app_id";
    /**
     * ToutiaoManager needs both app_id and unit_id to be present, while UpArpuManager reads each
     * of the three keys only if it is there.
     */
    public static String KEY_APPKEY = "app_key";
    public static String KEY_UNITID = "unit_id";


    /**
     * 平台
     */
    public static final int MEDIATION_TYPE_UPARPU = 1;
    /**
     * These type ids match the "t" value that getNetworkBean reads; for example, a "t" of 3 means
     * Toutiao.
     */
    public static final int MEDIATION_TYPE_GDT = 2;
    public static final int MEDIATION_TYPE_TOUTIAO = 3;
    public static final int MEDIATION_TYPE_OPPO = 4;

    /**
     * 广告样式
     */
    public static final int MEDIATION_AT_INTERSTITIAL = 1; //插屏
    public static final int MEDIATION_AT_VIDEO = 2; //视频

}
