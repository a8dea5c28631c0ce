/*
 * Reads and writes one private preferences file named by SP_NAME. The sp getter asks AppCore.app
 * for it on each call, so AppCore.app has to be set before first use.
 */
package com.ixbelix.driving.ui.utils

import android.content.Context
import android.content.SharedPreferences
import com.ixbelix.driving.ui.AppCore

/**
 * The app's key-value store: one SharedPreferences file of AppCore.app.
 */
object SPUtils {
    private const val SP_NAME = "sp_driving"

    private val sp: SharedPreferences
        get() = AppCore.app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun getString(key: String, default: String = ""): String = sp.getString(key, default) ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    /**
     * Stored by the value's type; any other type is stored as its toString().
     */
    fun put(key: String, value: Any) {
        val editor = sp.edit()
        // The runtime type picks the put call: 5 goes to putInt and 5L to putLong. A Double such
        // as 2.5 is stored by putString as "2.5" and must be read back as a string.
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background, while later reads see the new value at once.
        editor.apply()
    }

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
