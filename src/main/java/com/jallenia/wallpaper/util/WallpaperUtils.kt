/*
 * Starts image and video wallpaper downloads and applies downloaded images to the device.
 * downloadImage and downloadVideo name each download by the md5 of its URL and pass completion to
 * DesktopDownloadListener or VideoDownloadListener. The image listener calls back into
 * applyWallpaper with a decoded Bitmap. applyWallpaper scales the bitmap to the screen and sets
 * the home screen, the lock screen, or both. It returns 0 for failure, 1 for success and 2 when
 * only the home screen took the image. copyFile serves both listeners when they move downloads
 * into the selected directories.
 */
package com.jallenia.wallpaper.util

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File
import java.net.URL
import java.security.MessageDigest
import com.didichuxing.doraemonkit.util.RomUtils
import com.didichuxing.doraemonkit.util.ScreenUtils
import unnamed.WallpaperType

/**
 * 描述　: 壁纸下载后设置壁纸工具类
 */
object WallpaperUtils {


    /**
     * 设置壁纸到设备
     */
    @SuppressLint("MissingPermission")
    private fun setWallpaperImage(
        activity: AppCompatActivity,
        bitmap: Bitmap,
        file: File,
        pj: WallpaperType
    ): Int {
        // The target is the full screen size from ScreenUtils. scaleBitmap stretches the bitmap to
        // exactly that size without keeping its aspect ratio; for example, a 1000x1000 image set
        // on a 1080x2340 screen becomes 1080x2340.
        var dm = DisplayMetrics()
        dm.widthPixels = ScreenUtils.getScreenWidth()
        dm.heightPixels = ScreenUtils.getScreenHeight()
        var wallpaperBitmap = scaleBitmap(bitmap, dm)

        //桌面壁纸可直接设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0以上
            var wallpaperManager = WallpaperManager.getInstance(activity)
            if (pj == WallpaperType.DesktopWallpaper) {
                return try {
                    // A null crop rectangle uses the whole bitmap, and true allows the wallpaper
                    // to be backed up.
                    wallpaperManager.setBitmap(
                        wallpaperBitmap, null, true,
                        WallpaperManager.FLAG_SYSTEM
                    )
                    1
                } catch (e: Exception) {
                    0
                }

            } else if (pj == WallpaperType.LockWallpaper) {//锁屏壁纸
                val isMiui = RomUtils.isXiaomi()
                // When RomUtils reports that ROM, the saved file is handed to an external
                // theme-manager activity instead of WallpaperManager. In that case 1 means the
                // activity started, not that the wallpaper was applied.
                if (isMiui) { //小米手机通过miui主题管理设置
                    return try {
                        val wallpaperSetter = ComponentName(
                            "com.android.thememanager",
                            "com.android.thememanager.activity.WallpaperDetailActivity"
                        );
                        val intent = Intent("miui.intent.action.START_WALLPAPER_DETAIL")
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // The authority is packageName + ".fileProvider". It must match a declared
                        // FileProvider whose paths cover the file, otherwise getUriForFile throws
                        // and 0 is returned.
                        intent.setDataAndType(
                            FileProvider.getUriForFile(
                                activity,
                                activity.packageName + ".fileProvider", file
                            ),
                            "image/*"
                        )
                        intent.putExtra("mimeType", "image/*")
                        intent.component = wallpaperSetter
                        activity.startActivity(intent)
                        1
                    } catch (e: Exception) {
                        0
                    }
                } else {//其他手机直接锁屏
                    return try {
                        wallpaperManager.setBitmap(
                            wallpaperBitmap, null, true,
                            WallpaperManager.FLAG_LOCK
                        )
                        1
                    } catch (e: Exception) {
                        0
                    }
                }
            } else {//2个都设置
                // Both-screens mode on that ROM also delegates to the theme manager, so the user
                // finishes the choice there.
                if (RomUtils.isXiaomi()) {//如果是小米则通过miui主题管理设置
                    return try {
                        val wallpaperSetter = ComponentName(
                            "com.android.thememanager",
                            "com.android.thememanager.activity.WallpaperDetailActivity"
                        );
                        val intent = Intent("miui.intent.action.START_WALLPAPER_DETAIL")
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(
                            FileProvider.getUriForFile(
                                activity,
                                activity.packageName + ".fileProvider", file
                            ),
                            "image/*"
                        )
                        intent.putExtra("mimeType", "image/*")
                        intent.component = wallpaperSetter
                        activity.startActivity(intent)
                        1
                    } catch (e: Exception) {
                        0
                    }
                } else {
                    // t1 tracks progress. If the home call fails the result is 0; if home succeeds
                    // but lock fails it is 2; if both succeed it is 1. The inner return exits
                    // directly, so the outer catch sees only home-screen failures.
                    var t1 = 0
                    return try {
                        wallpaperManager.setBitmap(
                            wallpaperBitmap, null, true,
                            WallpaperManager.FLAG_SYSTEM
                        )
                        t1 = 1
                        return try {
                            wallpaperManager.setBitmap(
                                wallpaperBitmap, null, true,
                                WallpaperManager.FLAG_LOCK
                            )
                            t1 = 1
                            t1
                        } catch (e: Exception) {
                            t1 = 2
                            t1
                        }
                    } catch (e: Exception) {
                        t1
                    }
                }
            }
        } else {//兼容Android 7.0以下
            if (pj == WallpaperType.DesktopWallpaper) {
                var wallpaperManager = WallpaperManager.getInstance(activity)
                // This call has no try, so an exception here propagates to the caller instead of
                // becoming 0.
                wallpaperManager.setBitmap(wallpaperBitmap)
                return 1
            } else if (pj == WallpaperType.LockWallpaper) {
                return try {
                    var wallpaperManager = WallpaperManager.getInstance(activity)
                    // Below API 24 the lock screen is set by reflection on a method named
                    // setBitmapToLockWallpaper. If WallpaperManager has no such method, getMethod
                    // throws and 0 is returned.
                    val m = wallpaperManager.javaClass.getMethod(
                        "setBitmapToLockWallpaper",
                        Bitmap::class.java
                    )
                    m.invoke(wallpaperManager, wallpaperBitmap)
                    1
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
            } else {
                // This uses the same 0/1/2 scheme as the API 24 branch, with the lock step done by
                // reflection.
                var t1 = 0
                return try {
                    var wallpaperManager = WallpaperManager.getInstance(activity)
                    wallpaperManager.setBitmap(wallpaperBitmap)
                    t1 = 1
                    return try {
                        wallpaperManager = WallpaperManager.getInstance(activity)
                        val m = wallpaperManager.javaClass.getMethod(
                            "setBitmapToLockWallpaper",
                            Bitmap::class.java
                        )
                        m.invoke(wallpaperManager, wallpaperBitmap)
                        t1 = 1
                        t1
                    } catch (e: Exception) {
                        t1 = 2
                        e.printStackTrace()
                        t1
                    }
                } catch (e: Exception) {
                    t1 = 0
                    e.printStackTrace()
                    t1
                }
            }
        }
    }

