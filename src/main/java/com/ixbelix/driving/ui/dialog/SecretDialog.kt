/*
 * Builds a non-cancellable consent dialog whose text carries two tappable spans. SECRET_TEXT is
 * turned into a SpannableStringBuilder. addLink then finds each bracketed title and attaches a
 * click span that opens its URL from the activity. Both buttons share onClick.
 */
package com.ixbelix.driving.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import com.ixbelix.driving.common.AGREEMENT
import com.ixbelix.driving.common.PRIVACY_POLICY
import com.ixbelix.driving.databinding.DialogSecretBinding
import com.ixbelix.driving.ui.R
import com.ixbelix.driving.ui.activity.commom.openUrl
import com.ixbelix.driving.ui.widget.ContactTextView
import com.ixbelix.driving.ui.widget.UnSpanText

private const val SECRET_TEXT = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读" +
        "《隐私政策》和《用户协议》，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述条款。"

/**
 * 隐私政策确认: the links open the privacy policy and the agreement; both buttons close the dialog
 * and are handed to mOnClickListener.
 */
class SecretDialog(private val activity: Activity) : Dialog(activity, R.style.dimLoadingdialog), View.OnClickListener {

    var mOnClickListener: ((View) -> Unit)? = null

    private val vb = DialogSecretBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(vb.root)
        setCancelable(false)
        val sb = ContactTextView.createText(SECRET_TEXT)
        addLink(sb, "《隐私政策》", PRIVACY_POLICY)
        addLink(sb, "《用户协议》", AGREEMENT)
        vb.tvSecret.text = sb
        vb.btnCancel.setOnClickListener(this)
        vb.btnConfirm.setOnClickListener(this)
    }

    private fun addLink(sb: SpannableStringBuilder, name: String, url: String) {
        // The span range is found in SECRET_TEXT, the string sb was built from, and indexOf takes
        // the first occurrence of name.
        val start = SECRET_TEXT.indexOf(name)
        ContactTextView.insertClickSpan(sb, UnSpanText(start, start + name.length, name)) {
            activity.openUrl(url)
        }
    }

    override fun onClick(v: View) {
        // Dismisses before calling back, so the listener runs with the dialog already closed and
        // tells cancel from confirm by the view it receives.
        dismiss()
        mOnClickListener?.invoke(v)
    }
}
