/*
 * Opens two task screens straight from their intents under Robolectric. The priority screen is
 * given a Level extra and checked for which of its three levels is selected. A new level is then
 * picked, and the screen must return it through its result and finish. The relate-KR result screen
 * is only checked for its two sections being shown.
 */
package com.torromex.okrt.android.task

import android.app.Activity
import android.content.Intent
import android.view.View
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.click
import com.torromex.okrt.android.ui.task.RelateKrResultActivity
import com.torromex.okrt.android.ui.task.TaskPriorityActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** TaskPriorityActivity and RelateKrResultActivity, which nothing starts, opened from their intents. */
@RunWith(RobolectricTestRunner::class)
class TaskPriorityScreensTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun priority_givenLevelShown_pickedLevelReturned() {
        // The screen shows Level 2 as 紧急, the middle of the three levels.
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskPriorityActivity::class.java).putExtra("Level", 2)
        val a = AppDriver.open(TaskPriorityActivity::class.java, intent)
        // On open, the level rows pta_lv_* carry the selection; after a pick, the test reads the
        // selection from the icons pta_iv_*.
        assertEquals(listOf(false, true, false), listOf(R.id.pta_lv_normal, R.id.pta_lv_urgent, R.id.pta_lv_very_urgent).map { a.findViewById<View>(it)!!.isSelected })
        assertEquals(listOf(listOf("普通"), listOf("紧急"), listOf("非常紧急")),
            listOf(R.id.pta_lv_normal, R.id.pta_lv_urgent, R.id.pta_lv_very_urgent).map { AppDriver.shown(a.findViewById(it)!!) })

        click(a.findViewById(R.id.pta_lv_very_urgent)!!)
        assertEquals(listOf(false, false, true), listOf(R.id.pta_iv_normal, R.id.pta_iv_urgent, R.id.pta_iv_very_urgent).map { a.findViewById<View>(it)!!.isSelected })
        click(a.findViewById(R.id.done)!!)

        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // Picking 非常紧急 returns Level 1; the fallback of 0 would mean that no Level extra came
        // back.
        assertEquals(1, shadowOf(a).resultIntent.getIntExtra("Level", 0))
    }

    @Test
    fun relateKrResult_showsItsLayout() {
        val a = AppDriver.open(RelateKrResultActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RelateKrResultActivity::class.java))
        assertTrue(listOf(R.id.rkra_relate_recommend, R.id.rkra_related_kr).all { a.findViewById<View>(it)!!.isShown })
    }
}
