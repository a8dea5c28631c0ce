/*
 * Builds a tip dialog whose title, message and up to two buttons are stored by title, message,
 * positiveButton and negativeButton, then read once in onCreate, so values set after the dialog is
 * first created never reach the views. A button is shown only when it has a name, and a button
 * given a callback but no name falls back to the confirm or cancel string. Button clicks go
 * through onClick, which dismisses first when the button's flag allows it and then runs its
 * callback.
 */
package com.ixbelix.driving.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import com.ixbelix.driving.ui.R
import com.ixbelix.driving.ui.databinding.DialogAlertBinding
import com.ixbelix.driving.ui.ext.getString
import com.ixbelix.driving.ui.ext.gone

/**
 * 提示对话框
 */
class AlertDialog(context: Context) : Dialog(context, R.style.dimLoadingdialog), View.OnClickListener {
    private var titleStr: CharSequence? = null

    private var messageStr: CharSequence? = null

    private var positiveButtonName: CharSequence? = null

    private var negativeButtonName: CharSequence? = null

    private var positiveDismissAfterClick = true

    private var negativeDismissAfterClick = true

    private var positiveButtonCallback: (() -> Unit)? = null

    private var negativeButtonCallback: (() -> Unit)? = null

    var closeCallback: (() -> Unit)? = null

    var mCancelable: Boolean = true

    private lateinit var viewBinding: DialogAlertBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        viewBinding = DialogAlertBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)
        // Only a null title falls back to the tips string, so an empty title set through title()
        // stays empty.
        viewBinding.tvTitle.text = titleStr ?: R.string.title_dialog_tips.getString()

        if (messageStr != null) {
            viewBinding.tvMessage.text = messageStr
        }
        if (positiveButtonCallback != null && positiveButtonName.isNullOrEmpty()) {
            positiveButtonName = R.string.button_confirm.getString()
        }
        if (!positiveButtonName.isNullOrEmpty()) {
            viewBinding.tvPositiveButton.text = positiveButtonName
            viewBinding.tvPositiveButton.setOnClickListener(this)
        } else {
            viewBinding.tvPositiveButton.gone()
        }
        if (negativeButtonCallback != null && negativeButtonName.isNullOrEmpty()) {
            negativeButtonName = R.string.button_cancel.getString()
        }
        if (!negativeButtonName.isNullOrEmpty()) {
            viewBinding.tvNegativeButton.text = negativeButtonName
            viewBinding.tvNegativeButton.setOnClickListener(this)
        } else {
            viewBinding.tvNegativeButton.gone()
        }
        // Read only here, so mCancelable must be set before the dialog is first shown.
        setCancelable(mCancelable)
        window?.attributes?.apply {
            // Width is three quarters of the screen width, for example 810 px on a screen 1080 px
            // wide.
            width = (context.resources.displayMetrics.widthPixels * 0.75).toInt()
        }
        // The close icon always dismisses and then runs closeCallback, ignoring both
        // dismissAfterClick flags.
        viewBinding.ivClose.setOnClickListener {
            dismiss()
            closeCallback?.invoke()
        }
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.tvPositiveButton) {
            if (positiveDismissAfterClick) {
                dismiss()
            }
            positiveButtonCallback?.invoke()
        } else if (v == viewBinding.tvNegativeButton) {
            if (negativeDismissAfterClick) {
                dismiss()
            }
            negativeButtonCallback?.invoke()
        }
    }

    /**
     * A non-zero resource id wins over the text, and calling it with both defaults sets an empty
     * title rather than the fallback.
     */
    fun title(@StringRes titleRes: Int = 0, title: CharSequence = "") {
        titleStr = if (titleRes != 0) titleRes.getString() else title
    }

    fun message(@StringRes messageRes: Int = 0, message: CharSequence = "") {
        messageStr = if (messageRes != 0) messageRes.getString() else message
    }

    /**
     * Leaving out dismissAfterClick keeps the current flag, which starts true. Passing no callback
     * clears an earlier one, so an empty name with no callback hides the button.
     */
    fun positiveButton(
        @StringRes nameRes: Int = 0,
        name: CharSequence = "",
        dismissAfterClick: Boolean = positiveDismissAfterClick,
        callback: (() -> Unit)? = null
    ) {
        positiveButtonName = if (nameRes != 0) nameRes.getString() else name
        positiveDismissAfterClick = dismissAfterClick
        positiveButtonCallback = callback
    }

    fun negativeButton(
        @StringRes nameRes: Int = 0,
        name: CharSequence = "",
        dismissAfterClick: Boolean = negativeDismissAfterClick,
        callback: (() -> Unit)? = null
    ) {
        negativeButtonName = if (nameRes != 0) nameRes.getString() else name
        negativeDismissAfterClick = dismissAfterClick
        negativeButtonCallback = callback
    }
}
