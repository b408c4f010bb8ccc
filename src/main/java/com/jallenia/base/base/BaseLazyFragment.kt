package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app's pages: inflates [getLayoutId] into [binding], creates the view model named by
 * [VM] into [viewModel], runs initVar, initView, initDataObserver and initData when the view is
 * made, and [lazyLoadData] once, when the page first becomes the resumed one (at once when
 * [isLazyLoad] is false). A CoroutineScope tied to the page's lifecycle.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment(),
    CoroutineScope {

    lateinit var binding: DB
    lateinit var viewModel: VM

    // The pages reach the binding and the view model under these names too.
    val mDataBinding: DB get() = binding
    val dataBinding: DB get() = binding
    val mBinding: DB get() = binding
    val mViewBind: DB get() = binding
    val mViewBinding: DB get() = binding
    val mViewModel: VM get() = viewModel
    /**
     * Reset when the view is destroyed, so a page whose view is made again loads again.
     */
    private var loaded = false

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    protected abstract fun getLayoutId(): Int

    protected open fun initVar() {}

    protected open fun initView() {}

    protected open fun initDataObserver() {}

    open fun initData() {}

    open fun lazyLoadData() {}

    open fun isLazyLoad(): Boolean = true

    /** True registers the page with EventBus for its @Subscribe methods. */
    open fun regEvent(): Boolean = false

    open fun onRefreshFinished() {}

    /**
     * isVisible also needs the page to be added, not hidden, and its view attached and shown.
     */
    fun isFragmentVisible(): Boolean = isResumed && isVisible

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Binds to the view's lifecycle, not the fragment's, since a page on the back stack
        // outlives its view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(javaClass)
        initVar()
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initDataObserver()
        initData()
        // Eager pages load here; the flag keeps onResume from loading them twice.
        if (!isLazyLoad()) loadOnce()
    }

    override fun onResume() {
        super.onResume()
        loadOnce()
    }

    private fun loadOnce() {
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        // Pairs with the register in onViewCreated; a new view registers again.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        loaded = false
        super.onDestroyView()
    }
}

// Kotlin pages that call the Java getter forms: the same binding and view model.
fun <VM : BaseViewModel<*>, DB : ViewDataBinding> BaseLazyFragment<VM, DB>.getBinding(): DB = binding
fun <VM : BaseViewModel<*>, DB : ViewDataBinding> BaseLazyFragment<VM, DB>.getViewModel(): VM = viewModel
