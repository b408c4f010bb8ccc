/*
 * Runs a paged questionnaire. loadsData fetches the questions off the main thread and hands them
 * to CharacterTestAdapter, which a horizontal RecyclerView shows one page at a time through a
 * PagerSnapHelper. currentPosition and the adapter's isCheckPosition together gate progress: the
 * next button moves on only when they match, and the scroll listener pulls any swipe back to
 * currentPosition. On the last question the same button opens CharacterTestResultActivity with
 * adapter.selectAnswer and closes this screen.
 */
package com.ralterix.android.tools.charactertest

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.jallenia.base.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.apiLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * desc   :性格分析
 */

class CharacterTestActivity : BaseLibActivity<BaseViewModel<*>>() {
    /**
     * Starts with an empty list and is filled by setList when the request in loadsData succeeds.
     */
    private val adapter by lazy { CharacterTestAdapter(arrayListOf()) }

    override fun getLayoutId(): Int {
        return R.layout.activity_character_test
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarView(R.id.must_titleBar_any)
            .titleBar(R.id.must_titleBar_any)
            .statusBarDarkFont(darkFront)
            .init()

        val mustQuestionRv = findViewById<RecyclerView>(R.id.must_question_rv)
        findViewById<View>(R.id.must_title_back_any).clickDelay { finish() }

        mustQuestionRv.run {
            layoutManager = LinearLayoutManager(this@CharacterTestActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }


            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)
            adapter = this@CharacterTestActivity.adapter
            // A swipe by hand turns back to the question of currentPosition: only the next button
            // moves on, once this question is answered.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // With no snapped view, as when the list is still empty, the position is left
                    // alone.
                    val snapped = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildAdapterPosition(snapped) != currentPosition) {
                        recyclerView.smoothScrollToPosition(currentPosition)
                    }
                }
            })
        }
        findViewById<View>(R.id.must_next_tv).setOnClickListener {
            // This is the last question, so an answer is required before the results open. For
            // example, with 10 questions this branch runs when currentPosition is 9.
            if (currentPosition + 1 == adapter.data.size) {
                if (currentPosition != adapter.isCheckPosition) {
                    showToast("请选择答案")
                    return@setOnClickListener
                }
                // Runs before selectAnswer is read for the result screen.
                adapter.nextCharacter()
                //完成最后一题，点击提交结果
                CharacterTestResultActivity.launch(
                    this@CharacterTestActivity,
                    adapter.selectAnswer,
                    darkFront
                )

                // Finishing removes the questionnaire from the back stack, so pressing back on the
                // result screen does not return here.
                finish()
            } else {
                if (currentPosition != adapter.isCheckPosition) {
                    showToast("请选择答案")
                    return@setOnClickListener
                }
                // The index moves before the scroll, so the scroll listener already treats the new
                // page as its target and does not pull it back.
                currentPosition++
                mustQuestionRv.smoothScrollToPosition(currentPosition)
                adapter.nextCharacter()

                // Checked after the increment: with 10 questions, moving to index 9 relabels the
                // button for the final submit.
                if (currentPosition + 1 == adapter.data.size) {
                    (it as TextView).text = "点击查询"
                }
            }
        }

        loadsData()
    }

    /**
     * Index of the question on screen; only the next button changes it, and a swipe by hand is
     * turned back to it.
     */
    private var currentPosition = 0

    private fun loadsData() {

        // The request runs on IO and only the list update switches to Main. A failure is caught by
        // runCatching and leaves the list as it was.
        launch(Dispatchers.IO) {
            val params = HashMap<String, String>()
            params["level"] = "12"
            runCatching {
                apiLib.getCharacter(params)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    adapter.setList(it.data)
                }

            }
        }
    }


    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    companion object {
        /**
         * layoutResID is put as an extra only when it is non-null; darkID is always put and
         * defaults to true.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int?,
            darkID: Boolean = true
        ) {
            val starter =
                Intent(context, CharacterTestActivity::class.java)
            layoutResID?.let {
                starter.putExtra("layoutResID", it)
            }
            starter.putExtra("darkID", darkID)
            context.startActivity(starter)
        }
    }
}
