/*
 * Text view that draws its own rounded GradientDrawable background from one of the CB_* style
 * codes and passes clicks through a gate. The view registers itself as its click listener and
 * stores the caller's listener separately. onClick forwards to that listener only while the button
 * is enabled and, when a VariableViewUtils is attached, only after its clickValidator returns
 * true. enable switches between the style background and a grey disabled background. Style, text
 * size and radius are read from XML in init before any drawable is built.
 */
package com.ixbelix.driving.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.ixbelix.driving.ui.R
import com.ixbelix.driving.ui.ext.dp
import com.ixbelix.driving.ui.ext.toColor
import com.ixbelix.driving.ui.listener.OnValidationResultListener
import com.ixbelix.driving.ui.utils.VariableViewUtils

/**
 * 通用的按钮
 */
class CommonButton : AppCompatTextView, View.OnClickListener, OnValidationResultListener {

    /**
     * These style codes are read from the cb_style attribute or passed to changeStyle. A code
     * matching no branch keeps whatever normalDrawable held before.
     */
    companion object {
        /**
         * CommonButton 自定义样式 ：标准样式 填充颜色为 colorPrimary 文字颜色白色
         */
        const val CB_NORMAL = 1
        /**
         * CommonButton 自定义样式 ：文字样式 边框颜色和文字颜色为 text_color
         */
        const val CB_STROKE_TEXT = 2
        /**
         * CommonButton 自定义样式 ：红色按钮
         */
        const val CB_RED = 3
        /**
         * CommonButton 自定义样式 ：带边框按钮 样式 环边框颜色为 main_color 文字颜色为 main_color
         */
        const val CB_STROKE_NORMAL = 4
        /**
         * CommonButton 自定义样式 ：带边框按钮 样式 环边框颜色为 text_login_hint 文字颜色为 text_login_hint
         */
        const val CB_STROKE_HINT = 5
        /**
         * CommonButton 自定义样式 ：填充颜色为 text_tag 文字颜色为 text_hint_color_2
         */
        const val CB_AUTH = 6

        /**
         * CommonButton 自定义样式 ：填充颜色为 text_tag 文字颜色为 text_auth
         */
        const val CB_TAG = 7

        /**
         * CommonButton 自定义样式 ：福利领取样式
         */
        const val CB_WELFARE = 8

    }

    /**
     * 普通样式的背景
     */
    private var normalDrawable: Drawable? = null
    /**
     * 灰色不可点击背景
     */
    private var enableFalseDrawable: Drawable? = null

    /**
     * This is the border width in px for the stroke styles. A new value shows only after the next
     * changeStyle call.
     */
    var stroke = 1.dp
    /**
     * This is the text size in px, replaced by the XML value in init and applied there.
     * setTextSize(Int) only stores a new value and does not re-apply it to the view.
     */
    private var textSize = 16.dp
    /**
     * This is the corner radius for both backgrounds. The disabled background keeps the radius it
     * had in init, and the style background picks up changes only on the next changeStyle call.
     */
    var radius = 30.dp.toFloat()

