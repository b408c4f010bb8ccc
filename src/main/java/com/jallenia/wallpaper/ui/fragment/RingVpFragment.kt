/*
 * Shows a paged list of ringtones in a grid with pull-to-refresh and load-more, and plays them
 * through a player view model scoped to this fragment. lazyLoadData triggers autoRefresh, which
 * calls onRefresh. onRefresh and onLoadMore store the refresh layout and ask the view model for
 * data. The observers in initDataObserver then fill the adapter and close the refresh or load-more
 * indicator. The adapter, grid and observers are only created if ThemeState is enabled when
 * initView and initDataObserver run.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.adapter.FreeingsHomeRingtoneAdapter
import com.jallenia.wallpaper.databinding.FragmentRingVpBinding
import com.jallenia.wallpaper.event.PlayPauseEvent
import com.jallenia.wallpaper.ui.viewmodel.RingVpFragmentViewModel
import com.jallenia.wallpaper.ui.viewmodel.RingtoneBean
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import org.greenrobot.eventbus.EventBus
import unnamed.MusicPlayerHelper
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import unnamed.ThemeState

class RingVpFragment : BaseLazyFragment<RingVpFragmentViewModel, FragmentRingVpBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Kept so the LiveData observers can end the refresh or load-more spinner; it stays null until
     * the first onRefresh or onLoadMore, and the finish calls are skipped until then.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    private var adapter: FreeingsHomeRingtoneAdapter? = null

    /**
     * Created on first access and scoped to this fragment, so it lives as long as the fragment.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ring_vp
    }

    private var songId = ""

    override fun initVar() {
        super.initVar()
        // Binds playerViewModel through PlayerBinder; the click handlers in initView call pause
        // and setPlaylist on it.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        // A missing "id" argument is passed to the view model as an empty string.
        val id = arguments?.getString("id") ?: ""
        viewModel.setUserId(id)
        val recyclerView = mViewBinding.recyclerView
        if (ThemeState.isEnabled()) {
            // The first callback pauses playback and builds a MusicItem for the tapped entry;
            // duration or play-count strings that are not integers become 0. checkPermission then
            // calls the ServiceLocator provider if the permission is granted, or
            // MusicPlayerHelper.handle with the item's uri, title and id if it is not.
            adapter = FreeingsHomeRingtoneAdapter({ data, _ ->
                playerViewModel.pause()

                val music = MusicItem.Builder()
                    .setMusicId(data.id)
                    .setTitle(data.musicName)
                    .setArtist(data.singer)
                    .setAlbum(data.desc)
                    .setDuration(data.duration.toIntOrNull() ?: 0)
                    .autoDuration()
                    .setPlayCount(data.playCount.toIntOrNull() ?: 0)
                    .setUri(data.url)
                    .setIconUri(data.iconUrl)
                    .build()

                // Throws ClassCastException if the host activity is not a BaseActivity.
                val activity = requireActivity() as BaseActivity<*, *>
                activity.checkPermission(
                    has = {
                        ServiceLocator.Provider.get().invoke(requireActivity())
                    },
                    notHas = {
                        MusicPlayerHelper.handle(
                            music.uri,
                            music.title, music.musicId,
                            activity,
                            false
                        )
                    }
                )
            })
            // 配置GridLayoutManager
            val layoutManager =
                GridLayoutManager(requireContext(), 2).apply {
                    spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // 根据item类型决定占据的列数
                                return if (recyclerView.adapter?.getItemViewType(position) == 1) {
                                    1
                                } else {
                                    2
                                }
                            }
                        }
                }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            adapter?.setListener { _, position ->
                if (ThemeState.isEnabled()) {
                    // Only ringtone items of type 1 start playback; taps on other types or
                    // out-of-range positions do nothing.
                    val currentItem = adapter?.data?.getOrNull(position)
                    if (currentItem != null && currentItem.itemType == 1) {
                        val currentId =
                            currentItem.ringtoneBean?.id ?: ""

                        // 构建播放列表
                        val playlistItems =
                            adapter?.data?.filter { it.itemType != 2 }
                        val media = mutableListOf<RingtoneBean>()
                        var currentIndex = 0
                        playlistItems?.forEachIndexed { index, item ->
                            if (item.ringtoneBean?.id == currentId) {
                                // If several items share the tapped id, the last match sets the
                                // index.
                                currentIndex = index
                            }
                            item.ringtoneBean?.let {

                                media.add(it)
                            }
                        }
                        val playList = Playlist.Builder().apply {
                            media.forEach {
                                val music = MusicItem.Builder()
                                    .setMusicId(it.id)
                                    .setTitle(it.musicName)
                                    .setArtist(it.singer)
                                    .setAlbum(it.desc)
                                    .setDuration(it.duration.toIntOrNull() ?: 0)
                                    .autoDuration()
                                    .setPlayCount(it.playCount.toIntOrNull() ?: 0)
                                    .setUri(it.url)
                                    .setIconUri(it.iconUrl)
                                    .build()
                                append(music)
                            }
                        }
                        // 发送暂停事件
                        EventBus.getDefault().post(PlayPauseEvent(true, 2))

                        // 设置播放列表
                        playerViewModel.setPlaylist(playList.build(), currentIndex, true)
                    }
                }
            }
        }

        mViewBinding.fragmentSmartRefresh.setEnableRefresh(true)
        mViewBinding.fragmentSmartRefresh.setOnRefreshListener(this)
        mViewBinding.fragmentSmartRefresh.setOnLoadMoreListener(this)
    }

    override fun initDataObserver() {
        if (ThemeState.isEnabled()) {
            // An empty first page shows the no-data view; setList replaces everything already in
            // the adapter.
            viewModel.getFirstPageMultiItems().observe(this) { data ->
                if (data.isEmpty()) {
                    mViewBinding.fragmentVideoNullData.visibility = View.VISIBLE
                } else {
                    mViewBinding.fragmentVideoNullData.visibility = View.GONE
                }
                adapter?.setList(data)
                refreshLayout?.finishRefresh()
            }
            viewModel.getMorePageMultiItems().observe(this) {
                // Appends the next page to the existing items instead of replacing them.
                adapter?.addData(it)
                refreshLayout?.finishLoadMore()
            }
        }
    }

    override fun lazyLoadData() {
        // autoRefresh goes through the registered listener, so the first load uses the same
        // onRefresh path as a manual pull.
        mViewBinding.fragmentSmartRefresh.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        viewModel.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // The page number is tracked inside the view model; this fragment only asks it to load.
        viewModel.loadCurrentPage()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanned(event: PlayPauseEvent) {
        // Pauses only when the event both requests a pause and has showTap 1.
        if (event.pause && event.showTap == 1) {
            playerViewModel.pause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(id: String) =
            RingVpFragment().apply {
                // The id stored here is read back in initView and passed to the view model's
                // setUserId.
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }
    }
}
