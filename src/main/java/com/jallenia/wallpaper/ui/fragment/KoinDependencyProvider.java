/*
 * Resolves an AppConfig from the Koin root scope of the given component, passing along the stored
 * qualifier and parameter function. Each invoke does a fresh lookup. Any caching is left to the
 * caller, such as the Lazy in MainAdFragment that wraps this provider.
 */
package com.jallenia.wallpaper.ui.fragment;

import com.jallenia.wallpaper.config.AppConfig;
import kotlin.jvm.functions.Function0;
import org.koin.core.component.KoinComponent;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

public final class KoinDependencyProvider extends Lambda<AppConfig> implements Function0<AppConfig> {

    final KoinComponent koinComponent;
    final Qualifier qualifier;
    final Function0 parameters;

    public KoinDependencyProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final AppConfig invoke() {
        return (AppConfig) this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppConfig.class), this.qualifier, this.parameters);
    }
}
