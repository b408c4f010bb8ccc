/*
 * Runs CharacterTestActivity against StandInServer, whose questions fill a RecyclerView of twelve
 * items. The first test checks that next is refused while no option is chosen. It then answers
 * every question with its second option and follows the started Intent into
 * CharacterTestResultActivity. The second test drags the list by hand and checks that it goes back
 * to the first question, which is still unanswered.
 */
package com.ralterix.android.tools.charactertest

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.latestToast
import com.ralterix.android.tools.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CharacterTestActivityTest {
    @Before
    fun start() {
        System.setProperty("api.baseUrl", StandInServer.start(0))
    }

    @After
    fun stop() {
        StandInServer.stop()
        stopKoin() // the App starts it again for the next test
    }

    @Test
    fun answeringEachQuestionGivesTheResultAndASkippedOneIsRefused() {
        val test = Robolectric.buildActivity(CharacterTestActivity::class.java).setup().get()
        val questions = test.findViewById<RecyclerView>(R.id.must_question_rv)
        val next = test.findViewById<TextView>(R.id.must_next_tv)
        // The questions arrive from the server, so the count must be reached before any page is
        // touched.
        waitUntil { questions.adapter!!.itemCount == 12 }

        next.performClick()
        // Pressed before any option is chosen, so next must be refused with a toast.
        assertEquals("请选择答案", latestToast())

        for (page in 0 until 12) {
            // Each next moves the list on, so the current question's view holder is awaited before
            // its options are used.
            waitUntil { questions.findViewHolderForAdapterPosition(page) != null }
            val options = questions.findViewHolderForAdapterPosition(page)!!.itemView
                .findViewById<RadioGroup>(R.id.question_options_rg)
            options.getChildAt(1).performClick() // the second option: I, N, F, P
            next.performClick()
            // One second of looper time lets the move to the next question settle before the loop
            // looks it up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // The twelfth next starts the result screen, and its Intent is built into a real activity.
        val result = Robolectric.buildActivity(CharacterTestResultActivity::class.java, shadowOf(test).nextStartedActivity)
            .setup().get()
        val name = result.findViewById<TextView>(R.id.must_character_name_tv)
        // The result text arrives asynchronously, so the name is awaited before it is compared.
        waitUntil { name.text.isNotEmpty() }
        assertEquals("作家INFP", name.text.toString())
        // The result screen's list has four entries.
        assertEquals(4, result.findViewById<RecyclerView>(R.id.must_xgtd_rv).adapter!!.itemCount)
    }

    @Test
    fun aSwipeByHandTurnsBackToTheQuestionStillToAnswer() {
        val test = Robolectric.buildActivity(CharacterTestActivity::class.java).setup().get()
        val questions = test.findViewById<RecyclerView>(R.id.must_question_rv)
        waitUntil { questions.findViewHolderForAdapterPosition(0) != null }
        val (w, y) = questions.width.toFloat() to questions.height / 2f
        val t = SystemClock.uptimeMillis()
        questions.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0))
        // Eight moves of a tenth of the width each, 10 ms apart: the fourth is at 0.5 × width and
        // the last at 0.1 × width.
        for (i in 1..8) questions.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), y, 0))
        questions.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, y, 0))
        // Two seconds of looper time let any settling scroll finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Question 0 is still unanswered, so after the swipe it must be the first fully visible
        // item again.
        assertEquals(0, (questions.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
    }
}
