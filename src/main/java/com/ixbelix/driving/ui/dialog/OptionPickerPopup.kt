/*
 * Shows a bottom popup with one non-cyclic wheel that lists the given items, and passes the chosen
 * item to optionPickerListener on confirm. The constructor copies the list into datas, and create
 * wraps a new instance with XPopup's builder. onCreate binds the layout, wires the cancel and
 * confirm buttons, and styles the wheel.
 */
package com.ixbelix.driving.ui.dialog

import android.content.Context
import com.contrarywind.view.WheelView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.adapter.ArrayWheelAdapter
import com.ixbelix.driving.ui.R
import com.ixbelix.driving.ui.databinding.PopOptionPickerBinding
import com.ixbelix.driving.ui.ext.toColor

class OptionPickerPopup(context: Context,
                        data: List<Any>? = null,
                        var optionPickerListener: ((Any) -> Unit)? = null) : BottomPopupView(context) {

    private val datas = mutableListOf<Any>()

    init {
        if (data != null) {
            this.datas.addAll(data)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_option_picker
    }

    companion object {
        fun create(context: Context,
                   data: List<Any>? = null,
                   optionPickerListener: ((Any) -> Unit)? = null): OptionPickerPopup {
            // Returns the popup built through XPopup's builder, cast back so callers keep this
            // class's type.
            return XPopup.Builder(context).asCustom(OptionPickerPopup(context, data, optionPickerListener)) as OptionPickerPopup
        }
    }

    override fun onCreate() {
        super.onCreate()
        val popup = PopOptionPickerBinding.bind(this)
        popup.btnCancel.setOnClickListener {
            dismiss()
        }
        popup.btnConfirm.setOnClickListener {
            // The index check stops an empty list from throwing, so with no items confirm just
            // dismisses without calling the listener.
            if (popup.options1.currentItem < datas.size) {
                optionPickerListener?.invoke(datas[popup.options1.currentItem])
            }
            dismiss()
        }

        popup.options1.adapter = ArrayWheelAdapter(datas)
        // The wheel starts on the first item each time the popup is created.
        popup.options1.currentItem = 0

        popup.options1.setTextSize(18f)
        popup.options1.setItemsVisibleCount(7)
        popup.options1.setAlphaGradient(true)
        popup.options1.setCyclic(false)
        popup.options1.setDividerColor(R.color.line.toColor())
        popup.options1.setDividerType(WheelView.DividerType.FILL)
        popup.options1.setLineSpacingMultiplier(3f)
        popup.options1.setTextColorOut(R.color.text_hint_color_2.toColor())
        popup.options1.setTextColorCenter(R.color.text_color.toColor())
        popup.options1.isCenterLabel(false)
    }
}
