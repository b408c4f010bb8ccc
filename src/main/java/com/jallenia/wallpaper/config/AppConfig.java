package com.jallenia.wallpaper.config;

import com.jallenia.wallpaper.util.CommonUtil;

/**
 * The app's identity towards its server, handed out by Koin (AppInfoProviderImpl).
 */
public interface AppConfig {
    String getProjectId();

    String getAppClient();

    String getAppName();

    String getVersion();

    /** The channel the app reports: the one that the device's brand maps to. */
    static String getChannel() {
        return CommonUtil.INSTANCE.getRealChannel();
    }
}
