package com.ralterix.android.tools.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Base of the tools' screens: shows the layout its starter passed as "layoutResID" (else
 * [getLayoutId]), takes the status bar font from "darkID" into [darkFront], creates the view model
 * of [getViewModel] and runs initView and initDataObserver. A CoroutineScope tied to the screen.
 */
abstract class BaseLibActivity<VM : BaseViewModel<*>> : AppCompatActivity(), CoroutineScope {

    lateinit var mViewModel: VM

    var darkFront = false
        private set

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun getViewModel(): Class<VM>

    abstract fun initDataObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // darkFront is set before setContentView and initView, so both can read it.
        darkFront = intent.getBooleanExtra("darkID", false)
        setContentView(intent.getIntExtra("layoutResID", getLayoutId()))
        // The view model exists before initView and initDataObserver run.
        mViewModel = ViewModelProvider(this)[getViewModel()]
        initView()
        initDataObserver()
    }

    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }
}
