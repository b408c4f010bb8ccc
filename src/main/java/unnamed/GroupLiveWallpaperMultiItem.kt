package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jallenia.wallpaper.model.GroupLiveRecord

/** An item of GroupLiveWallpaperAdapter: type 1 shows [group], type 2 is an ad slot ([shown] once its ad showed). */
data class GroupLiveWallpaperMultiItem(val group: GroupLiveRecord, override val itemType: Int) : MultiItemEntity {
    var shown = false
}
