/*
 * Wires a pager of video pages to VideoPageAdapter, which plays only the selected page. Each page
 * selection calls play, which rebinds the old and new pages so the old one stops and the new one
 * starts. The adapter keeps the MediaPlayer that the prepared VideoView hands over, so the voice
 * switch changes volume live. The same voice flag is passed when setting the wallpaper. Videos,
 * covers and ids arrive as parallel arrays indexed by page, and the collect state is re-read on
 * each page.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityVideoBrowseBinding
import com.jallenia.wallpaper.databinding.FragmentVideoBrowseBinding
import com.jallenia.wallpaper.util.WallpaperUtils
import unnamed.CollectUtils

/**
 * Live wallpapers (videos) in a pager, opening on the tapped one: the shown one plays in a loop,
 * muted until the voice switch is on, and can be collected or set as the live wallpaper (with or
 * without its sound).
 */
class VideoBrowseActivity : BaseAdActivity<BaseViewModel<*>, ActivityVideoBrowseBinding>() {

    private lateinit var videoUrls: Array<String>
    private lateinit var ids: Array<String>
    private lateinit var adapter: VideoPageAdapter
    /**
     * Starts muted and is toggled only by the voice button, which also passes it to the adapter
     * through setVoice.
     */
    private var voice = false

    override fun getLayoutId() = R.layout.activity_video_browse

    override fun initView() {
        videoUrls = intent.getStringArrayExtra("videoUrls") ?: arrayOf()
        ids = intent.getStringArrayExtra("ids") ?: arrayOf()
        adapter = VideoPageAdapter(videoUrls, intent.getStringArrayExtra("coverUrls") ?: arrayOf())
        binding.collectHint.visibility = if (intent.getBooleanExtra("showCollectHint", false)) View.VISIBLE else View.GONE
        // bindPager also calls this for the opening page, so the first video starts without a
        // swipe.
        bindPager(binding.titleBar, binding.viewPager, adapter, intent.getIntExtra("position", 0)) {
            adapter.play(it)
            refreshCollect()
        }
        binding.voiceView.setOnClickListener {
            voice = !voice
            it.isSelected = voice
            // The label names the next action: with sound on, it offers to turn sound off.
            binding.voiceView.text = if (voice) "关闭声音" else "开启声音"
            adapter.setVoice(voice)
        }
        binding.collectView.setOnClickListener {
            // Saved as type "1". The button is refreshed only when the result is 0.
            CollectUtils.saveCollectDb("1", currentId()) { if (it == 0) refreshCollect() }
        }
        binding.wallpaperView.setOnClickListener {
            showToast("正在下载动态壁纸…")
            // An empty message is treated as success and nothing is shown; any other text is shown
            // as a toast.
            WallpaperUtils.downloadVideo(this, videoUrls[binding.viewPager.currentItem], voice) { if (it.isNotEmpty()) showToast(it) }
        }
        // History keeps only the opening video with its cover. A missing cover is stored as an
        // empty string.
        if (videoUrls.isNotEmpty()) keepInHistory(1, videoUrls[binding.viewPager.currentItem], adapter.cover(binding.viewPager.currentItem), currentId())
    }

    private fun currentId() = ids[binding.viewPager.currentItem]

    private fun refreshCollect() {
        CollectUtils.isCollectDb("1", currentId()) { showCollected(binding.collectView, it == 1) }
    }

    /** Pages of videos: each shows its cover, and the page being played plays its video. */
    class VideoPageAdapter(private val videoUrls: Array<String>, private val covers: Array<String>) :
        RecyclerView.Adapter<VideoPageAdapter.Holder>() {
        class Holder(val binding: FragmentVideoBrowseBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * -1 means no page has been played yet, so the first play rebinds only the new page.
         */
        private var playing = -1
        private var voice = false
        private var player: MediaPlayer? = null

        fun play(position: Int) {
            val old = playing
            playing = position
            // The old player belongs to the previous page, so it is dropped here. The new one
            // arrives in the prepared listener, and until then setVoice changes nothing.
            player = null
            // Example: moving from page 2 to page 3 rebinds page 2, which stops, and page 3, which
            // starts.
            if (old >= 0) notifyItemChanged(old)
            notifyItemChanged(position)
        }

        /**
         * Returns "" for a page with no cover, so callers never get null.
         */
        fun cover(position: Int) = covers.getOrNull(position).orEmpty()

        fun setVoice(on: Boolean) {
            voice = on
            player?.let { volume(it) }
        }

        /**
         * Volume is all or nothing: 1 with voice on and 0 otherwise, on both channels.
         */
        private fun volume(mp: MediaPlayer) = (if (voice) 1f else 0f).let { mp.setVolume(it, it) }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.fragment_video_browse, parent, false))

        override fun getItemCount() = videoUrls.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val b = holder.binding
            // The cover is shown on every bind and hidden only once the video is prepared, so a
            // page does not show an empty frame before playback.
            b.coverImage.visibility = View.VISIBLE
            Glide.with(b.coverImage).load(covers.getOrNull(position)).placeholder(R.mipmap.ic_image_loding).into(b.coverImage)
            // A recycled view may still be playing another page, so every page that is not
            // selected stops explicitly.
            if (position != playing) {
                b.videoView.stopPlayback()
                return
            }
            // Once the video is ready, it loops and takes the current voice flag.
            b.videoView.setOnPreparedListener { mp ->
                player = mp
                mp.isLooping = true
                volume(mp)
                b.coverImage.visibility = View.GONE
            }
            b.videoView.setVideoPath(videoUrls[position])
            b.videoView.start()
        }
    }

    companion object {
        /** Opens the videos at [videoUrls] (covers [coverUrls], ids [ids]) at [position]. */
        @JvmStatic
        @JvmOverloads
        fun startActivity(
            context: Context,
            videoUrls: Array<out String?>,
            coverUrls: Array<out String?>,
            ids: Array<out String?>,
            position: Int,
            showCollectHint: Boolean = false
        ) {
            // Null entries become empty strings because the extras are non-null string arrays.
            context.startActivity(Intent(context, VideoBrowseActivity::class.java)
                .putExtra("videoUrls", Array(videoUrls.size) { videoUrls[it].orEmpty() })
                .putExtra("coverUrls", Array(coverUrls.size) { coverUrls[it].orEmpty() })
                .putExtra("ids", Array(ids.size) { ids[it].orEmpty() })
                .putExtra("position", position)
                .putExtra("showCollectHint", showCollectHint))
        }
    }
}
