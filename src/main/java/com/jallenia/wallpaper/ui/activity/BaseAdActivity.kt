package com.jallenia.wallpaper.ui.activity

import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel

/**
 * Base of the screens that carry ads: a [BaseActivity] whose ads come through its ad bridge
 * (loadAd and the ad manager).
 */
abstract class BaseAdActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseActivity<VM, DB>()
