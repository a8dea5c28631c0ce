/*
 * Tracks the required text views and check boxes on a screen and reports whether they are filled
 * in. Each added text view gets a watcher whose after-text-changed callback runs validator, and
 * each check box's checked-change listener does the same. validator passes only the text-view
 * result to the result listener, with hints turned off. clickValidator turns hints on, then checks
 * text views before check boxes and stops at the first failure, showing that field's hint or label
 * in a long toast. The helper observes its owner's lifecycle and clears its lists on destroy.
 */
package com.ixbelix.driving.ui.utils

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixbelix.driving.ui.ext.toastMessageLong
import com.ixbelix.driving.ui.listener.OnValidationResultListener
import com.ixbelix.driving.ui.listener.TextWatcher

class VariableViewUtils(
    owner: LifecycleOwner
) : DefaultLifecycleObserver {

    private var mOnValidationResultListener: OnValidationResultListener? = null
    /**
     * Per-view override: a non-null Boolean replaces the default empty-text or unchecked test, and
     * null falls back to that default.
     */
    private var mOnValidationInterceptListener: ((View) -> Boolean?)? = null

    /**
     * Shared flag that the two public entry points set before any check runs; toasts appear only
     * while it is true.
     */
    private var isShowHint = false
    private val variableTextView = arrayListOf<TextView>()
    private val variableCheckBox = arrayListOf<CheckBox>()

    /**
     * Keeps each view's watcher so removeTextView can detach the same instance that was attached.
     */
    private val textViewMap = linkedMapOf<TextView, TextWatcher>()

    init {
        // Registering here is what makes onDestroy run when the owner is destroyed.
        owner.lifecycle.addObserver(this)
    }

    /**
     * 根据必填项是否为空来判断是否能够下一步
     */
    fun addOnValidationResultListener(
        onValidationResultListener: OnValidationResultListener? = null
    ) {
        mOnValidationResultListener = onValidationResultListener
    }

    fun addOnValidationInterceptListener(
        onValidationInterceptListener: ((View) -> Boolean?)? = null
    ) {
        mOnValidationInterceptListener = onValidationInterceptListener
    }

    fun addTextViews(vararg textViews: TextView) {
        textViews.forEach { addTextView(it) }
    }

    fun addTextView(textView: TextView) {
        textViewMap[textView] = TextWatcher(
            textView,
            afterTextChanged = { _, _ ->
                validator()
            })
        textView.addTextChangedListener(textViewMap[textView])
        variableTextView.add(textView)
    }

    fun removeTextView(vararg textViews: TextView) {
        textViews.forEach { textView ->
            textView.removeTextChangedListener(textViewMap[textView])
            variableTextView.remove(textView)
        }
    }

    fun addCheckBox(checkBox: CheckBox) {
        // Replaces any checked-change listener already set on this box.
        checkBox.setOnCheckedChangeListener(this::onCheckedChanged)
        variableCheckBox.add(checkBox)
    }

    private fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        validator()
    }

    /**
     * 验证
     */
    fun validator() {
        isShowHint = false
        // Check boxes are not part of this result; only clickValidator checks them.
        mOnValidationResultListener?.enable(textValidator())
    }

    /**
     * 下一步点击校验
     */
    fun clickValidator(): Boolean {
        isShowHint = true
        // Because && short-circuits, the check boxes are not checked, and give no toast, while any
        // text view fails.
        return textValidator() && checkBoxValidator()
    }

    /**
     * 输入框校验
     */
    private fun textValidator(): Boolean {
        for (textView in variableTextView) {
            // For example, if the intercept returns null for a view holding "abc", the result
            // falls back to isNotEmpty and is true; if it returns false, the view fails even
            // though it has text.
            val result = mOnValidationInterceptListener?.invoke(textView)
                ?: textView.text.isNotEmpty()
            if (!result) {
                if (isShowHint) {
                    toastMessageLong(textView.hint.toString())
                }
                return false
            }
        }
        return true
    }

    private fun itemTextValidator(textView: TextView): Boolean? {
        val result = mOnValidationInterceptListener?.invoke(textView)
            ?: textView.text.isNotEmpty()
        if (!result) {
            if (isShowHint) {
                toastMessageLong(textView.hint.toString())
            }
            return false
        }
        return null
    }

    /**
     * 勾选框校验
     */
    private fun checkBoxValidator(): Boolean {
        for (checkBox in variableCheckBox) {
            val check = mOnValidationInterceptListener?.invoke(checkBox)
                ?: checkBox.isChecked
            if (!check) {
                // A box with an empty label fails without any toast.
                if (isShowHint && checkBox.text.isNotEmpty()) {
                    toastMessageLong(checkBox.text.toString())
                }
                return false
            }
        }
        return true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        variableTextView.clear()
        variableCheckBox.clear()
        owner.lifecycle.removeObserver(this)
    }

}

/**
 * Runs the setup block first and then validator once, so a listener set in the block gets an
 * initial state before the user types.
 */
fun LifecycleOwner.variableView(variable:(VariableViewUtils.()->Unit))=
    VariableViewUtils(this).apply {
        variable()
        validator()
    }
