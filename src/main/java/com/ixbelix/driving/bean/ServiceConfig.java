/*
 * Keeps a sorted registry of server environments and works out which one is current. The static
 * initializer collects each static field whose declared type is exactly ServiceConfig and sorts
 * them by order. getCurrentServiceConfig builds a CurrentServiceConfig from one of two sources.
 * When the preference save flag is set, it reads stored preferences; otherwise it uses the public
 * static overrides, with the release entry as fallback. Only the second result is cached, until
 * reset() clears it. getServiceConfigs hands out copies, so callers cannot alter the registry
 * entries.
 */
package com.ixbelix.driving.bean;

import android.text.TextUtils;

import com.ixbelix.driving.ui.utils.SPUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServiceConfig {

    /**
     * Cached result, filled only by the non-preference branch of getCurrentServiceConfig and
     * cleared by reset().
     */
    private static CurrentServiceConfig CURRENT_SERVICE_CONFIG;

    public static final ServiceConfig RELEASE = new ServiceConfig(1, "正式", "release",
            "pro", "http://api.driving.example/", "http://api.driving.example/");

    public static final ServiceConfig DEBUG = new ServiceConfig(2, "测试", "debug",
            "dev", "http://api.driving.example/", "http://api.driving.example/");

    private static final List<ServiceConfig> SERVICE_CONFIGS = new ArrayList<>();
    /**
     * Overrides for the cached config; null means use the default entry's value. Changing them
     * after the cache is built has no effect until reset() is called.
     */
    public static String TOTAL_SERVICE_TAG;
    public static String API_SERVICE_TAG;
    public static String H5_SERVICE_TAG;
    public static String API;
    public static String H5;

    static {
        // getDeclaredFields also returns instance fields and CURRENT_SERVICE_CONFIG, but the
        // exact-type check keeps only RELEASE and DEBUG. CURRENT_SERVICE_CONFIG is declared as the
        // subclass type, so it fails that check.
        Field[] fields = ServiceConfig.class.getDeclaredFields();
        for (Field field : fields) {
            if (field.getType() == ServiceConfig.class) {
                try {
                    ServiceConfig val = (ServiceConfig) field.get(null);
                    SERVICE_CONFIGS.add(val);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Ascending by order: RELEASE (1) comes before DEBUG (2), since 1 - 2 is negative.
        Collections.sort(SERVICE_CONFIGS, (o1, o2) -> o1.order - o2.order);
    }

    /**
     * The next getCurrentServiceConfig call rebuilds from the current overrides or preferences.
     */
    public static void reset() {
        CURRENT_SERVICE_CONFIG = null;
    }

    /**
     * 获取当前服务器
     */
    public static CurrentServiceConfig getCurrentServiceConfig() {
        if (CURRENT_SERVICE_CONFIG == null) {
            final boolean saveLoca = SPUtils.INSTANCE.getBoolean(SpConstants.SP_KEY_SAVE_LOCA,false);
            final ServiceConfig defaultServiceConfig = getDefaultServiceConfig();
            // This branch returns without storing into the cache, so each call re-reads
            // preferences and returns a new object.
            if (saveLoca){
                final SPUtils spUtils = SPUtils.INSTANCE;
                CurrentServiceConfig currentServiceConfig = new CurrentServiceConfig();
                currentServiceConfig.pushTag = defaultServiceConfig.pushTag;
                currentServiceConfig.apiUrl = spUtils.getString(SpConstants.SP_KEY_API, defaultServiceConfig.apiUrl);
                currentServiceConfig.h5Url = spUtils.getString(SpConstants.SP_KEY_H5, defaultServiceConfig.h5Url);
                // Missing stored tags become empty strings here, unlike the other branch, which
                // falls back to the default serviceTag.
                currentServiceConfig.totalServiceTag = spUtils.getString(SpConstants.SP_KEY_TOTAL_SERVICE_TAG, "");
                currentServiceConfig.apiServiceTag = spUtils.getString(SpConstants.SP_KEY_API_SERVICE_TAG, "");
                currentServiceConfig.h5ServiceTag = spUtils.getString(SpConstants.SP_KEY_h5_SERVICE_TAG, "");
                return currentServiceConfig;
            }

            CurrentServiceConfig currentServiceConfig = new CurrentServiceConfig();
            currentServiceConfig.pushTag = defaultServiceConfig.pushTag;
            currentServiceConfig.apiUrl = API != null ? API : defaultServiceConfig.apiUrl;
            currentServiceConfig.h5Url = H5 != null ? H5 : defaultServiceConfig.h5Url;
            currentServiceConfig.totalServiceTag = TOTAL_SERVICE_TAG != null ? TOTAL_SERVICE_TAG :  defaultServiceConfig.serviceTag;
            currentServiceConfig.apiServiceTag = API_SERVICE_TAG != null ? API_SERVICE_TAG :  defaultServiceConfig.serviceTag;
            currentServiceConfig.h5ServiceTag = H5_SERVICE_TAG != null ? H5_SERVICE_TAG :  defaultServiceConfig.serviceTag;

            CURRENT_SERVICE_CONFIG = currentServiceConfig;
        }
        return CURRENT_SERVICE_CONFIG;
    }

    private static ServiceConfig getDefaultServiceConfig() {
        ServiceConfig defaultServiceConfig = null;
        // There is no break, so the last entry tagged "release" wins; with the current entries
        // that is RELEASE. DEBUG is returned only if none match.
        for (ServiceConfig val : SERVICE_CONFIGS) {
            if (val.serviceTag.equals("release")) {
                defaultServiceConfig = val;
            }
        }
        return defaultServiceConfig == null ? DEBUG : defaultServiceConfig;
    }

    /**
     * The copies do not carry the check flag, so it is false in every returned copy.
     */
    public static List<ServiceConfig> getServiceConfigs() {
        List<ServiceConfig> serviceConfigs = new ArrayList<>();
        for (ServiceConfig val : SERVICE_CONFIGS) {
            serviceConfigs.add(val.copy());
        }
        return serviceConfigs;
    }

    private int order;
    public String serviceName;  // 服务名称，正式，测试
    public String serviceTag;   // 服务标示
    public String pushTag;      // 推送的标示
    public String h5Url;        // H5 的服务 url
    public String apiUrl;       // api 的服务 url
    public boolean check;

    public ServiceConfig() {
    }

    /**
     * Note the parameter order: h5Url comes before apiUrl.
     */
    public ServiceConfig(int order, String serviceName, String serviceTag, String pushTag, String h5Url, String apiUrl) {
        this.order = order;
        this.serviceName = serviceName;
        this.serviceTag = serviceTag;
        this.pushTag = pushTag;
        this.h5Url = h5Url;
        this.apiUrl = apiUrl;
    }

    /**
     * True when either URL is null or empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(h5Url) || TextUtils.isEmpty(apiUrl);
    }

    public ServiceConfig copy() {
        ServiceConfig config = new ServiceConfig();
        config.order = order;
        config.serviceName = serviceName;
        config.serviceTag = serviceTag;
        config.pushTag = pushTag;
        config.h5Url = h5Url;
        config.apiUrl = apiUrl;
        return config;
    }
}
