/*
 * Applies a video wallpaper once its download completes. The video is copied into the
 * dynamic-wallpaper directory under the fixed name video.mp4, unless that file already holds this
 * md5. The voice flag is then stored and success is reported with an empty string. Finally the
 * current wallpaper is cleared and the system live wallpaper chooser is opened with
 * WallpaperService preselected.
 */
package com.jallenia.wallpaper.util

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.wallpaper.service.WallpaperService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.DownloadListener
import unnamed.SpCache

/**
 * 描述　: 视频壁纸下载
 */
class VideoDownloadListener(
    private val md5: String,
    private val callback: (result: String) -> Unit,
    private val voice: Boolean,
    private val activity: AppCompatActivity,
    private val fileName: String
):DownloadListener {
    override fun onDownloadProgress(progress: Int) {

    }

    override fun onDownloadComplete(success: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            if (!success) {
                callback.invoke("下载失败！")
                return@launch
            }

            // With one fixed file name only a single video is kept. SAVE_VIDEO_MD5 records which
            // download it currently holds.
            val toPath = AriaDownloadManagement.get().getDOWNLOAD_SELECT_DYNAMIC_DIR_PATH() + File.separator + "video.mp4"
            val videoFile = File(toPath)
            val saveVideo = SpCache.get("SAVE_VIDEO_MD5", "") as String
            if (!videoFile.exists() || saveVideo != md5) { //文件不存在或不是当前壁纸
                val fileResult= async(Dispatchers.IO){
                    val fromPath = AriaDownloadManagement.get().getDOWNLOAD_DIR_PATH() + File.separator + fileName
                    WallpaperUtils.copyFile(fromPath, toPath)
                }.await()
                // The md5 is saved only after a successful copy, so a failed copy is retried on
                // the next attempt.
                if(fileResult){
                    SpCache.put("SAVE_VIDEO_MD5", md5 )
                }else{
                    callback.invoke("文件操作失败！")
                    return@launch
                }
            }
            // The voice choice is saved under VOICE_WALLPAPER_KEY before the chooser opens, on
            // both the copy and reuse paths.
            SpCache.put("VOICE_WALLPAPER_KEY", voice)
            callback.invoke("")
            // runCatching swallows any failure from clear(), so the chooser still opens.
            runCatching {
                WallpaperManager.getInstance(activity).clear()
            }
            val setWallpaper =  Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            setWallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(activity, WallpaperService::class.java))
            // The request code 1102 identifies this chooser's result in the activity's
            // onActivityResult.
            activity.startActivityForResult(setWallpaper, 1102)
        }
    }
}
