/*
 * Shows a screen with a horizontal strip of titles above a ViewPager2, both filled from one
 * category list fetched for either emoji packs or avatars. The category kind arrives as a
 * Parcelable intent extra. initView reads it, wires the strip and the pager, and calls loadTabs,
 * which fetches on the IO dispatcher and switches to the main thread to fill both adapters from
 * the same list in the same order. Because of that shared order, a title's index equals its page
 * index: swiping a page moves the strip's selection, and clicking a title sets the pager's current
 * item.
 */
package com.jallenia.wallpaper.ui.activity

import com.jallenia.wallpaper.ui.fragment.SpaceItemVideoDecoration
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.ActivityDayTabDetailViewPagerBinding
import com.jallenia.wallpaper.model.MemeClassModel
import com.jallenia.wallpaper.ui.adapter.DayTitleAdapter
import com.jallenia.wallpaper.ui.adapter.DayTitleBean
import com.jallenia.wallpaper.ui.fragment.CommonTabViewPageFragment
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.config.AppConfig
import unnamed.ThemeState

class DayTabDetailViewPagerActivity:
    BaseActivity<BaseViewModel<*>, ActivityDayTabDetailViewPagerBinding>(),
    KoinComponent {
    private val appModel: AppConfig by inject()
    var pagerAdapter: ViewPager2Adapter? = null
        private set
    private val titleAdapter = DayTitleAdapter()
    /**
     * Read by createFragment to pick the fragment kind; initView sets it from the intent before
     * the pager adapter is attached.
     */
    private var tabType: DayTabDetailVPEnum = DayTabDetailVPEnum.BIAOQINGBAO
    companion object{
        /**
         * Kept in the companion, so one value is shared by every instance; initView copies it into
         * titleText.
         */
        private var pageTitle: String = ""

        fun startActivity(context: Context, type: DayTabDetailVPEnum) {
            val intent = Intent(context, DayTabDetailViewPagerActivity::class.java)
            // The enum is both Serializable and Parcelable, so the cast picks the Parcelable
            // overload of putExtra, which matches getParcelableExtra in initView.
            intent.putExtra("DayTabDetailVPEnum", type as Parcelable)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_day_tab_detail_view_pager

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra falls back to BIAOQINGBAO.
        tabType = intent.getParcelableExtra<DayTabDetailVPEnum>("DayTabDetailVPEnum") ?: DayTabDetailVPEnum.BIAOQINGBAO
        if (ThemeState.isImmersive()){
            ImmersionBar.with(this).statusBarDarkFont(true).init()
            setupStatusBar()
        }
        binding.apply {
            mainTitleList.layoutManager = LinearLayoutManager(this@DayTabDetailViewPagerActivity, LinearLayoutManager.HORIZONTAL, false)
            mainTitleList.adapter = titleAdapter
            mainTitleList.addItemDecoration(SpaceItemVideoDecoration())
            titleText.text = pageTitle
            closeImage.setOnClickListener { finish() }
            if (ThemeState.isImmersive()){
                // With swiping off, pages change only through title clicks, which set currentItem
                // in loadTabs.
                binding.viewPager.isUserInputEnabled = false
            }
        }
        pagerAdapter = ViewPager2Adapter()
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                titleAdapter.setSelectedPosition(position)
                // notifyDataSetChanged redraws every title, so the previously selected one also
                // loses its highlight.
                titleAdapter.notifyDataSetChanged()
                binding.mainTitleList.scrollToPosition(position)
            }
        })
        // Reads the same extra as tabType with the same fallback, so the fetched list always
        // matches the fragment kind.
        val loadType = intent.getParcelableExtra<DayTabDetailVPEnum>("DayTabDetailVPEnum") ?: DayTabDetailVPEnum.BIAOQINGBAO
        loadTabs(loadType)
    }

    override fun initDataObserver() {}

    private fun loadTabs(dtdvpe: DayTabDetailVPEnum) {
        launch(Dispatchers.IO) {

            // runCatching sends any exception thrown by the request to onFailure, and the when
            // yields the response from whichever branch ran.
            kotlin.runCatching {
                when (dtdvpe) {
                    DayTabDetailVPEnum.BIAOQINGBAO -> {
                        // The flag decides between the category endpoint, which gets appClient,
                        // type and sortType values, and the older emoji-class endpoint, which gets
                        // an empty map.
                        if (ThemeState.isNewApi()){
                            ApiClient.getApiService().getCategoryList(hashMapOf("appClient" to appModel.getAppClient(), "type" to "5", "sortType" to "desc"))
                        }else{
                            ApiClient.getApiService().getEmotClassList(hashMapOf())
                        }
                    }
                    DayTabDetailVPEnum.TOUXIANG -> {
                        ApiClient.getApiService().getAvatarClassList(hashMapOf())
                    }
                }
            }.onSuccess {response ->
                withContext(Dispatchers.Main) {
                    // The code is compared as a string, and any other value shows the server's msg
                    // instead of filling the tabs.
                    if (response.code == "200") {
                        val titleList = ArrayList<DayTitleBean>()
                        (response.data as MemeClassModel).records.forEach {
                            titleList.add(DayTitleBean(it.id, it.name))
                        }
                        titleAdapter.setList(titleList)
                        pagerAdapter?.setData(titleList)

                        // Set only after data arrives, so a click position always indexes the list
                        // that the pager also holds.
                        titleAdapter.setOnItemClickListener { _, _, position ->
                            titleAdapter.setSelectedPosition(position)
                            titleAdapter.notifyDataSetChanged()
                            binding.viewPager.currentItem = position
                        }
                    } else {
                        ToastUtils.showLong("${response.msg}")
                    }
                }
            }.onFailure {
                ToastUtils.showLong("网络请求失败，请重试")
            }
        }
    }

    /**
     * Inner, so createFragment can read the activity's tabType.
     */
    inner class ViewPager2Adapter() : FragmentStateAdapter(this@DayTabDetailViewPagerActivity) {
        private var tabList: MutableList<DayTitleBean> = arrayListOf()

        override fun createFragment(position: Int): Fragment {
            return when(tabType){
                // The position ranges from 0 to tabList.size - 1, and the tab's id selects the
                // content for that page.
                DayTabDetailVPEnum.BIAOQINGBAO -> CommonTabViewPageFragment.newInstance(CommonTabVPEnum.BIAOQINGBAO,tabList[position].id)
                else -> CommonTabViewPageFragment.newInstance(CommonTabVPEnum.TOUXIANG,tabList[position].id)
            }
        }

        override fun getItemCount(): Int = tabList.size

        fun setData(tabList: MutableList<DayTitleBean>) {
            this.tabList.clear()
            // Keeps the caller's list itself rather than a copy.
            this.tabList = tabList
            this.notifyDataSetChanged()
        }
    }

}

/** The kinds of classes the day tab pager shows: emoji packs or avatars. */
enum class DayTabDetailVPEnum : Parcelable {
    BIAOQINGBAO, TOUXIANG;

    companion object CREATOR : Parcelable.Creator<DayTabDetailVPEnum> {
        /**
         * Reads back the constant name written by writeToParcel, so reordering the constants does
         * not change how stored values decode; valueOf throws for a name that has no matching
         * constant.
         */
        override fun createFromParcel(parcel: Parcel): DayTabDetailVPEnum = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<DayTabDetailVPEnum?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
}
