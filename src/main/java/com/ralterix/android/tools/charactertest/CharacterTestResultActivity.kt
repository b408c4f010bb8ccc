/*
 * Shows the analysis for a finished questionnaire. The answers string arrives as an intent extra
 * and is sent as the answers parameter to apiLib.characterAnalysis off the main thread; the reply
 * fills the screen on Main. Two text blocks are built from the summarize and desc lists. Each
 * characteristic item gets its content text joined from its own desc list before the list goes to
 * CharacterTestResultAdapter. A failed request is caught and leaves the views untouched.
 */
package com.ralterix.android.tools.charactertest

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.jallenia.base.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.network.model.Characteristic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CharacterTestResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Read once from the intent; a missing extra becomes an empty string.
     */
    private val answer: String by lazy { intent.getStringExtra(KEY_ANSWER) ?: "" }


    override fun getLayoutId(): Int {
        return R.layout.activity_character_test_result
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(darkFront).init()

        val mXggsDescTv = findViewById<TextView>(R.id.must_xggs_desc_tv)
        val mXgmsDescTv = findViewById<TextView>(R.id.must_xgms_desc_tv)
        findViewById<View>(R.id.must_title_back_any).clickDelay { finish() }
//        设置、性格特征描述
        launch(Dispatchers.IO) {
            val params = HashMap<String, String>()
            params["answers"] = answer

            runCatching {
                apiLib.characterAnalysis(params)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    val data = it.data
                    // The name line is occupation and alphabet joined with no separator.
                    findViewById<TextView>(R.id.must_character_name_tv).text = data.occupation+data.alphabet
                    // A null or empty list leaves the text view as laid out. When there are
                    // several items, each is followed by two newlines, so a blank line separates
                    // them and also trails the last one.
                    data.summarize.let {
                        when {
                            it.isNullOrEmpty() -> {}
                            it.size > 1 -> {
                                val buffer = StringBuffer()
                                it.forEach {
                                    buffer.append(it).append("\n").append("\n")
                                }
                                mXggsDescTv.text = buffer.toString()
                            }
                            else ->                             mXggsDescTv.text = it[0].toString()
                        }

                    }

                    // Uses the same joining as summarize, for the second description view.
                    data.desc.let {
                        when {
                            it.isNullOrEmpty() -> {}
                            it.size > 1 -> {
                                val buffer= StringBuffer()
                                it.forEach {
                                    buffer.append(it).append("\n").append("\n")
                                }
                                mXgmsDescTv.text = buffer.toString()
                            }
                            else ->                             mXgmsDescTv.text = it[0].toString()
                        }

                    }

                    // content is filled in place before the adapter is made, so the adapter sees
                    // the joined text. A single entry is used as is, with no trailing newlines.
                    data.characteristic?.forEach {
                        if (it.desc.size == 1) {
                            it.content = it.desc[0]
                        } else {
                            val buffer = StringBuffer()
                            it.desc.forEach {
                                buffer.append(it).append("\n").append("\n")
                            }
                            it.content = buffer.toString()
                        }
                    }

                    // The cast requires characteristic to be an ArrayList; a null value
                    // is shown as an empty list.
                    findViewById<RecyclerView>(R.id.must_xgtd_rv).adapter =
                        CharacterTestResultAdapter((data.characteristic ?: arrayListOf<Characteristic>()) as ArrayList<Characteristic>)
                    "initView: ${data.characteristic}"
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
        private const val KEY_ANSWER="answers"
        /**
         * Writes the answers under KEY_ANSWER, the same key the answer property reads back.
         */
        fun launch(context: Context,name:String,darkID:Boolean?=false) {
            val starter = Intent(context, CharacterTestResultActivity::class.java)
            starter.putExtra(KEY_ANSWER, name)
            starter.putExtra("darkID", darkID)
            context.startActivity(starter)
        }
    }
}
