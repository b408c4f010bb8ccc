package unnamed

import android.view.View
import com.jallenia.wallpaper.bean.VideoItemBean

/** A tap on a video of WallpaperAdAdapter. */
interface OnVideoClickListener {
    fun onVideoClick(view: View, item: VideoItemBean, position: Int)
}

/** A tap on an item of a list, at [position]. */
interface OnItemClickListener {
    fun onItemClick(item: Any, position: Int)
}

/** Told when a list's refresh has finished. */
interface RefreshFinishListener {
    fun onRefreshFinished()
}

/** Progress (in percent) and outcome of a file download. */
interface DownloadListener {
    fun onDownloadProgress(progress: Int)

    fun onDownloadComplete(success: Boolean)
}
