/*
 * Hosts a four-page ViewPager2 switched only from a bottom navigation bar, and keeps the two in
 * step. A bar tap goes to onBottomMenuSelected, which moves the pager. The pager's onPageSelected
 * then posts a RefreshAdInfoEvent, calls showPageAd, adjusts header views for the ThemeState style
 * and re-selects the bar item if it differs. stateAdFlags holds one ad-loaded flag per page;
 * onResume clears them when AdManager asks for a refresh. setupPopups builds a SignHelper step
 * chain at startup, and a SignBack event loads an ad before starting that chain again.
 */
package com.jallenia.wallpaper.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.sign_utils.bean.SignBack
import com.jallenia.wallpaper.adapter.FragmentAdapter
import com.jallenia.wallpaper.bean.RefreshAdInfoEvent
import com.jallenia.wallpaper.databinding.ActivityMainBinding
import com.jallenia.wallpaper.dialog.fragment.VideoWallpaperFragment
import com.jallenia.wallpaper.dialog.fragment.WallpaperFragment
import com.jallenia.wallpaper.ui.activity.ClassifyActivity
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.fragment.MainFragment
import com.jallenia.wallpaper.ui.fragment.UserFragment
import com.jallenia.wallpaper.util.ClassifyUtils
import com.google.android.material.navigation.NavigationBarView
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdManager
import unnamed.AgreementStep
import unnamed.ThemeState
import org.greenrobot.eventbus.EventBus
import unnamed.SignAnimationHelper
import unnamed.RedDotStep
import unnamed.SignConfig
import unnamed.SignHelper
import unnamed.SignInStep
import unnamed.SpCache
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.common.clickDelay

class MainActivity : BaseActivity<BaseViewModel<*>, ActivityMainBinding>() {

    /**
     * Holds the elapsedRealtime of the last back press that showed the exit toast; it starts at 0,
     * so the first press is compared against time since boot.
     */
    private var lastBackPressTime = 0L
    private var adapter: FragmentAdapter? = null
    /**
     * Holds the page last passed to showPageAd; initView uses it as the starting page, and it is
     * read by the class button and onResume.
     */
    private var pageIndex = 0
    /**
     * Stays null until setupPopups runs; onSignBackEvent ignores events while it is null.
     */
    private var helper: SignHelper?=null
    /**
     * Lazy, so the AdManager instance is created only when showPageAd first needs to load an ad;
     * adBridge just reads the lazy value.
     */
    private val adBridgeLazy = lazy { AdManager.getInstance().create(this) }
    private val adBridge get() = adBridgeLazy.value
    /**
     * Holds one flag per page index 0..3: 0 means that page may load an ad, 1 means it has loaded
     * or is marked as done. Any page index outside 0..3 would throw in showPageAd.
     */
    private val stateAdFlags = ArrayList<Int>(4).apply { repeat(4) { add(0) } }

    // 广告是否开启
    private var adEnabled = true

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initDataObserver() {

    }

    /**
     * Order matters here: fragments are added before the adapter is attached, the bar menu is
     * inflated before its listener is set, and setupPopups runs last, after ivRed is bound.
     */
    override fun initView() {
        if (ThemeState.isSearchBarStyle()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true, 1.0f)
                .init()
        }
        ClassifyUtils.initData()

        // 初始化广告开关
        adEnabled = AdManager.isAdEnabled()



        adapter = FragmentAdapter(this)
        // Fragment positions 0..3 must match the when branches in onPageSelected and the positions
        // returned by onBottomMenuSelected.
        adapter?.addFragment(MainFragment.create(0), 0, 111L)
        adapter?.addFragment(WallpaperFragment.create(1), 1, 222L)
        adapter?.addFragment(VideoWallpaperFragment.create(2), 2, 333L)
        adapter?.addFragment(UserFragment.create(3), 3, 444L)

        // With swiping turned off, pages change only through the bottom bar or setCurrentItem.
        mDataBinding.mainPager.isUserInputEnabled = false
        // The page limit is set to the adapter's full item count, so every page stays alive once
        // created.
        mDataBinding.mainPager.offscreenPageLimit = adapter!!.itemCount //多页缓存
        mDataBinding.mainPager.adapter = adapter

