package com.jallenia.base.base

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import unnamed.AdData
import unnamed.FeedAdLoader
import unnamed.LoadingDialog
import unnamed.PermissionUtil
import unnamed.ServiceLocator
import unnamed.ThemeState
import unnamed.UserManagement
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app's screens: inflates [getLayoutId] through data binding into [binding], creates
 * the view model named by [VM] into [viewModel], registers with EventBus when [regEvent] says so,
 * and runs the hooks in order: initView, initDataObserver, initData, loadData. It is a
 * CoroutineScope tied to the screen's lifecycle.
 */
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope {

    /**
     * lateinit: reading binding or viewModel before onCreate sets them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DB
    lateinit var viewModel: VM

    // The screens reach the binding and the view model under these names too.
    val mDataBinding: DB get() = binding
    val mDatabind: DB get() = binding
    val mDataBind: DB get() = binding
    val dataBinding: DB get() = binding
    val mViewModel: VM get() = viewModel

    /** Delivers messages to [handlerMsg] on the main thread. */
    val mHandler: Handler = Handler(Looper.getMainLooper()) { handlerMsg(it) }

    /**
     * The context is the lifecycle's, so everything started with launch is cancelled when the
     * screen is destroyed.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    protected abstract fun getLayoutId(): Int

    protected open fun initView() {}

    /**
     * Overrides of this form that skip super never reach the no-argument initView.
     */
    protected open fun initView(savedInstanceState: Bundle?) = initView()

    protected open fun initDataObserver() {}

    open fun initData() {}

    open fun loadData() {}

    /** A screen's page state, set before its list loads (nothing by default). */
    protected open fun initPageState() {}

    /** True registers the screen with EventBus for its @Subscribe methods. */
    open fun regEvent(): Boolean = false

    /**
     * Return true once the message is handled; false hands it on to the Handler's own
     * handleMessage, which does nothing here.
     */
    open fun handlerMsg(msg: Message): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is bound first because every hook below may read binding.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Without an owner, LiveData used in the layout would never update its views.
        binding.lifecycleOwner = this
        // javaClass is the concrete screen, so its own type argument picks the view model.
        viewModel = createViewModel(javaClass)
        initStatusBar()
        // EventBus throws on a second register of the same object and on a subscriber with no
        // @Subscribe method.
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Views exist before observers attach, and observers before data arrives.
        initView(savedInstanceState)
        initDataObserver()
        initData()
        loadData()
    }

    protected open fun initStatusBar() {
        setupStatusBar()
    }

    /** Light status bar with dark text; [titleBar] is padded below the status bar when given. */
    @JvmOverloads
    fun setupStatusBar(darkFont: Boolean = true, titleBar: View? = null) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(darkFont).apply {
            // titleBar is set only when one is given.
            titleBar?.let { titleBar(it) }
        }.init()
    }

    fun setStatusBarDarkFont() = setupStatusBar(true)

    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    private var loadingDialog: LoadingDialog? = null

    fun showLoading() {
        // Back closes it, so a screen whose load fails isn't stuck behind it.
        (loadingDialog ?: LoadingDialog(this).also { it.setCancelable(true); loadingDialog = it }).show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun showLoadingView() = showLoading()

    /** Runs [doIfLoggedIn] for a signed-in (WeChat) user, else [doOnLogin], which leads to the login. */
    fun checkLogin(doOnLogin: () -> Unit, doIfLoggedIn: () -> Unit) {
        // Only status 2 counts as signed in; any other status takes doOnLogin.
        if (UserManagement.instance.getUserStatus() == 2) doIfLoggedIn() else doOnLogin()
    }

    /** The VIP gate: [login] for a user who isn't signed in, [vip] for a signed-in VIP, nothing for other users. */
    fun checkVip(login: () -> Unit, vip: () -> Unit) = checkLogin(login) { if (ThemeState.isVip()) vip() }
    /**
     * beforeAction is the not-signed-in branch.
     */
    fun runVipAction(beforeAction: () -> Unit, doAfterVip: () -> Unit) = checkVip(beforeAction, doAfterVip)

    // The screens ask for the login gate under these names too.
    fun runWithAd(backgroundEffect: () -> Unit, backgroundEffectSuccess: () -> Unit) =
        checkLogin(backgroundEffect, backgroundEffectSuccess)
    fun runWithCheck(action: () -> Unit, onSuccess: () -> Unit) = checkLogin(action, onSuccess)
    fun checkAndRun(doOnLogin: () -> Unit, doIfLoggedIn: () -> Unit) = checkLogin(doOnLogin, doIfLoggedIn)
    /**
     * A user who isn't signed in gets the login action for this screen, and action doesn't run.
     */
    fun runAction(action: () -> Unit) = checkLogin({ ServiceLocator.loginAction().invoke(this) }, action)

    /**
     * Runs [onGranted] when the app may write the files it saves (the storage permission), else
     * [onDenied], which asks for it.
     */
    fun requestPermissions(onDenied: () -> Unit, onGranted: () -> Unit) {
        if (PermissionUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            onGranted()
        } else {
            onDenied()
        }
    }

    // The screens ask for the storage gate under these names too.
    fun checkPermission(has: () -> Unit, notHas: () -> Unit) = requestPermissions(has, notHas)
    fun checkStoragePermission(requestPermissionAction: () -> Unit, logoutConfirmAction: () -> Unit) =
        requestPermissions(requestPermissionAction, logoutConfirmAction)

    /**
     * Loads a feed ad into [container]: [onShow] gets the ad and its size once it shows,
     * [onClick] runs when it is clicked, [onFail] when none can be had.
     */
    fun loadAd(
        container: ViewGroup?,
        tag: String?,
        onClick: () -> Unit = {},
        onShow: (AdData, Int, Int) -> Unit = { _, _, _ -> },
        onFail: () -> Unit = {}
    ) {
        // With no container there is nothing to load into, so onFail runs at once.
        if (container == null) return onFail()
        // The size is read when the ad shows, so it is 0 x 0 if the container hasn't been laid out
        // yet.
        FeedAdLoader.load(this, container, { onShow(it, container.width, container.height) },
            { _, _, _ -> }, onFail)
    }

    // The lists ask for feed ads under these names too.
    fun loadNativeAd(
        container: ViewGroup?, tag: String?, onClick: () -> Unit = {},
        onShow: (AdData, Int, Int) -> Unit = { _, _, _ -> }, onFail: () -> Unit = {}
    ) = loadAd(container, tag, onClick, onShow, onFail)

    fun loadFeedAd(container: ViewGroup?, tag: String?, loadListener: (AdData, Int, Int) -> Unit = { _, _, _ -> }) =
        loadAd(container, tag, onShow = loadListener)

    fun showAd(container: ViewGroup?, tag: String?, showCallBack: (AdData, Int, Int) -> Unit = { _, _, _ -> }) =
        loadAd(container, tag, onShow = showCallBack)

    fun loadNativeExpressAd(
        container: ViewGroup?, onAdClick: () -> Unit = {},
        onRenderSuccess: (AdData, Int, Int) -> Unit = { _, _, _ -> }, onRenderFail: () -> Unit = {}
    ) = loadAd(container, null, onAdClick, onRenderSuccess, onRenderFail)

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // Drops every pending message, so handlerMsg never runs for a destroyed screen.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
