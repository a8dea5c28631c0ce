/*
 * Reads and writes JSON arrays for types whose raw class is ArrayList. FACTORY accepts such a
 * type, gets the element adapter from Moshi, and builds an anonymous subclass whose newCollection
 * returns an empty ArrayList. fromJson and toJson then stream each element through that element
 * adapter.
 */
package com.ixbelix.driving.ui.helper.mohsi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException
import java.lang.reflect.Type

/**
 * [JsonAdapter] for ArrayList.
 * 目前只管ArrayList 。
 */
internal abstract class MoshiArrayListJsonAdapter<C : MutableCollection<T>, T> private constructor(private val elementAdapter: JsonAdapter<T>) :
        JsonAdapter<C>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): C? {
        val result = newCollection()
        reader.beginArray()
        while (reader.hasNext()) {
            // A JSON null element makes the !! throw a NullPointerException.
            result?.add(elementAdapter.fromJson(reader)!!)
        }
        reader.endArray()
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: C?) {
        writer.beginArray()
        // The nullSafe wrapper from FACTORY writes null itself, so value is non-null here.
        for (element in value!!) {
            elementAdapter.toJson(writer, element)
        }
        writer.endArray()
    }

    abstract fun newCollection(): C

    override fun toString(): String {
        // Only elementAdapter is interpolated; ".collection()" is literal text.
        return "$elementAdapter.collection()"
    }

    companion object {
        val FACTORY = Factory { type, annotations, moshi ->
            val rawType = Types.getRawType(type)
            // Returning null lets Moshi try its next factory for qualified or non-ArrayList types.
            if (annotations.isNotEmpty()) {
                null
            } else {
                if (rawType == ArrayList::class.java) {
                    newArrayListAdapter<Any>(type, moshi).nullSafe()
                } else null
            }
        }

        private fun <T> newArrayListAdapter(type: Type, moshi: Moshi): JsonAdapter<MutableCollection<T>> {
            // For ArrayList<String> this yields String, whose adapter Moshi then supplies.
            val elementType = Types.collectionElementType(type, Collection::class.java)
            val elementAdapter = moshi.adapter<T>(elementType)
            return object : MoshiArrayListJsonAdapter<MutableCollection<T>, T>(elementAdapter) {
                override fun newCollection() = ArrayList<T>()
            }
        }
    }
}
