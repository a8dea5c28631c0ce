/*
 * Tracks each activity from creation to destruction through one set of Application callbacks, so
 * that finishAllActivity can reach activities it holds no other reference to.
 * registerActivityLifecycleCallbacks belongs before activities start, since activities created
 * earlier are never added. Calling it twice registers two callbacks and adds each activity twice.
 */
package com.ixbelix.driving.ui.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the activities that are alive, from onCreate to onDestroy.
 */
object ActivityManger {
    private val activities = mutableListOf<Activity>()

    fun registerActivityLifecycleCallbacks(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * Finishes every live activity except those of the given class.
     */
    fun finishAllActivity(except: Class<*>) {
        // filter works on a copy, so removals made by later destroy callbacks do not disturb the
        // loop. The class must match exactly, so a subclass of except is finished too.
        activities.filter { it.javaClass != except }.forEach { it.finish() }
    }
}
