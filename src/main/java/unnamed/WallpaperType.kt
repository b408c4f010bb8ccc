package unnamed

/** Where a picture is set as wallpaper. */
enum class WallpaperType { DesktopWallpaper, LockWallpaper, DesktopAndLockWallpaper }
