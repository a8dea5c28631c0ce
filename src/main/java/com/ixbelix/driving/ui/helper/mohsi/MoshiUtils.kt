/*
 * Thin wrappers that serialize and parse JSON with the shared MOSHI instance.
 */
package com.ixbelix.driving.ui.helper.mohsi

import com.squareup.moshi.Types

import java.io.IOException

object MoshiUtils {

    fun toJSONString(any: Any): String {
        // Uses the runtime class, so a generic object's type arguments are not available.
        val jsonAdapter = MOSHI.adapter(any.javaClass)
        return jsonAdapter.toJson(any)
    }

    fun <T> parseObject(text: String, clz: Class<T>): T? {
        val jsonAdapter = MOSHI.adapter(clz)
        return jsonAdapter.fromJson(text)
    }

    @Throws(IOException::class)
    fun <T> parseArray(text: String, clz: Class<T>): ArrayList<T>? {
        // Building ArrayList<clz> routes parsing through the ArrayList adapter factory.
        val type = Types.newParameterizedType(
            ArrayList::class.java,
            clz
        )
        val jsonAdapter = MOSHI.adapter<ArrayList<T>>(type)
        return jsonAdapter.fromJson(text)
    }
}
