package com.jallenia.wallpaper.model

import com.jallenia.base.data.bean.CollectListBean
import com.jallenia.wallpaper.bean.VideoItemBean

/**
 * A page of the server's list answers: data.records.
 */
data class RecordsModel<T>(val records: ArrayList<T> = ArrayList())

// Lists of general records (wallpapers, avatars, emojis, groups, search hits): one shape, since
// screens read them through one adapter and cast one to another.
typealias WallpaperListModel = RecordsModel<ListRecords>
/**
 * These are aliases, not new types. All are the same RecordsModel<ListRecords>, so changing
 * ListRecords changes every list.
 */
typealias AvartsModel = WallpaperListModel
typealias MemeModel = WallpaperListModel
typealias GroupListModel = WallpaperListModel
typealias GroupChildrenModel = WallpaperListModel
typealias WallpaperNewestListModel = WallpaperListModel
typealias CarouseModel = WallpaperListModel
typealias BaseSearchModel = WallpaperListModel
typealias FreewallpaperClassifyTabRecord = ListRecords
/**
 * Not a RecordsModel: this name points at CollectListBean.
 */
typealias WallpaperListDataModel = CollectListBean

// Class lists: records {id, name}
typealias MemeClassModel = RecordsModel<MRecord>
typealias WallpaperBeautifulListModel = RecordsModel<MRecord>

typealias BeautifulHotHeadModel = RecordsModel<BeautifulHotHeadRecord>
/**
 * A day wallpaper record shares the hot head record's shape.
 */
typealias BeautifulDayWrapperRecord = BeautifulHotHeadRecord
typealias VideoNewestListModel = RecordsModel<VideoItemBean>
typealias CopyWritingList = RecordsModel<CopyWritingListRecord>
/**
 * A single record, not a list.
 */
typealias CopyWriting = CopyWritingListRecord
typealias CopyWritingClassList = RecordsModel<CopyWritingClassListRecord>
typealias FreewallpaperDiscoverTabModel = RecordsModel<FreewallpaperDiscoverTabRecord>
