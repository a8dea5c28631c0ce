package com.ixbelix.driving

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.startup.InitializationProvider
import apiserver.ApiServer
import com.ixbelix.driving.api.api
import com.ixbelix.driving.api.core.ApiHelper
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.bean.SpConstants
import com.ixbelix.driving.bean.UserInfoBean
import com.ixbelix.driving.cache.UserCache
import com.ixbelix.driving.db.DB
import com.ixbelix.driving.ui.helper.AppConfigHelper
import com.ixbelix.driving.ui.helper.PRODUCT_JI_DU
import com.ixbelix.driving.ui.utils.SPUtils
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import kotlin.concurrent.thread

/** Base of the app's tests: one API server stand-in per JVM, the app pointed at it through its own setting. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: ApiServer by lazy { ApiServer.start() }
    }

    @Before
    fun pointAppAtServer() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ixbelix.driving.androidx-startup")
        SPUtils.put(SpConstants.SP_KEY_SAVE_LOCA, true)
        SPUtils.put(SpConstants.SP_KEY_API, server.url)
        // Kotlin objects and the Room instance outlive one test's Application: start each test clean.
        UserCache.logout()
        thread { DB.clearAllTables() }.join()
    }

    /** The activities this test started, oldest first. */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /**
     * Ends what the test started, as Android would: each activity paused, stopped and destroyed (newest first), then
     * the windows left behind (dialogs) closed. Waits until the requests and coroutines of those lifecycles have
     * ended, so that nothing of this test reaches the next one.
     */
    @After
    fun endStartedActivities() {
        fun owners(fm: FragmentManager): List<LifecycleOwner> = fm.fragments.flatMap { listOf(it) + owners(it.childFragmentManager) }
        val scopes = started.map { it.get() }.filterIsInstance<FragmentActivity>()
            .flatMap { listOf(it) + owners(it.supportFragmentManager) }.map { it.lifecycleScope }
        started.asReversed().forEach { it.close() }
        WindowManagerGlobal.getInstance().closeAll(null, null, null)
        waitUntil {
            ApiHelper.mOkHttpClient.dispatcher.runningCallsCount() == 0 && scopes.all { it.coroutineContext.job.isCompleted }
        }
    }

    /** Runs the main looper until [done] holds, letting the app's background requests finish. */
    fun waitUntil(timeoutMs: Long = 30000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    fun idle() = waitUntil { true }

    /** Runs DAO or API calls off the main thread (Room forbids it there). */
    fun <T> db(block: suspend () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching { runBlocking { block() } } }.join()
        return result!!.getOrThrow()
    }

    /** Logs [phone] in through the server; [vip] pays an order by the test's own markPaid and refreshes the user. */
    fun login(phone: String, vip: Boolean = false): UserInfoBean = db {
        api.numberCaptcha(phone).toData()
        val user = api.login(phone, server.lastCaptcha(phone)!!).toData()!!
        UserCache.saveToken(user.trackId)
        UserCache.saveUserInfoBean(user)
        if (vip) {
            server.markPaid(api.getPrepayId(PRODUCT_JI_DU).toData()!!.prepayId)
            AppConfigHelper.refreshUserInfo(api)
        }
        user
    }

    /** A local address where nothing listens: the app's requests fail as with no network. */
    fun closedPortUrl() = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent()).also { started += it }.setup().get()

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Texts of the visible TextViews under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }
}