    /**
     * The view registers itself first, so any later setOnClickListener call stores the caller's
     * listener rather than replacing the click gate.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnClickListener(this)
        init(attrs)
    }

    constructor(context: Context) : this(context, null)

    // 按钮状态 ： false => 灰色不可点击，true => 能点击
    private var defaultEnable = true
    private var mCBStyle = CB_NORMAL
    private var mOnClickListener: View.OnClickListener? = null
    private var mVariableViewUtils: VariableViewUtils? = null

    fun getTextSizePx(): Int = textSize

    fun setTextSize(textSize: Int) {
        this.textSize = textSize
    }

    fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            // Missing attributes fall back to the current field values; for example, radius stays
            // at 30dp.
            val a = context.obtainStyledAttributes(attrs, R.styleable.CommonButton).apply {
                mCBStyle = getInt(R.styleable.CommonButton_cb_style, CB_NORMAL)
                textSize = getDimensionPixelSize(R.styleable.CommonButton_but_text_size, textSize)
                radius = getDimension(R.styleable.CommonButton_radius, radius)
            }
            // The TypedArray must be recycled once its values are read.
            a.recycle()
        }
        // The disabled drawable does not exist yet at this point. This works because defaultEnable
        // is still true here, so changeStyle sets normalDrawable as the background.
        changeStyle()
        //初始化不可点击样式
        enableFalseDrawable = GradientDrawable().apply {
            setColor(R.color.text_hint_color.toColor())
            cornerRadius = radius
        }
        // The unit is pixels because textSize already holds a px value, either from
        // getDimensionPixelSize or from the dp extension.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat()) //设置 按钮的文字大小
        gravity = Gravity.CENTER
    }

    /**
     * 设置按钮样式
     * @param cbStyle 修改按钮样式，如果不传参则使用默认样式
     */
    fun changeStyle(cbStyle: Int = mCBStyle) {
        mCBStyle = cbStyle
        when (cbStyle) {
            CB_NORMAL -> {
                //标准样式 填充颜色为 colorPrimary 文字颜色为白色
                normalDrawable = GradientDrawable().apply {
                    cornerRadius = radius
                    setColor(R.color.colorPrimary.toColor())
                }
                setTextColor(R.color.white.toColor())
            }
            CB_STROKE_TEXT -> {
                //文字样式 边框颜色和文字颜色为 text_color
                normalDrawable = GradientDrawable().apply {
                    cornerRadius = radius
                    setStroke(stroke, R.color.text_color.toColor())
                }
                setTextColor(R.color.text_color.toColor())
            }
            CB_STROKE_NORMAL -> {
                // 带边框按钮 样式 环边框颜色为 main_color 文字颜色为 main_color
                normalDrawable = GradientDrawable().apply {
                    cornerRadius = radius
                    setStroke(stroke, R.color.main_color.toColor())
                }
                setTextColor(R.color.main_color.toColor())
            }
            CB_STROKE_HINT -> {
                // 带边框按钮 样式 环边框颜色为 text_login_hint 文字颜色为 text_login_hint
                normalDrawable = GradientDrawable().apply {
                    cornerRadius = radius
                    setStroke(stroke, R.color.text_login_hint.toColor())
                }
                setTextColor(R.color.text_login_hint.toColor())
            }
            CB_RED -> {
                // 红色按钮
                normalDrawable = GradientDrawable().apply {
                    setColor(R.color.button_red.toColor())
                    cornerRadius = radius
                }
                setTextColor(R.color.white.toColor())
            }
            CB_AUTH -> {
                // 填充颜色为 text_tag 文字颜色为 text_hint_color_2
                normalDrawable = GradientDrawable().apply {
                    cornerRadius = radius
                    setColor(R.color.text_tag.toColor())
                }
                setTextColor(R.color.text_hint_color_2.toColor())
            }
            CB_TAG -> {
                // 填充颜色为 text_tag 文字颜色为 text_auth
                normalDrawable = GradientDrawable().apply {
                    cornerRadius = radius
                    setColor(R.color.text_tag.toColor())
                }
                setTextColor(R.color.text_auth.toColor())
            }
            CB_WELFARE -> {
                // 福利领取样式
                normalDrawable = GradientDrawable().apply {
                    cornerRadius = radius
                    setColor(R.color.text_color.toColor())
                }
                setTextColor(R.color.welfare_num.toColor())
            }
        }
        // The new style shows at once only while enabled. While disabled it is stored and appears
        // when enable(true) is called.
        ViewCompat.setBackground(this, if (defaultEnable) normalDrawable else enableFalseDrawable)
    }

    /**
     * 获取使用的按钮样式
     */
    fun getCbStyle() = mCBStyle

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Only a call that passes this view itself reaches the framework. Any other listener,
        // including null, is kept in mOnClickListener and called from onClick.
        if (this == l) {
            super.setOnClickListener(this)
        } else
            mOnClickListener = l
    }


    /***
     * 表单验证器
     */
    fun setVariableButtonUtils(variableViewUtils: VariableViewUtils) {
        mVariableViewUtils = variableViewUtils
    }

    /**
     * Clicks while disabled are dropped, and nothing happens if no listener is set. When a
     * validator is present, the listener runs only if clickValidator() returns true.
     */
    override fun onClick(v: View?) {
        mOnClickListener?.let { listener ->
            if (defaultEnable) {
                // 无验证器时直接回调
                mVariableViewUtils ?: let {
                    mOnClickListener?.let {
                        it.onClick(v)
                    }
                    return
                }
                // 使用验证器
                if (mVariableViewUtils!!.clickValidator()) {
                    mOnClickListener?.let { it.onClick(v) }
                }
            }
        }
    }

    /**
     * The background is swapped only when the state actually changes, so repeating the same value
     * just stores it again. The argument is returned unchanged.
     */
    override fun enable(enable: Boolean): Boolean {
        enable.let {
            if (it && !defaultEnable) {
                ViewCompat.setBackground(this, normalDrawable)
            }
            if (!it && defaultEnable) {
                ViewCompat.setBackground(this, enableFalseDrawable)
            }
            defaultEnable = it
        }
        return enable
    }
}
