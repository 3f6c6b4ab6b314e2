package com.norrerio.sdk.bean;

/**
 * The network configuration read from the asset by SDKUtils.getNetworkBean.
 */
public class NetworkBean {
    private int type;
    /**
     * adType has a setter but no getter, so nothing reads it through this class.
     */
    private int adType;
    private String appId;
    private String appKey;
    private String unitId;
    /**
     * Compared as exact class names with getClass().getName(). Null or empty means the ad may show
     * on any activity.
     */
    private String showActivity;
    private String noShowActivity;
    /**
     * Seconds between shows. SdkExternalService multiplies this by 1000. Zero leaves only the
     * one-second check as a limit.
     */
    private int interval;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getShowActivity() {
        return showActivity;
    }

    public void setShowActivity(String showActivity) {
        this.showActivity = showActivity;
    }

    public String getNoShowActivity() {
        return noShowActivity;
    }

    public void setNoShowActivity(String noShowActivity) {
        this.noShowActivity = noShowActivity;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
