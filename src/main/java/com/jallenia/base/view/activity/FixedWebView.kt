/*
 * Builds a WebView whose three constructors all pass their context through createConfigContext
 * first. On API levels below 23, the view therefore gets a context made from a fresh, default
 * Configuration rather than the caller's own.
 */
package com.jallenia.base.view.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class FixedWebView : WebView {

    companion object {
        // Android 6.0 以下使用新的 Configuration 创建 Context
        private fun createConfigContext(context: Context): Context {
            // From API 23 on, the caller's context is returned unchanged.
            if (Build.VERSION.SDK_INT >= 23) {
                return context
            }
            val configuration = Configuration()
            return context.createConfigurationContext(configuration)
        }
    }

    constructor(context: Context) : super(createConfigContext(context))

    constructor(context: Context, attrs: AttributeSet) :
            super(createConfigContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(createConfigContext(context), attrs, defStyle)

}
