/*
 * Checks how the InjectBundle delegate reads a Fragment's arguments. A value present in the
 * arguments wins over any default, and an absent key falls back to the default lambda. Without a
 * default, the test expects an empty String but a RuntimeException for Bundle and List.
 */
package com.ixbelix.driving.startmine

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixbelix.driving.AppTest
import com.ixbelix.driving.ui.helper.InjectBundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.Date

class InjectBundleTest : AppTest() {

    /**
     * Each property's own name serves as its argument key, as title and position show in the
     * second test.
     */
    class Host : Fragment() {
        val key: String by InjectBundle()
        val title: String by InjectBundle { "默认" }
        val position: Int by InjectBundle { 7 }
        val state: Bundle by InjectBundle()
        val date: Date by InjectBundle { Date(0) }
        val list: List<String> by InjectBundle()
    }

    @Test
    fun absentKeysTakeTheDefaultOrTheTypesZero() {
        val host = Host()
        // Host() has no arguments at all, so every read here takes the fallback path.
        assertEquals("", host.key)
        assertEquals("默认", host.title)
        assertEquals(7, host.position)
        assertEquals(Date(0), host.date)
        assertThrows(RuntimeException::class.java) { host.state }
        assertThrows(RuntimeException::class.java) { host.list }
    }

    @Test
    fun presentValueWinsOverDefault() {
        val host = Host().apply { arguments = Bundle().apply { putString("title", "科目一"); putInt("position", 3) } }
        assertEquals("科目一", host.title)
        assertEquals(3, host.position)
    }
}
