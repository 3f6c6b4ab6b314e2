package com.norrerio.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.norrerio.sdk.bean.NetworkBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SDKUtilsTest {

    /** Resources whose assets hold the given network config, or none when it is null. */
    public static Resources configResources(String config) throws IOException {
        // With a null config no path is added, so the asset is missing entirely.
        AssetManager assets = new AssetManager();
        if (config != null) {
            // A temporary zip laid out like an APK, with the config under assets/, which
            // addAssetPath can read.
            File apk = File.createTempFile("config", ".apk");
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                zip.putNextEntry(new ZipEntry("assets/" + Const.SOURCR_DATA));
                zip.write(config.getBytes("UTF-8"));
            }
            assets.addAssetPath(apk.getPath());
        }
        return new Resources(assets, null, null);
    }

    private static NetworkBean beanFrom(String config) throws IOException {
        final Resources resources = configResources(config);
        // Only getResources is replaced. Everything else goes to the application.
        return SDKUtils.getNetworkBean(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Resources getResources() {
                return resources;
            }
        });
    }

    @Test
    public void getNetworkBeanReadsEveryField() throws IOException {
        // Newlines and spaces in the JSON must be accepted. "at" is parsed, but the bean has no
        // getter to check it.
        NetworkBean bean = beanFrom("{\"t\": 3, \"at\": 1, \"aid\": \"a1\",\n \"akey\": \"k1\", \"uid\": \"u1\","
                + " \"ac\": \"com.game.Main\", \"nac\": \"com.game.Shop\", \"interval\": 45}");
        assertEquals(3, bean.getType());
        assertEquals("a1", bean.getAppId());
        assertEquals("k1", bean.getAppKey());
        assertEquals("u1", bean.getUnitId());
        assertEquals("com.game.Main", bean.getShowActivity());
        assertEquals("com.game.Shop", bean.getNoShowActivity());
        assertEquals(45, bean.getInterval());
    }

    @Test
    public void getNetworkBeanIsNullForMissingOrMalformedConfig() throws IOException {
        assertNull(beanFrom(null));
        // Truncated JSON gives null rather than an exception.
        assertNull(beanFrom("{\"t\": 1,"));
    }
}
