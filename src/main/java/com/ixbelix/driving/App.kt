package com.ixbelix.driving

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import com.didi.drouter.api.DRouter
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.store.RouterKey
import com.ixbelix.driving.ui.AppCore
import com.ixbelix.driving.ui.activity.login.LoginActivity
import com.ixbelix.driving.ui.router.ROUTER_PATH_LOGIN
import com.tencent.bugly.crashreport.CrashReport

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Preferences and the database need the Application before the privacy dialog.
        AppCore.init(this)
        channel = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL") ?: ""
    }

    companion object {

        /**
         * The manifest's CHANNEL meta-data.
         */
        var channel: String = ""
            private set

        /**
         * The rest of the start, run once the privacy policy is accepted.
         */
        fun init() {
            val app = AppCore.app
            DRouter.init(app)
            // DRouter's route table comes from its Gradle plugin, so the route is added here.
            DRouter.register(RouterKey.build(ROUTER_PATH_LOGIN), IRouterHandler { request, _ ->
                val context = request.context ?: app
                val intent = Intent(context, LoginActivity::class.java)
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            })
            // Not an upload process: crashes are recorded but nothing is sent off the machine.
            CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", false,
                CrashReport.UserStrategy(app).apply { setUploadProcess(false) })
        }
    }
}
