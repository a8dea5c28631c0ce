/*
 * Checks how ServiceConfig chooses its API and H5 addresses. A URL saved in SPUtils is read again
 * on every call, with RELEASE values filling the fields it does not cover. With saving turned off,
 * a static API override applies after reset(), and clearing it brings back the RELEASE values. The
 * @After step clears the override so later tests start from the default.
 */
package com.ixbelix.driving.startmine

import com.ixbelix.driving.AppTest
import com.ixbelix.driving.bean.ServiceConfig
import com.ixbelix.driving.bean.SpConstants
import com.ixbelix.driving.ui.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class ServiceConfigTest : AppTest() {

    @After
    fun clearOverride() {
        ServiceConfig.API = null
        ServiceConfig.reset()
    }

    @Test
    fun savedSettingIsReadOnEveryCallWithReleaseFallback() {
        // At start the saved API URL is the test server's, while the H5 URL comes from RELEASE.
        assertEquals(server.url, ServiceConfig.getCurrentServiceConfig().apiUrl)
        assertEquals(ServiceConfig.RELEASE.h5Url, ServiceConfig.getCurrentServiceConfig().h5Url)
        // A newly saved value shows on the very next call with no reset, so the saved setting is
        // not cached.
        SPUtils.put(SpConstants.SP_KEY_API, "http://127.0.0.1:1/")
        assertEquals("http://127.0.0.1:1/", ServiceConfig.getCurrentServiceConfig().apiUrl)
    }

    @Test
    fun withoutSavedSettingStaticOverrideThenReleaseDefault() {
        // With SP_KEY_SAVE_LOCA off, the saved URL no longer applies and the static override takes
        // effect.
        SPUtils.put(SpConstants.SP_KEY_SAVE_LOCA, false)
        ServiceConfig.API = "http://127.0.0.1:2/"
        ServiceConfig.reset()
        val overridden = ServiceConfig.getCurrentServiceConfig()
        assertEquals("http://127.0.0.1:2/", overridden.apiUrl)
        assertEquals(ServiceConfig.RELEASE.h5Url, overridden.h5Url)
        // Under the override only apiUrl changes; the service tags stay "release".
        assertEquals("release", overridden.apiServiceTag)

        ServiceConfig.API = null
        ServiceConfig.reset()
        val release = ServiceConfig.getCurrentServiceConfig()
        assertEquals(ServiceConfig.RELEASE.apiUrl, release.apiUrl)
        assertEquals(ServiceConfig.RELEASE.pushTag, release.pushTag)
        assertEquals("release", release.totalServiceTag)
    }
}
