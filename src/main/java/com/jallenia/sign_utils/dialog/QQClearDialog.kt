/*
 * A full-screen, transparent DialogFragment base that inflates a layout id and hands the inflated
 * view first to an optional callback, then to setViewData for subclasses. The layout id is kept
 * both in a field and in the arguments bundle. An instance the framework recreates through the
 * empty constructor can therefore re-read the id in onCreateView, while the callback lives only in
 * a field and is lost. The show variants set isShow and the dismiss overrides clear it. onStart
 * stretches the window over the whole screen, and the back key is swallowed, so closing needs a
 * dismiss call.
 */
package com.jallenia.sign_utils.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jallenia.sign_utils.R
import com.gyf.immersionbar.ImmersionBar

/**
 * @description 描述:Dialog 基类
 */
open class QQClearDialog : DialogFragment {

    /**
     * 窗口显示
     */
    var isShow: Boolean = false
        /**
         * Within this class only the three show overloads set it to true, and only the two dismiss
         * overrides set it back to false.
         */
        private set

    /**
     * View结果
     */
    private var viewLayout: View? = null

    /**
     * 是否启用窗口动画
     */
    var isWindowAnimations: Boolean = true

    /**
     * layout放入外部
     */
    private var idLayout: Int = 0

    /**
     * 设置视图
     */
    private var setView: ((View, QQClearDialog) -> Unit)? = null

    /**
     * 创建一个空的构造函数
     */
    constructor()


    companion object {

        // Bundle key under which the layout id is stored, so it can be read back after the
        // fragment is recreated.
        const val ID_LAYOUT_SAVE_KEY = "ID_LAYOUT_SAVE_KEY"

        // Uses the two-argument constructor. A callback typed on DialogFragment is accepted where
        // one on QQClearDialog is expected, because a function that handles any DialogFragment
        // also handles this subclass.
        fun newInstance(id_layout: Int, setView: (View, DialogFragment) -> Unit): QQClearDialog {
            val bundle = Bundle()
            val checkPwdDialog = QQClearDialog(id_layout, setView)
            bundle.putInt(ID_LAYOUT_SAVE_KEY, id_layout)
            checkPwdDialog.arguments = bundle
            return checkPwdDialog
        }
    }

    /**
     *
     * @param id_layout Int
     */
    constructor(id_layout: Int) {
        // Only the field is set and no arguments bundle is written, so a recreated instance of a
        // dialog built this way has no id to restore in onCreateView.
        idLayout = id_layout
    }
    /**
     *
     * @param id_layout Int
     * @param setView Function2<View, QQClearDialog, Unit>
     */
    constructor(id_layout: Int, setView: (View, QQClearDialog) -> Unit) {
        this.setView = setView
        idLayout = id_layout
        // The id goes into arguments because the framework keeps arguments across recreation but
        // builds the new instance with the empty constructor, which leaves idLayout at 0.
        val bundle = Bundle()
        bundle.putInt(ID_LAYOUT_SAVE_KEY, id_layout)
        arguments = bundle
    }


    // 系统UI标志：隐藏导航栏并保持沉浸式粘性布局
    private val uiOptions: Int
        get() = 5890

    override fun dismiss() {
        isShow = false
        // Routing through dismissAllowingStateLoss lets dismiss work after the host has saved its
        // state, instead of throwing on the commit.
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        isShow = false
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the dialog's title area, and R.style.Dialog_FullScreen is applied
        // as its theme.
        setStyle(
            STYLE_NO_TITLE, R.style.Dialog_FullScreen
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //屏蔽手机返回键
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Returning true consumes every back-key event, down and up alike, so back never
                // closes the dialog.
                true
            } else false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The base Fragment only inflates a content layout id passed to its constructor, and none
        // is passed here, so this is normally null and the inflation below is the usual path.
        viewLayout = super.onCreateView(inflater, container, savedInstanceState)

        //如果对象被释放，则重新赋值
        if (viewLayout == null) {

            // Zero means the field was never set in this instance, as after recreation through the
            // empty constructor; the bundle then supplies the id, or 0 when it has none.
            if (idLayout == 0) {

                val bundle = arguments
                bundle?.let {
                    val id = bundle.getInt(ID_LAYOUT_SAVE_KEY, 0)
                    idLayout = id
                }

            }

            if (idLayout != 0) {
                // attachToRoot is false because the returned view is added to the dialog's window
                // by DialogFragment, not here.
                viewLayout = inflater.inflate(idLayout, container, false)
            }

        }


        return viewLayout
    }


    override fun onStart() {
        super.onStart()
        //去除dialog默认的padding
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {

                // Clearing the decor padding and using a transparent background lets the content
                // reach the window edges, and the MATCH_PARENT size below makes it cover the
                // screen.
                window.decorView.setPadding(
                    0,
                    0,
                    0,
                    0
                )
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val layoutParams = window.attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.gravity = Gravity.TOP
                // isWindowAnimations must be set before onStart to matter; when it is false, -1 is
                // passed instead of the platform Animation_InputMethod style.
                layoutParams.windowAnimations =
                    if (isWindowAnimations) android.R.style.Animation_InputMethod else -1
                window.attributes = layoutParams
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The status bar is made transparent for this dialog, and fitsSystemWindows keeps the
        // content from being drawn under it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(android.R.color.transparent).init()


        // The callback runs before setViewData, so a subclass sees whatever the callback already
        // changed; after recreation the callback is null and only setViewData runs.
        setView?.let {
            setView?.let {
                viewLayout?.let { it1 -> it(it1,this@QQClearDialog) }
            }
        }

        // onViewCreated is called only with the view onCreateView returned, which is viewLayout.
        setViewData(viewLayout!!)
    }

    /**
     * 设置视图操作
     * @param viewLayout View
     */
    open fun setViewData(viewLayout: View) {

    }


    /**
     * 显示（兼容通过onSaveInstanceState保存分离出去的）
     * @param manager FragmentManager
     * @param tag String?
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // show is rebuilt here instead of calling super. The private DialogFragment fields
        // mDismissed and mShownByMe are set by reflection, and the add is committed allowing state
        // loss so showing after the host saved its state does not throw. A missing field only
        // prints a stack trace and the show still goes ahead.
        isShow = true
        try {
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        isShow = true
        // Unlike show, this uses the library's own path, which commits the transaction
        // immediately.
        super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        isShow = true
       return super.show(transaction, tag)
    }
}
