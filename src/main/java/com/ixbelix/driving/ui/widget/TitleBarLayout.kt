/*
 * Builds a title bar from an inflated binding holding a back icon, a title, and a right-hand image
 * and text. Each property setter pushes its value straight into the matching child view. Init
 * inflates first, then reads the XML attributes through those setters, then applies the TBL_MAIN
 * styling. Clicks on the three children all pass through one onClick, which hands them to optional
 * lambdas.
 */
package com.ixbelix.driving.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.ixbelix.driving.ui.R
import com.ixbelix.driving.ui.databinding.TitleBarLayoutBinding
import com.ixbelix.driving.ui.ext.toColor
import com.ixbelix.driving.ui.ext.visible

/**
 * 自定义标题栏
 * @setOnRightImageClickListener 设置右侧ImageView点击事件
 * @setOnRightTextClickListener  设置右侧文本点击事件
 * @setOnLeftClickListener       设置左侧返回按钮点击事件
 */
class TitleBarLayout : FrameLayout, View.OnClickListener {

    /**
     * Assigned first in init; every setter below reads it, so setting one of those properties
     * before inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: TitleBarLayoutBinding

    /**
     * Starts as TBL_MAIN, so a bar with no attributes, or without tbl_style, still gets the main
     * styling in init.
     */
    private var mTblStyle = TBL_MAIN

    var onRightImageClickListener: ((View) -> Unit)? = null
    var onRightTextClickListener: ((View) -> Unit)? = null
    var onLeftClickListener: ((View) -> Unit)? = null

    /**
     * 背景颜色
     */
    var bgColor: ColorDrawable = ColorDrawable(toColor(R.color.colorPrimaryDark))
        set(value) {
            ViewCompat.setBackground(this, value)
        }

    /**
     * 标题文字颜色
     */
    var titleTextColor: Int = toColor(R.color.white)
        set(value) {
            viewBinding.tvTitle.setTextColor(value)
        }

    /**
     * 左侧 imageView 图片
     */
    var leftImage = R.mipmap.new_nav_back
        set(value) {
            viewBinding.ivBack.setImageResource(value)
        }

    /**
     * Null or zero, which getResourceId returns when right_image is absent, stores the value but
     * leaves the image view as inflated; only a positive id sets the image and makes it visible.
     */
    var rightImage:Int? = null
    set (value) {
        if (value != null && value > 0) {
            viewBinding.ivRightImage.setImageResource(value)
            viewBinding.ivRightImage.visible()
        }
        field = value
    }

    /**
     * 左侧返回按钮是否显示
     */
    var isShowLeft = true
        set(value) {
            // GONE rather than INVISIBLE, so a hidden back button gives up its space in the bar.
            viewBinding.ivBack.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var titleStr = ""
        set(value) {
            viewBinding.tvTitle.text = value
        }

    /**
     * 右侧文本颜色
     */
    var rightTextColor: Int = toColor(R.color.text_color)
        set(value) {
            viewBinding.tvRightText.setTextColor(value)
        }

    /**
     * 右侧文本
     */
    var rightStr = ""
        set(value) {
            // An empty string, the default when right_str is absent, leaves the right text view
            // untouched instead of showing it blank.
            if (value.isNotEmpty()) {
                viewBinding.tvRightText.text = value
                viewBinding.tvRightText.visible()
            }
        }

    /**
     * 标题是否加粗
     */
    var isTitleBold = false
        set(value) {
            // This only turns bold on; false does not reset the typeface.
            if (value) {
                viewBinding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }

    /**
     * 获得 TitleTextView
     */
    val titleTextView: TextView
        get() = viewBinding.tvTitle

    /**
     * 获取右侧 TextView
     */
    val rightTextView: TextView
        get() = viewBinding.tvRightText

    /**
     * 获取右侧 ImageView
     */
    val rightImageView: ImageView
        get() = viewBinding.ivRightImage


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Inflation must come before the attribute reads below, because each assignment there runs
        // a setter that touches viewBinding; attachToRoot true adds the inflated views to this
        // FrameLayout.
        viewBinding = TitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // 获取自定义属性和默认属性
        attrs?.let { it ->
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.TitleBarLayout)
            mTblStyle = typedArray.getInt(R.styleable.TitleBarLayout_tbl_style, mTblStyle)
            rightImage = typedArray.getResourceId(R.styleable.TitleBarLayout_right_image, 0)
            rightStr = typedArray.getString(R.styleable.TitleBarLayout_right_str) ?: ""
            rightTextColor = typedArray.getColor(
                R.styleable.TitleBarLayout_right_str_color,
                toColor(R.color.text_color)
            )
            titleStr = typedArray.getString(R.styleable.TitleBarLayout_title_str) ?: ""
            isTitleBold = typedArray.getBoolean(R.styleable.TitleBarLayout_is_title_bold, false)
            isShowLeft = typedArray.getBoolean(R.styleable.TitleBarLayout_is_show_left, true)
            // The TypedArray is recycled only after every value has been read from it.
            typedArray.recycle()
        }

        // This runs after the attributes, so for TBL_MAIN these three values override anything set
        // from XML; for TBL_LOGIN no setter runs for them, and the views keep what inflation gave
        // them.
        if (mTblStyle == TBL_MAIN) {
            leftImage = R.mipmap.icon_blak_back
            titleTextColor = toColor(R.color.text_color)
            bgColor = ColorDrawable(toColor(R.color.colorPrimaryDark))
        }


        // All three children share this view's onClick, which tells them apart by identity.
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.ivRightImage.setOnClickListener(this)
        viewBinding.tvRightText.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            // With no left listener, the back icon falls back to onBackPressed, but only when the
            // context is an Activity; otherwise the click does nothing.
            viewBinding.ivBack -> if (onLeftClickListener != null) {
                onLeftClickListener!!.invoke(v)
            } else {
                if (context is Activity) (context as Activity).onBackPressed()
            }
            // Right-side clicks do nothing when no listener is set.
            viewBinding.ivRightImage -> if (onRightImageClickListener != null) {
                onRightImageClickListener?.invoke(v)
            }
            viewBinding.tvRightText -> if (onRightTextClickListener != null) {
                onRightTextClickListener?.invoke(v)
            }
        }
    }

    companion object {
        /**
         * Values matched against the tbl_style attribute; only TBL_MAIN triggers extra styling in
         * init.
         */
        const val TBL_MAIN = 1
        const val TBL_LOGIN = 2
    }

    /**
     * Takes a color int, wraps it in a ColorDrawable and applies it through the bgColor setter.
     */
    fun setBgColor(color:Int){
        bgColor = ColorDrawable(color)
    }
}
