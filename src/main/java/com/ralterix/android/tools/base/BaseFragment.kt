package com.ralterix.android.tools.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.base.createViewModel

/**
 * Base of the tools' pages: inflates the layout passed as argument "layoutResID" (else
 * [getLayoutId]), creates the view model named by [VM] into [mViewModel] and runs initView,
 * initDataObserver and loadData once the view is made. Argument "isDark" is [getDarkFront].
 */
abstract class BaseFragment<VM : BaseViewModel<*>> : Fragment() {

    lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    open fun loadData() {}

    fun getDarkFront(): Boolean = arguments?.getBoolean("isDark") ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(arguments?.getInt("layoutResID", getLayoutId()) ?: getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initDataObserver, so observers find the views set up. loadData runs
        // last, after the observers are in place.
        mViewModel = createViewModel(javaClass)
        initView()
        initDataObserver()
        loadData()
    }
}
