package com.ixbelix.driving.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import com.ixbelix.driving.ui.R

/**
 * 加载中对话框: a spinning progress bar, cancellable unless the caller says otherwise.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.dimLoadingdialog) {
    init {
        setContentView(ProgressBar(context))
    }
}
