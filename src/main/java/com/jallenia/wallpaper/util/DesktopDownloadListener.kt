/*
 * Finishes an image wallpaper once its download completes. A main-thread coroutine copies the
 * downloaded file from the download directory into the selected directory. The copy is named by
 * the URL md5 plus a "_desktop" or "_lock" tag, and its md5 is recorded in SpCache so that a later
 * run with the same image can skip the copy. The copy is then decoded to a Bitmap with Glide on IO
 * and handed to WallpaperUtils.applyWallpaper. Its 0/1/2 result is turned into a message for the
 * callback, where an empty string means success. If the type matches none of the three branches,
 * nothing is done and the callback is never called.
 */
package com.jallenia.wallpaper.util

import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DownloadListener
import unnamed.SpCache
import unnamed.WallpaperType

/**
 * desc   : 图片下载壁纸监听类
 */
class DesktopDownloadListener(
    private val  fileName: String,
    private val  type: WallpaperType,
    private val  md5: String,
    private val  ext: String,
    private val  callback: (result: String) -> Unit,
    private val  activity: AppCompatActivity
):DownloadListener {

    /**
     * Progress is ignored; only completion starts any work.
     */
    override fun onDownloadProgress(progress: Int) {

    }

    override fun onDownloadComplete(success: Boolean) {
        // The coroutine runs on Main so that every callback call happens on the main thread. File
        // and decode work is moved to IO with async(...).await(), which suspends without blocking
        // the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            if (!success) {
                callback.invoke("下载失败！")
                return@launch
            }
            val fileSeparator = File.separator
            // This is the raw download, whose name comes from downloadImage as md5 plus URL
            // suffix. It stays in place; only copies of it are applied.
            val fromPath =AriaDownloadManagement.get().getDOWNLOAD_DIR_PATH() + fileSeparator + fileName
            if (type == WallpaperType.DesktopWallpaper) {//设置桌面壁纸
                // Each selected copy is named md5 + role tag + ext. For example, md5 "ab12" and
                // ext ".png" give "<dir>/ab12_desktop.png". This lets a desktop copy and a lock
                // copy of the same image exist side by side.
                val toPath =AriaDownloadManagement.get().getDOWNLOAD_SELECT_DIR_PATH() + fileSeparator + md5 +
                        "_desktop" + ext
                var saveFile = File(toPath)

                val saveMd5 = SpCache.get("SAVE_DESKTOP_MD5", "") as String
                // The copy is redone unless the file exists and the stored md5 equals this one.
                // For example, with stored "x" and new "y", x_desktop is deleted and y_desktop is
                // copied in.
                if (!saveFile.exists() || saveMd5 != md5 ) { //文件不存在或不是当前壁纸
                    val fileResult= async(Dispatchers.IO){
                        //删除原文件
                        val oldFilePath =
                            AriaDownloadManagement.get().getDOWNLOAD_SELECT_DIR_PATH() + File.separator +
                                    saveMd5 + "_desktop" + ext
                        // The old path is built from the stored md5 but with the current ext. Only
                        // an old copy with that same extension is removed here.
                        val oldFile = File(oldFilePath)
                        if(oldFile.exists()){
                            oldFile.delete()
                        }
                        WallpaperUtils.copyFile(fromPath, toPath)
                    }.await()

                    // The md5 is stored only after a successful copy. A failed copy therefore
                    // leaves the old key, and the next attempt copies again.
                    if(fileResult){
                        SpCache.put("SAVE_DESKTOP_MD5", md5 )
                    }else{
                        callback.invoke("文件操作失败！")
                        return@launch
                    }
                }
                // Glide's submit().get() blocks until the image is decoded, so it has to run off
                // the main thread. Any exception becomes null, which leads to the fetch-failure
                // message.
                val fromFile = async(Dispatchers.IO){
                    try {
                        Glide.with(activity)
                            .asBitmap()
                            .load(toPath)
                            .submit()
                            .get()
                    }catch (exception:Exception){
                        exception.printStackTrace()
                        null
                    }
                }.await()

                if(fromFile != null){
                    // The apply step runs on IO, because it calls WallpaperManager and may start
                    // an activity. The message is posted back on Main.
                    async(Dispatchers.IO){
                        val result = WallpaperUtils.applyWallpaper(WallpaperUtils, activity, fromFile, saveFile, type)
                        withContext(Dispatchers.Main){
                            // Codes from setWallpaperImage: 0 means failure, 1 means full success
                            // and maps to an empty string, and 2 means only the first of two
                            // targets was set. Any other value also yields an empty string.
                            val mess = when (result) {
                                0 -> "桌面壁纸设置失败！"
                                1 -> ""
                                2 -> "桌面壁纸部分设置成功"
                                else -> ""
                            }
                            callback.invoke(mess)
                        }
                    }
                }else{
                    callback.invoke("桌面壁纸获取失败")
                }
            }else if(type == WallpaperType.LockWallpaper){//设置锁屏壁纸
                // This branch follows the same steps as the desktop branch, using the "_lock" tag
                // and the SAVE_LOCK_MD5 key.
                val file = AriaDownloadManagement.get().getDOWNLOAD_SELECT_DIR_PATH() + fileSeparator + md5 + "_lock" + ext
                val saveFile = File(file)

                val saveMd5 = SpCache.get("SAVE_LOCK_MD5", "") as String
                if(!saveFile.exists() || saveMd5 != md5){
                    val result = async(Dispatchers.IO) {
                        //删除原文件
                        val oldFilePath =
                                AriaDownloadManagement.get().getDOWNLOAD_SELECT_DIR_PATH() + File.separator +
                                saveMd5 + "_lock" + ext
                        val oldFile = File(oldFilePath)
                        if(oldFile.exists()){
                            oldFile.delete()
                        }
                        WallpaperUtils.copyFile(fromPath, file)
                    }.await()

                    if(result){
                        SpCache.put("SAVE_LOCK_MD5", md5 )
                    }else{
                        callback.invoke("文件操作失败！")
                        return@launch
                    }
                }
                val fromFile = async(Dispatchers.IO){
                    try {
                        Glide.with(activity)
                            .asBitmap()
                            .load(file)
                            .submit()
                            .get()
                    }catch (exception:Exception){
                        exception.printStackTrace()
                        null
                    }
                }.await()
                if(fromFile != null){
                    async(Dispatchers.IO){
                        // The lock copy is passed as file because, on the ROM path,
                        // setWallpaperImage shares it through a content URI.
                        val result = WallpaperUtils.applyWallpaper(WallpaperUtils, activity, fromFile, saveFile, type)
                        withContext(Dispatchers.Main){
                            val mess = when (result) {
                                0 -> "锁屏壁纸设置失败！"
                                1 -> ""
                                2 -> "锁屏壁纸部分设置成功"
                                else -> ""
                            }
                            callback.invoke(mess)
                        }
                    }
                }else{
                    callback.invoke("锁屏壁纸获取失败")
                }
            }else if(type == WallpaperType.DesktopAndLockWallpaper){//同时设置桌面壁纸与锁屏壁纸
                // The two copies are checked against their own stored keys and refreshed
                // independently. If either copy fails, the callback gets the file-operation
                // message and nothing is decoded.
                val desktopToPath = AriaDownloadManagement.get().getDOWNLOAD_SELECT_DIR_PATH() + fileSeparator + md5 + "_desktop" + ext
                var lockToPathToPath = AriaDownloadManagement.get().getDOWNLOAD_SELECT_DIR_PATH() + fileSeparator + md5 + "_lock" + ext
                var desktopFile = File(desktopToPath)
                val desktopMd5 = SpCache.get("SAVE_DESKTOP_MD5", "") as String
                if (!desktopFile.exists() || desktopMd5 != md5) { //文件不存在或不是当前壁纸
                    val fileResult= async(Dispatchers.IO){
                        //删除原文件
                        val oldFilePath = AriaDownloadManagement.get().getDOWNLOAD_SELECT_DIR_PATH() + File.separator +
                                desktopMd5 + "_desktop" + ext
                        val oldFile = File(oldFilePath)
                        if(oldFile.exists()){
                            oldFile.delete()
                        }
                        WallpaperUtils.copyFile(fromPath, desktopToPath)
                    }.await()

                    if(fileResult){
                        SpCache.put("SAVE_DESKTOP_MD5", md5 )
                    }else{
                        callback.invoke("文件操作失败！")
                        return@launch
                    }
                }

                val lockFile = File(lockToPathToPath)
                val lockMd5 = SpCache.get("SAVE_LOCK_MD5", "") as String
                if (!lockFile.exists() ||  lockMd5 != md5) { //文件不存在或不是当前壁纸
                    val fileResult= async(Dispatchers.IO){
                        //删除原文件
                        val oldFilePath = AriaDownloadManagement.get().getDOWNLOAD_SELECT_DIR_PATH() + File.separator +
                                 lockMd5 + "_lock" + ext
                        val oldFile = File(oldFilePath)
                        if(oldFile.exists()){
                            oldFile.delete()
                        }
                        WallpaperUtils.copyFile(fromPath, lockToPathToPath)
                    }.await()

                    if(fileResult){
                        SpCache.put("SAVE_LOCK_MD5", md5 )
                    }else{
                        callback.invoke("文件操作失败！")
                        return@launch
                    }
                }

                // Only the desktop copy is decoded and passed on. Both copies come from the same
                // download, so both targets receive the same image.
                val fromFile = async(Dispatchers.IO){
                    try {
                        Glide.with(activity)
                            .asBitmap()
                            .load(desktopToPath)
                            .submit()
                            .get()
                    }catch (exception:Exception){
                        exception.printStackTrace()
                        null
                    }
                }.await()
                if(fromFile != null){
                    async(Dispatchers.IO){
                        val result = WallpaperUtils.applyWallpaper(
                            WallpaperUtils,
                            activity,
                            fromFile,
                            desktopFile,
                            type
                        )
                        withContext(Dispatchers.Main){
                            val mess = when (result) {
                                0 -> "壁纸壁纸设置失败！"
                                1 -> ""
                                2 -> "壁纸壁纸部分设置成功"
                                else -> ""
                            }
                            callback.invoke(mess)
                        }
                    }
                }else{
                    callback.invoke("壁纸获取失败")
                }

            }
        }
    }

}
