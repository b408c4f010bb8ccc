package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one key-value store, over SharedPreferences. A value is read back in the type of
 * the default passed to [get] (String, Int, Long, Float or Boolean), so a key is always read with
 * a default of the type it was written with. The App calls [init] before anything else uses it.
 */
object SpCache {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("sp_cache", Context.MODE_PRIVATE)
    }

    fun get(key: String, default: Any): Any? = when (default) {
        is String -> prefs.getString(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        else -> throw IllegalArgumentException("unsupported type of $key")
    }

    fun put(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalArgumentException("unsupported type of $key")
        }
        editor.apply()
    }

    fun delete(key: String) {
        prefs.edit().remove(key).apply()
    }
}