        //viewPager的切换时的监听回调
        mDataBinding.mainPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Subscribers receive the new position before the ad and header logic below runs.
                EventBus.getDefault().post(RefreshAdInfoEvent(position))
                showPageAd(position)

                when (position) {
                    0 -> {
                        //首页
                        if (ThemeState.isSearchHeaderStyle()) {
                            findViewById<View>(R.id.search).visibility = View.VISIBLE

                            findViewById<View>(R.id.tv_main_title).visibility = View.VISIBLE
                            findViewById<View>(R.id.but_goto_search2).visibility = View.GONE
                            findViewById<View>(R.id.but_goto_class).visibility = View.GONE
                            findViewById<View>(R.id.but_goto_search).visibility = View.VISIBLE

                        }


                        // Only the home page refreshes the reward icon; the other branches hide
                        // ivRed and cancel its animation.
                        SignAnimationHelper.refreshRewardIcon(this@MainActivity, mDataBinding.ivRed)
                        // Calling setSelectedItemId fires the bar listener, which calls
                        // onBottomMenuSelected. That method skips setCurrentItem when the pager is
                        // already on this page, so the callbacks stop after one round.
                        if (mDataBinding.bottomNavigation.getSelectedItemId() !== R.id.test_1
                        ) {
                            mDataBinding.bottomNavigation.setSelectedItemId(R.id.test_1)
                        }
                        // In search-bar style, rlSearch is hidden on pages 0 and 3 and shown on
                        // pages 1 and 2, with a page-specific hint text.
                        if(ThemeState.isSearchBarStyle()){
                            mDataBinding.rlSearch.visibility=View.GONE
                        }
                    }
                    1 -> {
                        //壁纸
                        if (ThemeState.isSearchHeaderStyle()) {
                            findViewById<View>(R.id.search).visibility = View.VISIBLE

                            findViewById<View>(R.id.tv_main_title).visibility = View.GONE
                            findViewById<View>(R.id.but_goto_search2).visibility = View.VISIBLE
                            findViewById<View>(R.id.but_goto_class).visibility = View.VISIBLE
                            findViewById<View>(R.id.but_goto_search).visibility = View.GONE

                        }
                        mDataBinding.ivRed.visibility = View.GONE
                        mDataBinding.ivRed.animation?.cancel()
                        if (mDataBinding.bottomNavigation.getSelectedItemId() !== R.id.test_2
                        ) {
                            mDataBinding.bottomNavigation.setSelectedItemId(R.id.test_2)
                        }
                        if(ThemeState.isSearchBarStyle()){
                            mDataBinding.rlSearch.visibility=View.VISIBLE
                            findViewById<TextView>(R.id.tv_search_tips)?.text="壁纸"
                        }

                    }
                    2 -> {
                        //视频壁纸
                        if (ThemeState.isSearchHeaderStyle()) {
                            findViewById<View>(R.id.search).visibility = View.VISIBLE
                            findViewById<View>(R.id.tv_main_title).visibility = View.GONE
                            findViewById<View>(R.id.but_goto_search2).visibility = View.VISIBLE
                            findViewById<View>(R.id.but_goto_class).visibility = View.VISIBLE
                            findViewById<View>(R.id.but_goto_search).visibility = View.GONE
                        }

                        mDataBinding.ivRed.visibility = View.GONE
                        mDataBinding.ivRed.animation?.cancel()
                        if (mDataBinding.bottomNavigation.getSelectedItemId() !== R.id.test_3) {
                            mDataBinding.bottomNavigation.setSelectedItemId(R.id.test_3)
                        }
                        if(ThemeState.isSearchBarStyle()){
                            mDataBinding.rlSearch.visibility=View.VISIBLE
                            findViewById<TextView>(R.id.tv_search_tips)?.text="动态壁纸"
                        }

                    }
                    3 -> {
                        //我的

                        if (ThemeState.isSearchHeaderStyle()) {
                            findViewById<View>(R.id.search).visibility = View.GONE
                        }
                        mDataBinding.ivRed.visibility = View.GONE
                        mDataBinding.ivRed.animation?.cancel()
                        if (mDataBinding.bottomNavigation.getSelectedItemId() !== R.id.test_4
                        ) {
                            mDataBinding.bottomNavigation.setSelectedItemId(R.id.test_4)
                        }
                        if(ThemeState.isSearchBarStyle()){
                            mDataBinding.rlSearch.visibility=View.GONE
                        }
                    }
                }
            }
        })

        if (ThemeState.isSearchHeaderStyle()) {
            // This click handler is wired only in search-header style. When the video page
            // (pageIndex 2) is current, ClassifyActivity is started with an extra "position" of 1;
            // otherwise no extra is sent.
            findViewById<View>(R.id.but_goto_class).clickDelay {
                val intent = Intent(this@MainActivity, ClassifyActivity::class.java)
                if (pageIndex == 2) {
                    intent.putExtra("position", 1)
                }
                startActivity(intent)
            }
        }


        mDataBinding.bottomNavigation.inflateMenu(R.menu.main_bottom_menu)
        // A null tint list makes the bar draw its icons in their own colors.
        mDataBinding.bottomNavigation.itemIconTintList = null
        mDataBinding.bottomNavigation.labelVisibilityMode =
            NavigationBarView.LABEL_VISIBILITY_LABELED
        // The listener's return value decides whether the bar marks the item as selected, so
        // unknown ids (-1 below) are not selected.
        mDataBinding.bottomNavigation.setOnItemSelectedListener(
            NavigationBarView.OnItemSelectedListener { item -> onBottomMenuSelected(item) })

        val search = mDataBinding.search
        search.clickDelay(2000) {
                val intent = Intent(this, SearchActivity::class.java)
                startActivity(intent)
        }

        // pageIndex is still 0 at this point, so the pager opens on the home page.
        mDataBinding.mainPager.currentItem = pageIndex

        // 初始化弹窗流程
        setupPopups()
    }

    /**
     * Builds the step chain from the stored sign-in and agreement flags. Not signed and not agreed
     * gives SignInStep, RedDotStep, AgreementStep. Signed and not agreed gives SignInStep,
     * AgreementStep, SignInStep. Not signed and agreed gives SignInStep, RedDotStep. Signed and
     * agreed gives SignInStep alone.
     */
    private fun setupPopups() {
        // 标记广告已执行
        stateAdFlags[0] = 1

        val config = SignConfig()


        // 实例化
        helper = SignHelper(
            config
        )

        // 1. 获取当前状态
        val isOneSign = SpCache.get("isOneSign_KEY", false) as Boolean // 是否已签到
        // Both reads fall back to false when unset. The as Boolean cast throws ClassCastException
        // if a non-Boolean is stored under either key.
        val isReadAgreement = SpCache.get("is_accept_agreement", false) as Boolean // 是否已同意协议

        // 2. 配置签到步骤
        helper?.addStep(SignInStep())

        // - 小红点步骤：未签到时加入
        if (!isOneSign) {
            helper?.addStep(RedDotStep(mDataBinding.ivRed))
        }

        // - 协议步骤：如果没协议，加入链表
        if (!isReadAgreement) {
            helper?.addStep(AgreementStep())

            // 已签到时，在协议之后再加入签到步骤
            if(isOneSign){
                helper?.addStep(SignInStep())
            }
        }

        // 3. 开始执行
        helper?.start(this)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Worked example: with last = 0, a press at 10000 ms shows the toast and stores 10000. A press
     * at 11500 (gap 1500) finishes the activity. A press at 12500 instead (gap 2500) would show
     * the toast again.
     */
    override fun onBackPressed() {
            val currentSystemMillis = SystemClock.elapsedRealtime()
            if (currentSystemMillis - lastBackPressTime > 2000L) {
                ToastUtils.showShort("再按一次退出应用")
                lastBackPressTime = currentSystemMillis
                return
            }
            finish()
    }

    override fun regEvent(): Boolean {
        return true
    }


    /**
     * Maps each bar item id to a pager position and adjusts the search row and top image for the
     * theme style. When both style checks in the test_3 branch pass, the search-bar block runs
     * last and its visibility settings win.
     */
    private fun onBottomMenuSelected(item: MenuItem): Boolean {
        val position = when (item.itemId) {
            R.id.test_1 -> {
                if (mDataBinding.rlSearch.visibility !== View.VISIBLE) mDataBinding.rlSearch.visibility =
                    View.VISIBLE
                if (ThemeState.isTopImageStyle()) {
                    findViewById<ImageView>(R.id.iv_main_top).visibility = View.VISIBLE
                    mDataBinding.mainTop.visibility = View.GONE
                }
                0
            }
            R.id.test_2 -> {
                if (mDataBinding.rlSearch.visibility !== View.VISIBLE) mDataBinding.rlSearch.visibility =
                    View.VISIBLE
                if (ThemeState.isTopImageStyle()) {
                    findViewById<ImageView>(R.id.iv_main_top).visibility = View.GONE
                    mDataBinding.mainTop.visibility = View.VISIBLE
                }
                1
            }
            R.id.test_3 -> {
                if (mDataBinding.rlSearch.visibility !== View.VISIBLE) mDataBinding.rlSearch.visibility =
                    View.VISIBLE
                if (ThemeState.isTopImageStyle()) {
                    findViewById<ImageView>(R.id.iv_main_top).visibility = View.GONE
                    mDataBinding.mainTop.visibility = View.VISIBLE
                }
                
                if (ThemeState.isSearchBarStyle()) {
                    findViewById<ImageView>(R.id.iv_main_top).visibility = View.VISIBLE
                    mDataBinding.mainTop.visibility = View.GONE
                }
                2
            }
            R.id.test_4 -> {
                if (mDataBinding.rlSearch.visibility !== View.GONE) mDataBinding.rlSearch.visibility =
                    View.GONE
                if (ThemeState.isTopImageStyle()) {
                    findViewById<ImageView>(R.id.iv_main_top).visibility = View.VISIBLE
                    mDataBinding.mainTop.visibility = View.GONE
                }
                if (ThemeState.isSearchBarStyle()) {
                    findViewById<ImageView>(R.id.iv_main_top).visibility = View.VISIBLE
                    mDataBinding.mainTop.visibility = View.GONE
                }
                3
            }
            else -> -1
        }
        // Skipping the move when the pager is already on the position breaks the loop with
        // onPageSelected's setSelectedItemId call.
        if (-1 != position && mDataBinding.mainPager.currentItem != position) {
            mDataBinding.mainPager.setCurrentItem(position, false)
        }
        // Returns false only for ids outside the four menu items.
        return -1 != position
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the reward icon only when the home page is current, matching what
        // onPageSelected does for page 0.
        if (pageIndex == 0) {
            SignAnimationHelper.refreshRewardIcon(this, mDataBinding.ivRed)
        }

        // 重置各页广告状态并展示当前页广告
        if(AdManager.isAdRefreshNeeded()){
            // All four flags are cleared, but only the current page loads now; the other pages
            // load when they are next selected.
            stateAdFlags[0] = 0
            stateAdFlags[1] = 0
            stateAdFlags[2] = 0
            stateAdFlags[3] = 0
            showPageAd(pageIndex)
        }

        
    }

    /**
     * 显示指定页面的广告（如果尚未显示）
     * @param page 页面索引（0=首页，1=壁纸，2=视频壁纸，3=我的）
     */
    private fun showPageAd(page: Int) {
        // pageIndex is updated before the agreement check, so it tracks the current page even when
        // no ad loads.
        pageIndex = page
      val isAcceptAgreement=  SpCache.get("is_accept_agreement",false) as Boolean
        // Before the agreement is accepted, no ad loads and the flag stays 0. The page can then
        // still load once it is selected again after acceptance.
        if(isAcceptAgreement){
            if (stateAdFlags[page] == 0) {
                stateAdFlags[page] = 1
                adBridge.loadAd()
            }
        }
    }

    /**
     * Runs on the main thread. It uses a fresh AdManager instance rather than adBridge and passes
     * loadAd a callback that starts helper again with this activity; the event is ignored when
     * helper is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignBackEvent(event: SignBack) {
        if (helper != null) {
            AdManager.getInstance().create(this).loadAd {
                helper?.start(this)
            }
        }
    }
}
