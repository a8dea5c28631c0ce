/*
 * General extension helpers for clipboard copy, starting activities, view visibility, switching
 * LoadSir page states, number and date formatting, resource lookup, app install checks and
 * choosing a storage root. Resource, colour and clipboard helpers resolve through the application
 * held in AppCore.app, so they need no local Context. The helpers are independent of each other,
 * except required, which builds on textSpan.
 */
package com.ixbelix.driving.ui.ext

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.ixbelix.driving.ui.AppCore
import com.ixbelix.driving.ui.R
import com.ixbelix.driving.ui.helper.loadsir.EmptyCallback
import com.ixbelix.driving.ui.helper.loadsir.ErrorCallback
import com.ixbelix.driving.ui.helper.loadsir.LoadingCallback
import com.ixbelix.driving.ui.utils.Logger
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 描述：复制
 * @param successText 复制成功后提示内容
 */
fun CharSequence?.clipboard(successText: String = "复制成功") {
   // A null receiver returns at once, with no copy and no message.
   this ?: return
   try {
      val mClipboardManager = AppCore.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      val mClipData = ClipData.newPlainText("Label", this)
      // 把数据集设置（复制）到剪贴板
      mClipboardManager.setPrimaryClip(mClipData)
      // The success message is shown only after setPrimaryClip succeeds. Any exception is logged
      // instead.
      toastMessageLong(successText)
   } catch (e: Exception) {
      Logger.e(e)
   }
}


/**
 * 描述：跳转页面
 * @param clazz 页面
 * @param bundle 传参
 */
fun Context?.goActivity(clazz: Class<*>?, bundle: Bundle? = null,requestCode:Int?=null) {
   // A null context or class does nothing.
   if (this != null && clazz != null) {
      val intent = Intent(this, clazz)
      bundle?.let { intent.putExtras(bundle) }
      // The requestCode is used only when the receiver is an Activity. Otherwise a plain
      // startActivity is used and no result comes back.
      if(requestCode!=null&&this is Activity){
         startActivityForResult(intent,requestCode)
      }else {
         startActivity(intent)
      }
   }
}

inline fun Context?.goActivityFinish(clazz: Class<*>, bundle: Bundle? = null,requestCode:Int?=null) {
   goActivity(clazz, bundle,requestCode)
   // The new page is launched first. finish is called only when the receiver is an Activity.
   if(this is Activity){
      this.finish()
   }
}

/**
 * View 扩展
 */
fun View.visible() = apply { visibility = View.VISIBLE }


/**
 * apply returns the same view, so calls can be chained.
 */
fun View.gone() = apply { visibility = View.GONE }


fun View.invisible() = apply { visibility = View.INVISIBLE }


//----------------------------
/**
 * function： 显示无数据
 */
fun <T> LoadService<T>.showEmptyCallback(){
   showCallback(EmptyCallback::class.java)
}


/**
 * function：显示错误
 */
fun <T> LoadService<T>.showErrorCallback(){
   showCallback(ErrorCallback::class.java)
}

/**
 * function：显示loading
 */
fun <T> LoadService<T>.showLoadingCallback(){
   showCallback(LoadingCallback::class.java)
}


/**
 * function：去掉小数点后面的0 不四舍五入
 */
fun Double.decimalFormat():String{
   // "0.#" keeps at most one fractional digit: 3.0 gives "3" and 2.50 gives "2.5". Extra digits go
   // through DecimalFormat's default HALF_EVEN rounding, so 2.25 gives "2.2".
   return DecimalFormat("0.#").format(this)
}


fun Int.toColor(): Int {
   return ContextCompat.getColor(AppCore.app, this)
}

/**
 * A null value is treated as 0 before conversion.
 */
val Int?.dp: Int
   get() = (this?:0).dp2px()


/**
 * function：获取字符串资源
 */
fun Int.getString():String{
   return AppCore.app.getString(this)
}



/**
 * function：吐丝
 */
fun Int.toastMessageLong(){
   // Delegates to the toastMessageLong overload that takes the value as an argument.
   toastMessageLong(this)
}

/**
 * function：吐丝
 */
fun String.toastMessageLong(){
   toastMessageLong(this)
}





/**
 * function：打印日志
 */
val Any?.log: Unit
   get() = Logger.e(this?.toString())

/**
 * function：对象变JSONObject
 */
fun Any.objectClearNull():JSONObject{

   // The object is serialized to a JSON string and parsed back into a JSONObject. Fastjson leaves
   // out null fields by default, so those keys are absent.
   return JSON.parseObject(JSON.toJSONString(this))
}


/**
 * function:格式化数字
 */
fun   Double?.format():String{
    // Up to two decimals with trailing zeros dropped, for example 1.50 gives "1.5". A null
    // receiver gives "".
    return this?.let { DecimalFormat("0.##").format(it) }?:""
}
fun   Double?.formatRetain():String{
    // Always exactly two decimals, for example 1.5 gives "1.50". A null receiver gives "".
    return this?.let { DecimalFormat("0.00").format(it) }?:""
}

fun Date.toYYYYMMDD():String{
   // A new formatter is made on each call, using the default locale and time zone.
   return SimpleDateFormat("yyyy-MM-dd").format(this)
}

fun Date.format(pattern:String="yyyy-MM-dd"):String{
   return SimpleDateFormat(pattern).format(this)
}


fun <T>LoadService<T>.showLoadingBeforeSuccessCallback(){
   // Loading is skipped when content is already on screen, so a refresh does not cover an existing
   // successful page.
   if(currentCallback!= SuccessCallback::class.java) {
      showCallback(LoadingCallback::class.java)
   }
}

/**
 * 描述： 必填 在 view/textview 设置*号显示
 */
fun TextView.required() {
   // text.toString() drops any existing spans. Only the first "*" is coloured, and text without
   // "*" is set again unchanged.
   textSpan( text.toString()) {
      // The label points to the span builder receiving this block, not to the TextView.
      this@textSpan.setSpanText("*")
      addForegroundColorSpan(R.color.alertRed.toColor())
   }
}


/**
 * 描述：检查应用是否已安装
 * @param pkgName 验证包名
 */
fun Context.checkAppInstalled(pkgName: String?): Boolean {
   // Null or empty names return false without asking the package manager.
   if (pkgName == null || pkgName.isEmpty()) {
      return false
   }
   var info: PackageInfo? = null
   try {
      // An app that is not installed throws NameNotFoundException, which leaves info null.
      info = packageManager.getPackageInfo(pkgName, 0)
   } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
   }

   return info != null
}


/**
 * 描述：启动应用
 * @param appPackageName 包名
 */
fun Context.startAPP(appPackageName: String?): Boolean {
   return try {
      // A null name fails at !!, and a package with no launch intent passes null to startActivity.
      // Both throw, are caught and return false.
      startActivity(packageManager.getLaunchIntentForPackage(appPackageName!!))
      true
   } catch (e: Exception) {
      false
   }
}



/**
 * sd卡是否可以
 */
fun sdCardIsAvailable(): Boolean {
   val sdStatus = Environment.getExternalStorageState()
   // Usable only when external storage is mounted and its root directory is writable.
   return if (sdStatus == Environment.MEDIA_MOUNTED) {
      val path = Environment.getExternalStorageDirectory() // 取得sd卡文件路径
      path.canWrite()
   } else {
      false
   }
}

fun Context.getAppRootPath(): File {
   // Returns the external storage root when it is usable, otherwise the app's internal files
   // directory.
   return if (sdCardIsAvailable()) {
      Environment.getExternalStorageDirectory()
   } else {
      filesDir
   }
}
