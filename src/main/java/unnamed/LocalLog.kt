package unnamed

import com.didichuxing.doraemonkit.util.GsonUtils
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.HistoryBean

/**
 * A list of rows kept on the device as one JSON array in [SpCache] under [key], newest first.
 * Each callback runs at once, on the caller's thread.
 */
open class LocalLog<T>(private val key: String, private val rowClass: Class<T>, private val typeOf: (T) -> Int) {

    @Synchronized
    private fun rows(): ArrayList<T> = GsonUtils.fromJson(SpCache.get(key, "[]") as String, GsonUtils.getListType(rowClass))

    /** Adds [row]; [callback] hears whether it was stored. */
    @Synchronized
    fun insert(row: T, callback: (Boolean) -> Unit) {
        callback(runCatching { SpCache.put(key, GsonUtils.toJson(rows().apply { add(0, row) })) }.isSuccess)
    }

    fun queryByType(type: Int, callback: (List<T>) -> Unit) = callback(rows().filter { typeOf(it) == type })

    fun queryCount(callback: (Int) -> Unit) = callback(rows().size)
}

/** The log of downloaded files. */
object DownloadLogManager : LocalLog<DownloadLogBean>("DOWNLOAD_LOG_KEY", DownloadLogBean::class.java, { it.type })

/** The browsing history. */
object HistoryManager : LocalLog<HistoryBean>("HISTORY_LOG_KEY", HistoryBean::class.java, { it.type })
