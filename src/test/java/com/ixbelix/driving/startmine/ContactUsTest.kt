package com.ixbelix.driving.startmine

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import com.ixbelix.driving.AppTest
import com.ixbelix.driving.R
import com.ixbelix.driving.ui.activity.commom.ContactUsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class ContactUsTest : AppTest() {

    @Test
    fun showsServerEmailAndCopiesIt() {
        val activity = start(ContactUsActivity::class.java)
        val email = activity.findViewById<TextView>(R.id.tv_contact_us)
        waitUntil { email.text.isNotEmpty() }
        assertEquals("support@app.example", email.text.toString())

        click(activity.findViewById(R.id.rl_contact_us))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("support@app.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", toast())
    }
}
