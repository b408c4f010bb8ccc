/*
 * Shows the user profile page: avatar, nickname and signature for logged-out, guest and WeChat
 * users, counts for collects, downloads and history, and entries that open the matching list
 * screens. The profile is drawn in lazyLoadData and redrawn when a LoginEvent arrives. The counts
 * refresh through a main-thread Handler message that fires 500ms after onResume or a login event.
 * Every list entry opens MyTypeActivity with its own numeric type, and lazyLoadData also adds a
 * JokeFragment into the fl_car container.
 */
package com.jallenia.wallpaper.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.CollectSize
import com.jallenia.tools.activity.TodayGasPriceLibActivity
import com.jallenia.tools.activity.ZipCodeActivity
import com.jallenia.tools.fragment.JokeFragment
import com.jallenia.wallpaper.databinding.FragmentUserBinding
import com.jallenia.wallpaper.event.LoginEvent
import com.jallenia.wallpaper.ui.activity.LoginActivity
import com.jallenia.wallpaper.ui.activity.MyTypeActivity
import com.jallenia.wallpaper.ui.activity.SettingsActivity
import com.csxh.themewallpaper.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdManager
import unnamed.CollectUtils
import unnamed.ThemeState
import com.jallenia.sign_utils.utli.TimeUtils
import unnamed.DownloadLogManager
import unnamed.HistoryManager
import unnamed.SpCache
import unnamed.UserManagement
import unnamed.userInfo
import unnamed.userStatus

/**
 * 用户界面
 */
class UserFragment : BaseLazyFragment<BaseViewModel<*>, FragmentUserBinding>() {
    companion object {
        /**
         * Stores the type under "TYPE_KEY"; initView reads it back into pageType, using -1 when it
         * is absent.
         */
        fun newInstance(type: Int): UserFragment {
            val fragment = UserFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE_KEY", type)
            fragment.arguments = bundle
            return fragment
        }

        fun create(type: Int) = newInstance(type)
    }

    // 跟踪打开开关
    private var typeOpened = false
    private var subTypeOpened = false
    /**
     * Created in initView, so it is null before then; onResume and onScanned use ?. and post
     * nothing in that case.
     */
    private var handler: Handler? = null

    private val helper by lazy {
        AdManager.getInstance().create(requireActivity())
    }

    private var pageType = -1
    /**
     * In this code only the "download" and "history" entries are written, by the handler's count
     * callbacks; the other keys stay 0.
     */
    private val counts = hashMapOf(
        "like" to 0,
        "collect" to 0,
        "download" to 0,
        "history" to 0,
        "myVideo" to 0,
        "myImage" to 0,
        "myHead" to 0,
        "myGroupImage" to 0
    )

