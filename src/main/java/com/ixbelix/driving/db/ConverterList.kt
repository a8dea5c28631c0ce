package com.ixbelix.driving.db

import androidx.room.TypeConverter
import com.alibaba.fastjson.JSON
import java.lang.reflect.ParameterizedType

/**
 * Stores a list as one JSON text column. The element class is the subclass's type argument.
 */
abstract class ConverterList<T> {
    @Suppress("UNCHECKED_CAST")
    private val elementClass =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>

    @TypeConverter
    fun objectToString(list: List<T>?): String? = list?.let { JSON.toJSONString(it) }

    @TypeConverter
    fun stringToObject(value: String?): List<T>? = value?.let { JSON.parseArray(it, elementClass) }
}
