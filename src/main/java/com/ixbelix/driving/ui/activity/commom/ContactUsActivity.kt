/*
 * Shows a contact email fetched from the server and copies it to the clipboard when its row is
 * tapped. initData registers the row so taps reach onClick, then loads the contact data
 * asynchronously, and the ApiObserver callback fills the text view.
 */
package com.ixbelix.driving.ui.activity.commom

import android.view.View
import com.ixbelix.driving.api.api
import com.ixbelix.driving.api.core.launchUI
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.databinding.ActivityContactUsBinding
import com.ixbelix.driving.ui.api.ApiObserver
import com.ixbelix.driving.ui.base.BaseActivity
import com.ixbelix.driving.ui.ext.clipboard
import com.ixbelix.driving.ui.ext.getValue

class ContactUsActivity : BaseActivity<ActivityContactUsBinding>() {

    override fun initData() {
        bindViewClick(vb.rlContactUs)

        launchUI({
            api.userContact().toData()
        }, ApiObserver(this) { data ->
            vb.tvContactUs.text = data?.email ?: ""
        })
    }

    override fun onClick(v: View?) {
        when (v) {
            vb.rlContactUs -> {
                // Copies whatever the view currently shows, not the fetched data itself.
                vb.tvContactUs.getValue().clipboard()
            }
        }
    }
}