    /**
     * 设置用户选择壁纸类型
     */
    fun applyWallpaper(
        utils: WallpaperUtils,
        activity: AppCompatActivity,
        bitmap: Bitmap,
        file: File,
        pj: WallpaperType
    ): Int {
        // utils receives this object itself, and the call forwards to the private
        // setWallpaperImage, returning its 0/1/2 code unchanged.
        return utils.setWallpaperImage(activity, bitmap, file, pj)
    }


    /**
     * 缩放图片到屏幕尺寸
     */
    private fun scaleBitmap(bitmap: Bitmap, dm: DisplayMetrics): Bitmap {
        // The true argument turns on bilinear filtering while resizing.
        return Bitmap.createScaledBitmap(
            bitmap, dm.widthPixels,
            dm.heightPixels, true
        )
    }


    /**
     * 文件复制
     */
    fun copyFile(inFile: String, outFile: String): Boolean {
        // Returns false for an empty path or a missing source. An existing output is deleted first
        // because copyTo without overwrite throws when the target exists. The result is whether
        // the output exists after copying.
        if (TextUtils.isEmpty(inFile) || TextUtils.isEmpty(outFile)) {
            return false
        }
        val inputFile = File(inFile)
        return if (inputFile.exists()) {
            val outputFile = File(outFile)
            //如果文件存在，就先删除
            if (outputFile.exists()) {
                outputFile.delete()
            }
            //直接复制文件
            inputFile.copyTo(outputFile).exists()
        } else {
            false
        }
    }

    /**
     * Md5
     */
    fun md5(content: String): String {
        // The URL text is hashed as UTF-8 into 16 bytes, which become 32 lowercase hex characters.
        val hash: ByteArray = MessageDigest
            .getInstance("MD5")
            .digest(content.toByteArray(Charsets.UTF_8))

        val hex = StringBuilder(hash.size * 2)

        for (b in hash) {
            // Bytes are signed, so a negative one gives eight hex digits; a zero is prefixed to
            // short ones, and the last two characters are kept. For example, -1 gives "ffffffff",
            // then "0ffffffff", then "ff", while 5 gives "5" and then "05".
            var str = Integer.toHexString(b.toInt())
            if (b < 0x10)
                str = "0$str"
            hex.append(str.substring(str.length - 2))
        }

        return hex.toString()
    }

    /**
     * 目前支持设置：桌面壁纸、锁屏壁纸、桌面&锁屏壁纸，只专注于图片，不支持视频
     */
    @SuppressLint("MissingPermission")
    fun downloadImage(
        context: AppCompatActivity,
        url: String,
        type: WallpaperType,
        backResult: (result: String) -> Unit
    ) {
        // An empty URL is reported straight away and no download starts.
        if (TextUtils.isEmpty(url)) {
            backResult.invoke("壁纸URL为空")
            return
        }
        var suffix = ".jpg"
        try {
            // The suffix is everything from the last dot of the URL path, e.g. "/img/a.png" gives
            // ".png". With no dot, substring(-1) throws and ".jpg" is kept.
            val getSuffix = URL(url).path
            suffix = getSuffix.substring(getSuffix.lastIndexOf("."))
        } catch (exception: Exception) {
        }
        // The same URL always gives the same md5, so it maps to the same download name and to the
        // same keys that DesktopDownloadListener compares.
        val md5 = WallpaperUtils.md5(url)
        val fileName = "$md5$suffix"
        // The listener receives backResult and calls it after copying and applying. An empty
        // string there means success.
        AriaDownloadManagement.get().startDownloadFile(
            url,
            fileName,
            DesktopDownloadListener(
                fileName,
                type,
                md5,
                suffix,
                backResult,
                context
            )
        )
    }

    /**
     * Video downloads always get the ".mp4" suffix whatever the URL ends in. Despite its name,
     * backErrorResult is also called with an empty string on success.
     */
    @SuppressLint("MissingPermission")
    fun downloadVideo(
        context: AppCompatActivity,
        url: String,
        voice: Boolean,
        backErrorResult: (result: String) -> Unit
    ) {
        if (TextUtils.isEmpty(url)) {
            backErrorResult.invoke("壁纸URL为空")
            return
        }
        val md5 = WallpaperUtils.md5(url)
        val fileName = "$md5.mp4"
        AriaDownloadManagement.get().startDownloadFile(
            url,
            fileName,
            VideoDownloadListener(md5, backErrorResult, voice, context, fileName)
        )
    }
}
