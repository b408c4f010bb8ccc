/*
 * Shows a grid of discover items handed over in an intent extra and opens a full-screen browser
 * for the tapped item. Launcher.start stores the bean under "data", and initView reads it back
 * under the same key. initView then sets the title, builds a three-column grid and wires a click
 * listener that branches on the bean's type. It submits the items and toggles between the list and
 * the empty view. updateEmptyState keeps those two views mutually exclusive and picks the empty
 * message by network state.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.ActivityGuessLikeBinding
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabBean
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabType
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.adapter.GuessLikeAdAdapter
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.ralterix.android.tools.common.clickDelay

class GuessLikeActivity : BaseActivity<BaseViewModel<*>, ActivityGuessLikeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

        // The cast throws if the extra is missing or of another type, so the activity must be
        // opened through Launcher.start.
        val data = intent.getSerializableExtra("data") as FreewallpaperDiscoverTabBean

        // A fixed default title is used whenever the type's title is an empty string.
        binding.titleText.text = data.type.title.ifEmpty {
            "猜你喜欢"
        }

        binding.backImage.clickDelay {
            finish()
        }

        val adapter = GuessLikeAdAdapter(this)
        val generalLayoutManager = GridLayoutManager(this, 3)
        // Rows of view type 1 fill the whole width. For example, a type-1 item at position 0 takes
        // all 3 spans, and the next three type-1-free items share one row.
        generalLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //类型为1的条目占满3个span，其余条目默认占1个span
                return if (adapter.getItemViewType(position) == 1) 3 else 1
            }
        }

        // The entity argument is unused. The whole adapter list is forwarded so the browser can
        // page through it, and the tapped position is passed as the starting index.
        adapter.setListener { entity, position ->
            adapter.data.run {
                // Any type not matched below is ignored, so taps on its items do nothing.
                when (data.type) {
                    FreewallpaperDiscoverTabType.DAILY_SELECTED -> {
                        // This branch and GUESS_LIKE build identical preview lists. A null url
                        // becomes an empty string so every PreviewImageModel gets a non-null url.
                        val addListData = mutableListOf<PreviewImageModel>()
                        forEach {
                            addListData.add(
                                PreviewImageModel(
                                    type = 2,
                                    url = it.url.orEmpty(),
                                    id = it.id
                                )
                            )
                        }
                        CommonUtil.toImageViewPreviewActivity(
                            this@GuessLikeActivity,
                            ArrayList(addListData),
                            position = position,
                            type = 2,
                            isAd = false
                        )
                    }

                    FreewallpaperDiscoverTabType.GUESS_LIKE -> {
                        val addListData = mutableListOf<PreviewImageModel>()
                        forEach {
                            addListData.add(
                                PreviewImageModel(
                                    type = 2,
                                    url = it.url.orEmpty(),
                                    id = it.id
                                )
                            )
                        }
                        CommonUtil.toImageViewPreviewActivity(
                            this@GuessLikeActivity,
                            ArrayList(addListData),
                            position = position,
                            type = 2,
                            isAd = false
                        )
                    }

                    FreewallpaperDiscoverTabType.HOT_VIDEO -> {
                        // The three arrays are parallel and indexed by adapter position. For 5
                        // items, each has length 5, and index 2 of every array describes the third
                        // item.
                        VideoBrowseActivity.startActivity(
                            this@GuessLikeActivity,
                            Array(size) { index -> get(index).videoUrl },
                            Array(size) { index -> get(index).coverUrl },
                            Array(size) { index -> get(index).id.toString() },
                            position
                        )
                    }

                    FreewallpaperDiscoverTabType.HOT_AVATAR -> {
                        // Avatars and emoticons take the same path and differ only in the numeric
                        // argument, 4 here and 5 below.
                        HeadImageBrowseActivity.startActivity(
                            this@GuessLikeActivity,
                            Array(size) { index -> get(index).url },
                            Array(size) { index -> get(index).id.toString() },
                            position,
                            4,
                            false
                        )
                    }

                    FreewallpaperDiscoverTabType.HOT_EMOTICON -> {
                        HeadImageBrowseActivity.startActivity(
                            this@GuessLikeActivity,
                            Array(size) { index -> get(index).url },
                            Array(size) { index -> get(index).id.toString() },
                            position,
                            5,
                            false
                        )
                    }

                    else -> {

                    }
                }
            }
        }

        // The layout manager with its span lookup is attached before the adapter, so the first
        // layout already uses the custom spans.
        binding.guessLikeList.run {
            layoutManager = generalLayoutManager
            this.adapter = adapter
        }

       // The type is passed along with the items. The empty state is then decided from the bean's
       // own list rather than from the adapter.
       adapter.submitData(data.data, data.type)
        if (data.data.isEmpty()) {
            updateEmptyState(true)
        } else {
            updateEmptyState(false)
        }

    }

    /**
     * Nothing is observed here, because the screen's data comes only from the intent.
     */
    override fun initDataObserver() {


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guess_like
    }


    /**
     * 数据加载失败展示
     */
    private fun updateEmptyState(show: Boolean) {
        // Both lookups may return null, which is why the updates below use safe calls.
        val imageView =
            binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
        val textView = binding.nullDataView.findViewById<TextView>(R.id.tv_null_data)
        if (show) {
            // The visibility checks skip redundant toggles, and the list and the empty view are
            // always switched in opposite directions.
            if (binding.nullDataView.visibility != View.VISIBLE) {
                binding.guessLikeList.visibility = View.GONE
                binding.nullDataView.visibility = View.VISIBLE
            }
            // Connectivity is read at call time. Offline shows the network-error image and text;
            // otherwise the plain no-data ones are shown.
            if (NetworkUtils.isConnected()) {
                imageView?.setImageResource(R.mipmap.ic_null_data)
                textView?.text = getText(R.string.null_data_txt)
            } else {
                imageView?.setImageResource(R.mipmap.icon_error_network)
                textView?.text = getText(R.string.null_data_network)
            }
        } else {
            if (binding.nullDataView.visibility != View.GONE) {
                binding.guessLikeList.visibility = View.VISIBLE
                binding.nullDataView.visibility = View.GONE
            }
        }

    }

    companion object Launcher {
        fun start(
            context: Context,
            data: FreewallpaperDiscoverTabBean
        ) {
            // The extra key must stay "data" to match what initView reads.
            Intent(context, GuessLikeActivity::class.java).run {
                putExtra("data", data)
                context.startActivity(this)
            }
        }
    }
}
