/*
 * Shows an edit screen for one user profile field, chosen by the int extra that start() puts under
 * GOTO_USER_EDIT_TYPE_KEY. initView sizes the header to the status bar plus action bar height,
 * sets the title from the type, then swaps the matching fragment into fragment_type_content.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.util.TypedValue

import androidx.appcompat.app.AppCompatActivity

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityUserEditTypeBinding
import com.jallenia.wallpaper.dialog.fragment.BookFragment
import com.jallenia.wallpaper.dialog.fragment.UserTypeEditFragment
import com.csxh.themewallpaper.R
import com.gyf.immersionbar.ImmersionBar

import unnamed.ThemeState
import com.didichuxing.doraemonkit.util.BarUtils

/**
 * 用户信息点击编辑
 */
class UserEditThreeActivity: BaseActivity<BaseViewModel<*>,ActivityUserEditTypeBinding>() {
    /**
     * -1 means the type has not been read from the intent yet.
     */
    private var editType: Int = -1

    override fun getLayoutId(): Int =R.layout.activity_user_edit_type
    override fun initView() {
        if (ThemeState.isImmersive()) {
            ImmersionBar.with(this).statusBarDarkFont(true, 1.0f).init()
        }
        //得到ActionBar的高度
        val statusBarHeight = BarUtils.getStatusBarHeight()
        var actionBarSize = 0
        val typedValue = TypedValue()
        // If the theme has no actionBarSize, the header gets only the status bar height.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarSize =
                TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }

        //动态设置高度为statusBarHeight + actionBarSize
        val layoutParams = mDataBinding.c.layoutParams
        layoutParams.height = statusBarHeight + actionBarSize
        mDataBinding.c.layoutParams = layoutParams

        mDataBinding.a.setOnClickListener{
            onBackPressed()
        }

        // A missing extra leaves the value at -1, shows a toast and returns before any title or
        // fragment is set.
        if (editType==-1){
            editType =  intent.getIntExtra("GOTO_USER_EDIT_TYPE_KEY", -1)
            if (editType == -1) {
                showToast("传递数据异常")
                return
            }
        }
        // 使用 mDataBinding.d 设置标题
        val title = when (editType) {
            1 -> "昵称"
            2 -> "个性签名"
            else -> {
                ""
            }
        }
        // Types other than 1 and 2 get an empty title.
        mDataBinding.d.text = title

        //如果得到了上一页定义的值，对fragment进行 start
        showTypeFragment()
    }

    override fun initDataObserver() {

    }

    private fun showTypeFragment() {
        // 定义变量支持不同类型的 Fragment
        val fragment = when (editType) {
            // Types 1 and 2 share one fragment that receives the type; every other value gets
            // BookFragment with 0.
            1, 2 -> { // 对于类型 1 和 2，统一使用 UserTypeEditFragment
                UserTypeEditFragment.newInstance(editType)
            }
            else -> { // 默认情况处理
                BookFragment.newInstance(0)
            }
        }
        // 使用 FragmentTransaction 来替换 Fragment
        val transaction = supportFragmentManager.beginTransaction()
        // replace with the "myType" tag removes whatever fragment the container held.
        transaction.replace(R.id.fragment_type_content, fragment,"myType")
        // commitAllowingStateLoss does not throw if state has already been saved, but the change
        // can be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    companion object {
        fun start(activity: AppCompatActivity, type: Int)  {
            activity.startActivity(Intent(activity, UserEditThreeActivity::class.java).apply {
                putExtra("GOTO_USER_EDIT_TYPE_KEY", type)
            })
        }
    }


}
