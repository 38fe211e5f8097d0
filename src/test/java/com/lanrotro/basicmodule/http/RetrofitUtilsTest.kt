/*
 * Tests RetrofitUtils services against ServerTest's backend. Each call returns LiveData, and await
 * observes it and idles the main looper until something is delivered.
 */
package com.lanrotro.basicmodule.http

import androidx.lifecycle.LiveData
import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.network.ad.AdService
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.idleMainUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetrofitUtilsTest : ServerTest() {

    private fun <T> LiveData<T>.await(): T? {
        var delivered = false
        // Any delivery counts, a null value included, so a failed call still ends the wait; the
        // observer is never removed.
        observeForever { delivered = true }
        idleMainUntil(what = "a LiveData result") { delivered }
        return value
    }

    @Test
    fun absoluteAdUrlGoesToTheSettingsOriginAndArrivesParsed() {
        // Ad number 1 is set to show 1, the value read back below.
        server.adShow[1] = 1
        val result: Result<List<AdBean>> =
            RetrofitUtils.getService(AdService::class.java).adShow(hashMapOf("isvip" to 0)).await()!!
        assertEquals(200, result.ret)
        assertEquals(1, result.data!!.first { it.number == 1 }.show)
    }

    @Test
    fun unreachableServerDeliversNoResult() {
        // With the server stopped, the LiveData still delivers, but with a null value.
        server.stop()
        assertNull(RetrofitUtils.getService(AdService::class.java).maskSwitch(hashMapOf()).await())
    }
}
