/*
 * Tests SpTime's free-VIP view counter. canFreeVip holds only after five views counted on today's
 * date. A stored count from another day does not count, and the next view restarts it at 1 with
 * today's date.
 */
package com.norsanor.commonmodule.sp

import com.lanrotro.basicmodule.utils.TimeUtils
import com.norsanor.commonmodule.bean.FreeVipBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpTimeTest {

    @Test
    fun freeVipNeedsAllTheDaysViewsCountedToday() {
        val today = TimeUtils.getStrTime(System.currentTimeMillis())
        assertFalse(SpTime.canFreeVip())
        // Four views are one short; the fifth below makes it true.
        repeat(4) { SpTime.saveFreeVipAddNum() }
        assertEquals(today, SpTime.getFreeVip().day)
        assertFalse(SpTime.canFreeVip())
        SpTime.saveFreeVipAddNum()
        assertTrue(SpTime.canFreeVip())

        // A full count of 5, but dated on an old day.
        SpTime.saveFreeVip(FreeVipBean().apply { day = "2000-01-01"; num = 5 })
        assertFalse(SpTime.canFreeVip())
        SpTime.saveFreeVipAddNum()
        assertEquals(today, SpTime.getFreeVip().day)
        assertEquals(1, SpTime.getFreeVip().num)
    }
}
