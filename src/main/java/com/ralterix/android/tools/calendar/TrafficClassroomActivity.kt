/*
 * Shows one of three explanation sections, chosen by an int type. startActivity packs the type,
 * the config and display options into Intent extras. initView then reads the type and config back,
 * sets the title from the config and makes the matching section visible. The back view finishes
 * the activity.
 */
package com.ralterix.android.tools.calendar

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.ralterix.android.tools.base.BaseLibActivity
import com.jallenia.base.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay

/**
 * 流量记录说明页面（联网异常、流量换算、常见问题）
 */
class TrafficClassroomActivity: BaseLibActivity<BaseViewModel<*>>() {


    companion object{
        const val TYPE_EXCEPTION=0
        const val TYPE_CONVERSION=1
        const val TYPE_PROBLEM=2
        private const val AD_TYPE="ad_type"
        /**
         * layoutResId is put only when it is non-null, so any reader of that extra needs its own
         * default. config must be Serializable to go in as an extra.
         */
        fun startActivity(context: Context, type: Int, @LayoutRes layoutResId: Int?=null, adType:Int=1, isDark:Boolean=false, config: TrafficCalendarConfig = TrafficCalendarConfig()) {
            val intent = Intent(context, TrafficClassroomActivity::class.java)
            layoutResId?.let{
                intent.putExtra("layoutResID",it)
            }
            intent.putExtra(AD_TYPE,adType)
            intent.putExtra("darkID",isDark)
            intent.putExtra("type",type)
            intent.putExtra("config",config)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_traffic_classroom
    }

    override fun initView() {
        // A missing type falls back to 0, which is TYPE_EXCEPTION.
        val type=intent.getIntExtra("type",0)
        // Precondition: the config extra must be present, because casting null to this non-null
        // type throws.
        val config=intent.getSerializableExtra("config") as TrafficCalendarConfig

        // Each view is looked up nullably, so a layout lacking an id just skips the step that uses
        // it.
        val mustTitleTv=findViewById<TextView>(R.id.must_title_tv)
        val mustBackAny=findViewById<View>(R.id.must_back_any)
        val mustExceptionAny=findViewById<View>(R.id.must_exception_any)
        val mustConversionAny=findViewById<View>(R.id.must_conversion_any)
        val mustProblemAny=findViewById<View>(R.id.must_problem_any)
        
        mustBackAny?.let {
            it.clickDelay {
                finish()
            }
        }

        // Any type other than 0, 1 or 2 leaves the layout's own title and shows no section.
        when(type){
            TYPE_EXCEPTION->{
                mustTitleTv?.text=config.classroomTitleException
                mustExceptionAny?.visibility=View.VISIBLE
            }
            TYPE_CONVERSION->{
                mustTitleTv?.text=config.classroomTitleConversion
                mustConversionAny?.visibility=View.VISIBLE
            }
            TYPE_PROBLEM->{
                mustTitleTv?.text=config.classroomTitleProblem
                mustProblemAny?.visibility=View.VISIBLE
            }
        }
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }
}
