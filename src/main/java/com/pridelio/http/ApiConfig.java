/*
 * Loads the map from host key to base URL out of the app's properties asset once, then hands every
 * later caller the same cached map.
 */
package com.pridelio.http;

import com.pridelio.mall.BaseMallApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The base URL of each host key, read from the app's assets/api_config.properties.
 */
public class ApiConfig {

    private static Map<String, String> apiConfig;

    public static synchronized Map<String, String> getApiConfig() {
        if (apiConfig == null) {
            Properties properties = new Properties();
            try (InputStream in = BaseMallApp.getApp().getAssets().open("api_config.properties")) {
                properties.load(in);
            } catch (IOException e) {
                // An unreadable file throws IllegalStateException and leaves apiConfig null, so
                // the next call tries the load again; getApp must already be set by
                // BaseMallApp.init.
                throw new IllegalStateException("api_config.properties", e);
            }
            apiConfig = new HashMap<>();
            for (String key : properties.stringPropertyNames()) {
                apiConfig.put(key, properties.getProperty(key));
            }
        }
        return apiConfig;
    }
}
