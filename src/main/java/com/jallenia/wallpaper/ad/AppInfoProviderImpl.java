/*
 * Supplies app identity values for AppConfig. The app client and project id are read once from
 * Koin properties in the constructor, so Koin must already be running when this object is built.
 * The app name is read from string resources on each call, and the version is a fixed literal.
 */
package com.jallenia.wallpaper.ad;

import android.content.Context;

import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.config.AppConfig;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * 应用信息提供者实现
 */
public final class AppInfoProviderImpl implements AppConfig, KoinComponent {
    private final Context context;
    private final String appClient;
    private final String projectId;

    public AppInfoProviderImpl(Context context) {
        this.context = context;
        // A missing property falls back to the empty string. The cast assumes that any value that
        // is set is a String.
        this.appClient = (String) getKoin().getProperty("appClient", "");
        this.projectId = (String) getKoin().getProperty("projectId", "");
    }

    @Override
    public String getProjectId() {
        return this.projectId;
    }

    @Override
    public String getAppClient() {
        return this.appClient;
    }

    @Override
    public String getAppName() {
        String string = this.context.getString(R.string.app_name);
        return string;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public String getVersion() {
        return "1.2.1";
    }
}
