/*
 * Base fragment that inflates its view binding by reflection from the subclass's type argument and
 * returns that binding's root from onCreateView. It runs the init, initView and initData hooks
 * there unless getLazy returns true, and registers a local receiver for the user-login action in
 * onCreate. It also wraps activity launching and activity results through launchers registered at
 * construction. Each launch stores its callback and OK-only flag in fields just before launching,
 * so the result is handled by the most recent launch's settings.
 */
package com.ixbelix.driving.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.fragmentViewBinding
import com.ixbelix.driving.ui.helper.localRegisterReceiver
import com.ixbelix.driving.ui.listener.OnStartActivityListener
import com.ixbelix.driving.ui.utils.Logger
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class BaseFragment<VB : ViewBinding>() : Fragment(), OnStartActivityListener,
    View.OnClickListener {
    protected lateinit var mThis : BaseFragment<VB>
    protected var mView: View? = null

    override fun getView(): View? = mView

    protected var mSavedInstanceState: Bundle? = null
    open fun initData(rootView: View?, savedInstanceState: Bundle?) {}
    open fun initView(rootView: View?, savedInstanceState: Bundle?) {}
    open fun init(rootView: View?, savedInstanceState: Bundle?) {}

    /**
     * Built by loadViewBinding instead of being bound to an existing view, so onCreateView can
     * take its root as the fragment's view.
     */
    val vb: VB by fragmentViewBinding({}, { loadViewBinding(it)  }, viewNeedInitialization = false)


    // Inflates the binding class given as the subclass's type argument
    internal fun loadViewBinding(fragment: Fragment) : VB {
        val genericClass= javaClass.genericSuperclass
        // Needs the direct superclass to carry the binding type, as in class Foo :
        // BaseFragment<FooBinding>(); for a subclass of Foo, genericSuperclass is a plain Class
        // and this cast throws.
        val type: Type =(genericClass as ParameterizedType).actualTypeArguments[0]
        val clazz =  type as Class<VB>
        val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        // Calls the binding's static one-argument inflate, so the receiver is null and the view is
        // not attached to any parent.
        return method.invoke(null, getLayoutInflater())   as VB
    }


    open fun loadView(load: (v:VB )->Unit) : VB{
        var vb = vb
        load(vb)
        return vb
    }

    private val dispatcher: OnBackPressedDispatcher by lazy {
        requireActivity().onBackPressedDispatcher
    }
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    fun onBackPressed() {
        // Disabling first stops the dispatcher from routing back into this callback, so the back
        // press goes to the next enabled callback or the activity's default.
        callback.isEnabled = false
        dispatcher.onBackPressed()

    }

    /**
     * True for any arguments bundle, even an empty one.
     */
    fun hasExtras(): Boolean = arguments != null



    //局部广播
    open fun loginChange(intent: Intent) {
    }

    //是否使用懒加载
    open fun getLazy(): Boolean {
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mThis = this
        localRegisterReceiver("ACTION_USER_LOGIN") { intent: Intent -> loginChange(intent) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = vb.getRoot()
        mView = rootView
        try {
            mSavedInstanceState = savedInstanceState


            // With lazy loading none of the three hooks run here, and they always run in the order
            // init, initView, initData.
            if (!getLazy()) {
                init(rootView, savedInstanceState)
                initView(rootView, savedInstanceState)
                initData(rootView, savedInstanceState)
            }
        } catch (e: Exception) {
            // An exception in one hook skips the hooks after it, but the root view is still
            // returned.
            Logger.e(e)
        }
        return mView
    }


    fun bindViewClick(vararg views: View?) {
        com.ixbelix.driving.ui.ext.bindViewClick(this, *views)
    }

    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires.
     */
    private val mStartActivityForResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (mIsNeedResultOk == true) {
            // With isNeedResultOk true, which is the default, canceled results never reach the
            // callback; false forwards every result.
            if (result.resultCode == Activity.RESULT_OK) {
                if (mActivityForResult != null) mActivityForResult!!.invoke(result)
            }
        } else {
            if (mActivityForResult != null) mActivityForResult!!.invoke(result)
        }
    }
    private var mActivityForResult: ((ActivityResult) -> Unit)? = null
    private var mIsNeedResultOk: Boolean? = null
    open fun launchStartActivityForResult(
        clazz: Class<*>,
        options: ((Bundle) -> Unit)? = null,
        isNeedResultOk: Boolean = true,
        activityForResult: ((ActivityResult) -> Unit)? = null
    ) {
        val intent = Intent(context, clazz)
        if (options != null) {
            val b = Bundle()
            options.invoke(b)
            intent.putExtras(b)
        }
        launchStartActivityForResult(intent, isNeedResultOk, activityForResult)
    }

    open fun launchStartActivityForResult(
        intent: Intent, isNeedResultOk: Boolean = true,
        activityForResult: ((ActivityResult) -> Unit)? = null
    ) {
        // Only one callback is held, so a second launch before the first result arrives replaces
        // the first launch's callback.
        mActivityForResult = activityForResult
        mIsNeedResultOk = isNeedResultOk
        mStartActivityForResultLauncher.launch(intent)
    }

    private val mRequestMultiplePermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result: Map<String, Boolean> ->
        if (mRequestMultiplePermissions != null) mRequestMultiplePermissions!!.invoke(result)
        // Touches the lifecycle scope so that it gets created
        lifecycleScope
    }

    private var mRequestMultiplePermissions: ((Map<String, Boolean>) -> Unit)? = null

    override fun goActivity(clazz: Class<*>, bundle: Bundle?, requestCode: Int?) {
        val intent = Intent(context, clazz)
        if (bundle != null) intent.putExtras(bundle)
        // With a request code the result comes back through onActivityResult, not through the
        // launcher above.
        if (requestCode != null) startActivityForResult(intent, requestCode)
        else startActivity(intent)
    }


    override fun goActivityFinish(clazz: Class<*>, bundle: Bundle?, requestCode: Int?) {
        goActivity(clazz, bundle, requestCode)
        // The activity is finished right after the start; when the fragment is detached, activity
        // is null and nothing is finished.
        activity?.finish()
    }

    override fun onClick(v: View) {}

}
