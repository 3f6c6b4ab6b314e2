/*
 * Static helpers that find the current unpaused activity by reflection, read the bundled config
 * asset as text, and parse that text into a NetworkBean. getNetworkBean calls getAssetString,
 * strips the text and maps short JSON keys onto bean fields. The helpers report failures by
 * printing the stack trace and returning null. checkActivity ignores its argument and always
 * returns false.
 */
package com.norrerio.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.norrerio.sdk.bean.NetworkBean;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKUtils {

    /**
     * 检查视频插屏广告展示页面 (always returns false)
     */
    public static boolean checkActivity(String activityName) {
        return false;
    }

    public static Activity getActivity() {
        Class activityThreadClass = null;
        try {
            activityThreadClass = Class.forName("android.app.ActivityThread");
            // Reads the process's ActivityThread and its hidden mActivities map of activity
            // records by reflection.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            // Returns the first record whose paused flag is false. If several activities are
            // unpaused, the one returned depends on the map's iteration order; if all are paused,
            // the result is null.
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
            return null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAssetString(Context context) {
        String msg = null;
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(Const.SOURCR_DATA);
            // The buffer is sized from available() and filled by a single read, and the bytes are
            // decoded with the platform default charset.
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            msg = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return msg;
    }

    /**
     * 获取网络参数实例
     */
    public static NetworkBean getNetworkBean(Context context) {
        String data = getAssetString(context);
        LogUtil.i(Const.LOG_TAG,"data:" + data);
        // A missing asset or an empty one yields null.
        if (!TextUtils.isEmpty(data)) {
            try {
                // Removes all newlines and spaces, including those inside string values, so
                // "ac":"Main Activity" becomes "MainActivity".
                JSONObject json = new JSONObject(data.replaceAll("\n", "").replace(" ", ""));
                // Missing keys do not throw: optInt gives 0 and optString gives an empty string.
                // So {"t":3,"at":1} gives type 3 and ad type 1 (interstitial), with an interval of
                // 0.
                int type = json.optInt("t");
                int adType = json.optInt("at");
                String appId = json.optString("aid");
                String appKey = json.optString("akey");
                String unitId = json.optString("uid");
                String showActivity = json.optString("ac");
                String noShowActivity = json.optString("nac");
                int interval = json.optInt("interval");

                NetworkBean bean = new NetworkBean();
                bean.setType(type);
                bean.setAdType(adType);
                bean.setAppId(appId);
                bean.setAppKey(appKey);
                bean.setUnitId(unitId);
                bean.setShowActivity(showActivity);
                bean.setNoShowActivity(noShowActivity);
                bean.setInterval(interval);
                return bean;
            } catch (JSONException e) {
                // Malformed JSON is logged and falls through to return null.
                e.printStackTrace();
            }
        }
        return null;
    }

}
