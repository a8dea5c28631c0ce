/*
 * Binds a read-only delegated property to an Activity's intent extras or a Fragment's arguments,
 * using the property's own name as the Bundle key. On the first read, getValue picks a Bundle
 * getter from the property's declared return type. If the key is absent, it uses the defaultValue
 * lambda or a fixed zero-like fallback, then caches the result. Types other than the primitives,
 * String, Parcelable and Serializable need a defaultValue, or the read throws.
 */
package com.ixbelix.driving.ui.helper

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ixbelix.driving.ui.utils.Logger
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * 注入bundle代理
 * 可以用于Activity或者Fragment传参注入
 *
 * 会优先生成 Parcelable 其次是 Serializable （这个性能底下）
 * 不支持的类型需自行在构造中实现
 */
class InjectBundle<T : Any>(private val defaultValue: (() -> T)? = null) : ReadOnlyProperty<Any?, T> {

    /**
     * Set on the first read. Later reads return it even if the intent or arguments change
     * afterwards.
     */
    private var _value: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (_value == null) {
            // Only Activity and Fragment owners are handled; any other thisRef throws before a
            // Bundle is touched.
            val bundle: Bundle? = when (thisRef) {
                is Activity -> thisRef.intent.extras
                is Fragment -> thisRef.arguments
                else -> throw RuntimeException("该场景不支持请自行扩展实现")
            }
            val value: Any = when (property.returnType.classifier) {
                // A missing Bundle becomes an empty one, so every lookup returns its default. A
                // defaultValue of the wrong type is ignored: a String property with a default
                // lambda returning 5 and no extra yields "".
                String::class -> (bundle ?: Bundle()).getString(property.name, defaultValue?.invoke() as? String ?: "")
                Int::class -> (bundle ?: Bundle()).getInt(property.name, defaultValue?.invoke() as? Int ?: 0)
                Boolean::class -> (bundle ?: Bundle()).getBoolean(property.name, defaultValue?.invoke() as? Boolean ?: false)
                Double::class -> (bundle ?: Bundle()).getDouble(property.name, defaultValue?.invoke() as? Double ?: 0.0)
                Long::class -> (bundle ?: Bundle()).getLong(property.name, defaultValue?.invoke() as? Long ?: 0)
                Byte::class -> (bundle ?: Bundle()).getByte(property.name, defaultValue?.invoke() as? Byte ?: 0)
                // The Char fallback is the character '0', not the zero code point.
                Char::class -> (bundle ?: Bundle()).getChar(property.name, defaultValue?.invoke() as? Char ?: '0')
                Float::class -> (bundle ?: Bundle()).getFloat(property.name, defaultValue?.invoke() as? Float ?: 0f)
                Short::class -> (bundle ?: Bundle()).getShort(property.name, defaultValue?.invoke() as? Short ?: 0)
                else -> {
                    val returnClass = (property.returnType.classifier as KClass<*>).java
                    when {
                        // Parcelable is tested before Serializable, so a class implementing both
                        // is read with getParcelable.
                        Parcelable::class.java.isAssignableFrom(returnClass) -> {
                            val obj = (bundle ?: Bundle()).getParcelable<Parcelable?>(property.name)
                            // A stored value wins, then the default; with neither, the read
                            // throws.
                            obj ?: defaultValue?.invoke() ?: throw RuntimeException("Parcelable类型请赋默认值")
                        }
                        Serializable::class.java.isAssignableFrom(returnClass) -> {
                            val obj = (bundle ?: Bundle()).getSerializable(property.name)
                            obj ?: defaultValue?.invoke() ?: throw RuntimeException("Serializable类型请赋默认值")
                        }
                        else ->
                            if (defaultValue == null)
                                throw RuntimeException("未支持的注入类，请自己实现")
                            else {
                                // With a defaultValue, an unsupported type is logged and the
                                // default returned without reading the Bundle.
                                Logger.e("${returnClass.name}|未找到对应值")
                                defaultValue.invoke() as Any
                            }
                    }
                }
            }
            _value = value as T
        }
        return _value!!
    }


}
