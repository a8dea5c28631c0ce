/*
 * Inflates the activity's ViewBinding by reflection, sets it as the content view and runs a fixed
 * start-up order. After that it calls initView, then initData, and registers a local receiver
 * whose broadcasts reach loginChange. It also wraps the Activity Result API: the launch helpers
 * store a single pending callback in a field, and launchers registered at construction invoke that
 * callback when the result arrives.
 */
package com.ixbelix.driving.ui.base

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixbelix.driving.ui.ext.bindViewClick
import com.ixbelix.driving.ui.helper.localRegisterReceiver
import com.yanzhenjie.sofia.Utils
import java.lang.reflect.ParameterizedType

/**
 * 基类 Activity
 *
 */
open class BaseActivity<VB : ViewBinding> :
    FragmentActivity(),
    View.OnClickListener {

    //------ 生成 ViewBinding子类方式---------
    fun loadViewBinding(activity: ComponentActivity) =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0].let { type ->
            (type as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as VB
        }

    /**
     * Inflated lazily through loadViewBinding, which reads the first type argument of the direct
     * generic superclass and calls that binding class's static inflate(LayoutInflater). A subclass
     * that does not directly extend BaseActivity with a concrete binding type fails the cast.
     */
    val vb: VB by viewBinding(::loadViewBinding)

    //ViewBinding 里面的控件与 提供使用出的方式
    fun loadView(load: VB.() -> Unit): VB = vb.apply { load(this) } //apply返回原对象

    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var mThis: BaseActivity<VB>
        protected set

    /**
     * Clicks go to this activity's onClick, which does nothing unless a subclass overrides it.
     */
    fun bindViewClick(vararg views: View) {
        (this as View.OnClickListener).bindViewClick(*views)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setStatusBarDarkFont(this, true) //状态栏深色字体
        mThis = this

        // Reading vb here performs the inflation, so initView and initData can use the views.
        setContentView(vb.root)
        init()
    }

    private fun init() {
        initView()
        initData()
        localRegisterReceiver("ACTION_USER_LOGIN", ::loginChange)
    }

    open fun initView() {
    }

    open fun doFinish() {
        finish()
    }

    open fun initData() {
    }

    open fun loginChange(intent: Intent) {

    }

    open fun launchStartActivityForResult(
        clazz: Class<*>,
        options: ((Bundle) -> Unit)? = null,
        isNeedResultOk: Boolean = true,
        activityForResult: ((result: ActivityResult) -> Unit)? = null,
    ) {
        val intent = Intent(this, clazz)
        // The options lambda fills a new Bundle, which is attached as the intent's extras.
        options?.run {
            val bundle = Bundle().also { this(it) }
            intent.putExtras(bundle)
        }
        launchStartActivityForResult(intent, isNeedResultOk, activityForResult)
    }

    open fun launchStartActivityForResult(
        intent: Intent,
        isNeedResultOk: Boolean = true,
        activityForResult: ((result: ActivityResult) -> Unit)? = null,
    ) {
        // Only one callback is held, so a second launch before the first result arrives replaces
        // the first callback.
        mActivityForResult = activityForResult
        mIsNeedResultOk = isNeedResultOk
        mStartActivityForResultLauncher.launch(intent)
    }

    open fun launchRequestMultiplePermissions(
        permissions: Array<String>,
        requestMultiplePermissions: ((result: MutableMap<String, Boolean>) -> Unit)? = null,
    ) {
        mRequestMultiplePermissions = requestMultiplePermissions
        mRequestMultiplePermissionsLauncher.launch(permissions)
    }

    private var mActivityForResult: ((result: ActivityResult) -> Unit)? = null
    private var mIsNeedResultOk: Boolean? = null
    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires. When mIsNeedResultOk is true, results other than RESULT_OK are dropped; when it is
     * false, every result is passed on.
     */
    private val mStartActivityForResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (mIsNeedResultOk == true) {
                if (result.resultCode == Activity.RESULT_OK) {
                    mActivityForResult?.invoke(result)
                }
            } else {
                mActivityForResult?.invoke(result)
            }
        }
    private var mRequestMultiplePermissions: ((result: MutableMap<String, Boolean>) -> Unit)? =
        null

    /**
     * The callback receives a map from each requested permission to whether it was granted.
     */
    private val mRequestMultiplePermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            mRequestMultiplePermissions?.invoke(result)
        }

    override fun onClick(v: View?) {

    }

    override fun getResources(): Resources {
        return super.getResources()
    }
}