    /**
     * Returning true opts this fragment into the event subscription that onScanned needs.
     */
    override fun regEvent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user
    }

    override fun initView() {
        // requireArguments throws when there are no arguments, so it is only called after this
        // null check.
        if (arguments != null) {
            pageType = requireArguments().getInt("TYPE_KEY", -1)
        }
        // 加载广告
        helper.loadAdInto(binding.adContainerView)
        // Any message starts three asynchronous count queries, and each callback writes its own
        // label. Returning false lets the message fall through to Handler.handleMessage, which
        // does nothing for a plain Handler.
        handler = Handler(requireContext().mainLooper) { message ->
            CollectUtils.getCollectCount(object : (CollectSize?)->Unit{
                override fun invoke(data: CollectSize?) {
                    // A null result shows 0.
                    binding.tvCollectCount.text =
                        (if (data != null) data.collectNum else 0).toString()
                }
            })
            DownloadLogManager.queryCount(object : (Int)->Unit{
                override fun invoke(count: Int) {
                    counts["download"] = count
                    binding.tvDownloadCount.text = count.toString()
                }
            })
            HistoryManager.queryCount(object : (Int)->Unit{
                override fun invoke(count: Int) {
                    counts["history"] = count
                    binding.tvHistoryCount.text = count.toString()
                }
            })
            false;
        }
    }

    override fun initDataObserver() {
    }

    override fun lazyLoadData() {
        // 首次加载页面时更新一次用户信息
        updateUserInfo()
        // commitNowAllowingStateLoss adds the child fragment at once and does not throw if the
        // state has already been saved.
        childFragmentManager.beginTransaction()
            .add(R.id.fl_car, JokeFragment.newInstance(R.layout.fragment_joke_themewallpaper)).commitNowAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // 刷新收藏、下载和历史数量
        handler?.apply {
            // Removing the pending message before posting a new one merges close triggers:
            // onResume at 0ms and a login event at 200ms lead to a single refresh at about 700ms.
            removeMessages(1)
            sendEmptyMessageDelayed(1, 500)
        }
    }

    /**
     * Delivered on the main thread, so the view bindings can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanned(event: LoginEvent) {
        // 重新获取用户信息
        updateUserInfo()
        handler?.apply {
            removeMessages(1)
            sendEmptyMessageDelayed(1, 500)
        }
    }

    /**
     * 更新用户信息，注册点击事件
     */
    @SuppressLint("SetTextI18n")
    private fun updateUserInfo() {
        // Status 0 is logged out, 1 is guest and 2 is WeChat login. Any other value leaves the
        // profile views unchanged, but the entry listeners below are still set.
        when (UserManagement.getInstance().userStatus) {
            0 -> {
                // 未登录状态
                binding.ivAvatar.setImageResource(R.mipmap.ic_user_not_login)
                binding.tvSignature.text = "写一个性签名来代表你吧…"
                binding.tvNickname.text = "点击登录"
                // In compact themes only the avatar opens login; otherwise the whole user info
                // block does.
                if (ThemeState.isCompactTheme()) {
                    binding.ivAvatar.setOnClickListener {
                        openLogin(it)
                    }
                } else {
                    binding.layoutUserInfo.setOnClickListener {
                        openLogin(it)
                    }
                }
            }
            1 -> {
                // 游客状态
                val userInfo = UserManagement.getInstance().userInfo
                // SpCache returns an untyped value that is cast to Long; -1 means no first-use
                // date is stored.
                val firstDate = SpCache.get("USER_DATE_KEY", -1L) as Long
                if (ThemeState.isCompactTheme()) {
                    binding.ivAvatar.setOnClickListener {
                        openLogin(it)
                    }
                } else {
                    binding.layoutUserInfo.setOnClickListener {
                        openLogin(it)
                    }
                }
                Glide.with(binding.ivAvatar).applyDefaultRequestOptions(
                    RequestOptions().error(R.mipmap.ic_user_not_login)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop()
                ).load(userInfo?.headimgurl)
                    .into(binding.ivAvatar)
                // The day count is daysBetween(now, firstDate) + 1; without a stored date it shows
                // 1.
                binding.tvSignature.text = "${
                    getString(
                        R.string.app_name
                    )
                }已陪伴您${
                    if (firstDate != -1L) {
                        TimeUtils.daysBetween(System.currentTimeMillis(), firstDate) + 1
                    } else {
                        1
                    }
                }天"
                binding.tvNickname.text = "游客"
            }
            2 -> {
                // 微信登录状态
                val userInfo = UserManagement.getInstance().userInfo

                // If userInfo is null, the signature and nickname keep whatever text they had
                // before.
                userInfo?.let {
                    // A non-empty description is shown trimmed; otherwise the signature falls back
                    // to the same day count used for guests.
                    if (!TextUtils.isEmpty(userInfo.descr)) {
                        binding.tvSignature.text = userInfo.descr.trim()
                    } else {
                        val firstDate = SpCache.get("USER_DATE_KEY", -1L) as Long
                        binding.tvSignature.text =
                            "${getString(R.string.app_name)}已陪伴您${if (firstDate != -1L) TimeUtils.daysBetween(System.currentTimeMillis(), firstDate) + 1 else 1}天"
                    }

                    if (!TextUtils.isEmpty(userInfo.nickname)) {
                        binding.tvNickname.text = userInfo.nickname.trim()
                    } else {
                        binding.tvNickname.text = "微信用户-_-"
                    }
                }
                // The empty listeners replace any login listener set while the user was logged out
                // or a guest.
                binding.ivAvatar.setOnClickListener {
                    // do nothing;
                }
                binding.layoutUserInfo.setOnClickListener {
                    // do nothing;
                }

                Glide.with(binding.ivAvatar).applyDefaultRequestOptions(
                    RequestOptions().error(R.mipmap.ic_user_not_login)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop()
                ).load(userInfo?.headimgurl)
                    .into(binding.ivAvatar)
            }
        }

        // setOnClickListener replaces any earlier listener, so calling this method again does not
        // stack duplicate handlers.
        binding.layoutMyVideo.setOnClickListener {
            openMyVideos(it)
        }
        binding.layoutMyImage.setOnClickListener {
            openMyImages(it)
        }
        binding.layoutMyHead.setOnClickListener {
            openMyHead(it)
        }
        binding.layoutMyGroupImage.setOnClickListener {
            openMyGroupImages(it)
        }
        binding.layoutLike.setOnClickListener {
            openLikes(it)
        }
        binding.layoutCollect.setOnClickListener {
            openCollects(it)
        }
        binding.layoutDownload.setOnClickListener {
            openDownloads(it)
        }
        binding.layoutHistory.setOnClickListener {
            openHistory(it)
        }
        binding.layoutSettings.setOnClickListener {
            openSettings(it)
        }
        binding.layoutGasPrice.setOnClickListener {
            openGasPrice(it)
        }
        binding.layoutZipCode.setOnClickListener {
            openZipCode(it)
        }
    }

    private fun openLogin(view: View) {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    private fun openLikes(view: View) {
        // MyTypeActivity types are 1 likes, 2 collects, 3 downloads and 4 history; 5 to 8 are used
        // by the my-video, image, head and group-image entries below. The cast requires the host
        // to be an AppCompatActivity, or it throws ClassCastException.
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 1)
    }

    private fun openCollects(view: View) {
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 2)
    }

    private fun openDownloads(view: View) {
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 3)
    }

    private fun openHistory(view: View) {
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 4)
    }

    private fun openSettings(view: View) {
        startActivity(Intent(requireContext(), SettingsActivity::class.java))
    }

    private fun openGasPrice(view: View) {
        // Opens the gas price screen with this app's themed layout.
        TodayGasPriceLibActivity.startActivity(
            requireContext(),
            false,
            true,
            R.layout.activity_today_gas_price_themewallpaper
        )
    }

    private fun openZipCode(view: View) {
        // Opens the zip code screen with this app's themed layout and darkID set.
        ZipCodeActivity.startActivity(requireContext(), R.layout.activity_zip_code_themewallpaper, darkID = true)
    }

    private fun openMyVideos(_ignored: View) {
        // The video entry sets typeOpened, while the image, head and group-image entries set
        // subTypeOpened.
        typeOpened = true
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 5)
    }

    private fun openMyImages(_ignored: View) {
        subTypeOpened = true
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 6)
    }

    private fun openMyHead(_ignored: View) {
        subTypeOpened = true
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 7)
    }

    private fun openMyGroupImages(_ignored: View) {
        subTypeOpened = true
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 8)
    }
}
