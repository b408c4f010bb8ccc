package com.jallenia.base.base

import androidx.databinding.ViewDataBinding

/** Base of the splash screens: a full-screen [BaseActivity] whose content runs under the status bar. */
abstract class SplashBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseActivity<VM, DB>() {

    override fun initStatusBar() {
        // False gives light status bar text over the splash's content.
        setupStatusBar(false)
    }
}
