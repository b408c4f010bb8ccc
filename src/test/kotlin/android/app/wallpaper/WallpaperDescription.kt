package android.app.wallpaper

/**
 * Test-only: an API 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in its
 * signatures; SDK 35's framework lacks it, so without this WallpaperManager cannot load in tests.
 */
class WallpaperDescription
