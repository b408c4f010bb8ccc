/*
 * Screen that checks a postal code, looks it up over the network and shows the first match, with a
 * button that copies the shown address to the clipboard. The query click checks the input against
 * a regex, runs the request on the IO dispatcher, then switches to Main to fill the result views
 * or show a toast. The boolean extra read in resultHorizontal picks tab or newline separators for
 * the address. The companion startActivity builds the launch intent and puts in the extras this
 * screen reads.
 */
package com.ralterix.android.tools.widget.zipcode

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible

import com.allen.library.shape.ShapeTextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.jallenia.base.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.widget.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZipCodeActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId() = R.layout.activity_zip_code

    /**
     * Read lazily from the launch intent; if the extra is absent it defaults to true, which gives
     * tab-separated address parts.
     */
    private val resultHorizontal by lazy { intent.getBooleanExtra(KEY_RESULT_HORIZONTAL, true) }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(darkFront).init()

        val backAny = findViewById<View>(R.id.must_back_any)
        val zipContentEt = findViewById<EditText>(R.id.must_zip_content_et)
        val zipQueryAny = findViewById<View>(R.id.must_zip_query_any)
        val zipResultAny = findViewById<View>(R.id.must_zip_result_any)
        val zipCodeTv = findViewById<TextView>(R.id.must_zip_code_tv)
        val zipAddressTv = findViewById<TextView>(R.id.must_zip_address_tv)
        val zipCopyAny = findViewById<ShapeTextView>(R.id.must_zip_copy_any)

        backAny?.clickDelay { finish() }

        // Hides the result panel at start, so it only appears after a query that returns data.
        if (zipResultAny?.isVisible == true) {
            zipResultAny.isVisible = false
        }

        zipQueryAny?.clickDelay(500) {
            // Needs exactly six digits with no leading zero: "100000" passes, "012345" fails on
            // the first digit and "10000" fails on length.
            val rl = Regex("^[1-9]\\d{5}$")
            if (!rl.matches(zipContentEt?.text.toString())) {
                showToast("请输入正确的邮政编码")
                return@clickDelay
            }
            launch(Dispatchers.IO) {
                // runCatching turns any thrown exception into onFailure, which shows the same
                // not-found toast as an empty result.
                runCatching {
                    val postcodeQueryRequestBody = hashMapOf<String, String>()
                    postcodeQueryRequestBody["postcode"] = zipContentEt?.text.toString()
                    apiLib.postCodeQuery(postcodeQueryRequestBody)
                }.onSuccess {
                    // Views are changed only after switching back to the main dispatcher, because
                    // the request ran on IO.
                    withContext(Dispatchers.Main) {
                        // Only list[0] is shown and later matches are ignored; the isNullOrEmpty
                        // check keeps list[0] from failing on an empty list.
                        if (it.code == 200 && !it.data.list.isNullOrEmpty()) {
                            zipResultAny?.isVisible = true
                            zipCodeTv?.text = it.data.list[0].postNumber
                            zipAddressTv?.text = if (resultHorizontal) {
                                "${it.data.list[0].province}\t${it.data.list[0].city}\t${it.data.list[0].district}\t${it.data.list[0].address}"
                            } else {
                                "${it.data.list[0].province}\n${it.data.list[0].city}\n${it.data.list[0].district}\n${it.data.list[0].address}"
                            }
                        } else {
                            // A 200 code with no rows means the code was not found; any other code
                            // shows the server's msg instead.
                            if (it.code == 200) {
                                showToast("未查询到该邮政编码")
                            } else {
                                showToast(it.msg)
                            }
                        }
                    }
                }.onFailure {
                    withContext(Dispatchers.Main) {
                        showToast("未查询到该邮政编码")
                    }
                }
            }
        }

        zipCopyAny?.clickDelay(500) {
            // Copies only the address view's current text, not the postal code view.
            val clipData = ClipData.newPlainText("Label", zipAddressTv?.text.toString())
            //只获取系统的剪贴板服务
            val clipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(clipData)
            showToast("复制成功")
        }
    }


    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    companion object {
        private const val KEY_RESULT_HORIZONTAL = "result_horizontal"
        private const val AD_TYPE = "ad_type"

        /**
         * layoutResID goes into the intent only when it is non-null; resultHorizontal becomes the
         * extra that picks the address separators.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            ad_type: Int = 0,
            darkID: Boolean = true,
            resultHorizontal: Boolean = true,
        ) {
            val intent = Intent(context, ZipCodeActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra(AD_TYPE, ad_type)
            intent.putExtra("darkID", darkID)
            intent.putExtra(KEY_RESULT_HORIZONTAL, resultHorizontal)
            context.startActivity(intent)
        }
    }
}
