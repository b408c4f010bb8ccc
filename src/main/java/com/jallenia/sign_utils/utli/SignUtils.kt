/*
 * Keeps a seven-day sign-in schedule and its rewards in SpCache as Gson JSON, plus a separate
 * reward-history list. createSignLog builds the week starting at today's midnight. getSignDate
 * reads the week back and treats it as absent once no entry matches today, and getAtDataSing finds
 * today's entry by exact timestamp. getAwardData draws the next reward through getAwardAt, which
 * keeps the week's total under MAC_AEWAR_SIZE, and addAwardCount adds a granted amount to today's
 * entry and saves the whole list. playAnimation and onDialogDismiss shrink a view towards a
 * sign-in entry, close the dialog and leave that entry pulsing.
 */
package com.jallenia.sign_utils.utli

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import com.jallenia.sign_utils.bean.RewarBean
import com.jallenia.sign_utils.bean.RewardHistoryModel
import com.jallenia.sign_utils.bean.SignBean
import com.jallenia.sign_utils.dialog.SignViewDialog
import com.didichuxing.doraemonkit.util.GsonUtils
import unnamed.LogUtil
import com.didichuxing.doraemonkit.util.ScreenUtils
import unnamed.SpCache
import com.didichuxing.doraemonkit.util.BarUtils
import com.jallenia.wallpaper.util.DensityUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar

object SignUtils {

    /**单日最大签到次数*/
    const val MAX_SIGN_COUNT = 10

    const val GOTO_REQUEST_CODE = 0xf1

    private const val SAVE_SIGN_DATA_KEY = "SAVE_SIGN_DATA_KEY"

    /**
     * Cap for the summed awardSize of the whole week; getAwardAt and getRandomAward scale draws by
     * what is left under it.
     */
    const val MAC_AEWAR_SIZE = 100

    private const val SAVE_SIGN_REWARD_HISTORY_KEY = "SAVE_SIGN_REWARD_HISTORY_KEY"
    const val isOneSign_KEY = "isOneSign_KEY"

    /**
     * 创建一个日历
     * @return Calendar
     */
    fun getCalendar(): Calendar {
        return Calendar.getInstance()
    }

    /**
     * 生成七天签到的日志
     */
    fun createSignLog(): ArrayList<SignBean> {
        // Produces seven entries numbered 1 to 7, the first dated today at 00:00:00 local time and
        // each later one a calendar day after, all other fields starting at false and 0.
        val listBeans = ArrayList<SignBean>()
        val calendar = getCalendar()
        val signDay: Calendar = Calendar.getInstance()
        signDay.clear()
        signDay.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONDAY),
            calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0
        )

        listBeans.add(
            SignBean(
                1,
                signDay.time.time,
                false,
                0
            )
        )

        signDay.add(Calendar.DATE, 1)
        listBeans.add(
            SignBean(
                2,
                signDay.time.time,
                false,
                0
            )
        )


        signDay.add(Calendar.DATE, 1)
        listBeans.add(
            SignBean(
                3,
                signDay.time.time,
                false,
                0
            )
        )


        signDay.add(Calendar.DATE, 1)
        listBeans.add(
            SignBean(
                4,
                signDay.time.time,
                false,
                0

            )
        )


        signDay.add(Calendar.DATE, 1)
        listBeans.add(
            SignBean(
                5,
                signDay.time.time,
                false,
                0

            )
        )


        signDay.add(Calendar.DATE, 1)
        listBeans.add(
            SignBean(
                6,
                signDay.time.time,
                false,
                0

            )
        )


        signDay.add(Calendar.DATE, 1)
        listBeans.add(
            SignBean(
                7,
                signDay.time.time,
                false,
                0

            )
        )
        return listBeans
    }

    /**
     * 获取单日
     * @param listSign ArrayList<SignBean>
     * @return SignBean?
     */
    fun getAtDataSing(listSign: ArrayList<SignBean>): SignBean? {
        val calendar = getCalendar()
        val signDay: Calendar = Calendar.getInstance()
        signDay.clear()
        signDay.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONDAY),
            calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0
        )

        // Matching is by exact millisecond equality with today's midnight, so an entry saved with
        // any other time of day never matches; the first match is returned, or null when none.
        val at = signDay.time.time

        listSign.forEach {
            if (it.date == at) {
                return it
            }
        }
        return null
    }


    /**
     * 使当前按钮执行一个放大缩小的动画
     * @param view View
     */
    private fun scaleAnimationMain(view: View){

        // Pulses the view 1 → 1.2 → 1 every second with an infinite repeat; the AnimatorSet is not
        // kept, so nothing in this object stops it.
        val animatorSet = AnimatorSet()

        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f)
        scaleX.duration = 1000
        scaleY.duration = 1000
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
    }

    /**
     * 获取奖励
     * @return Double
     */
    fun getAwardAt(listSign: ArrayList<SignBean>): Double {

        // An empty list yields 0.0, which getAwardData takes as "no reward".
        if (listSign.size == 0) return 0.0

        var awardSize = 0.0

        listSign.forEach {
            awardSize+= it.awardSize
        }

        //第一个大红包：66加上0到1之间的随机值
        if (awardSize == 0.0) {

            // First reward of the week, when no award has been stored yet: 66 plus k × 0.01 with k
            // in 0..100, so from 66.00 up to 67.00, floored to two decimals.
            val awardAt = (0..MAC_AEWAR_SIZE).random()
            val awardGet = awardAt * 0.01
            val i = awardGet + 66//66
            LogUtil.d("生成随机$awardGet" + "首个大红包为:$i")
            return BigDecimal(i).setScale(2, RoundingMode.FLOOR).toDouble()
        }

        var patenDouble = 0.0;

        // Up to 101 draws. A draw is kept once total + draw is below 99.5; otherwise it is reset
        // and retried. Example: total 66.5 gives draws of about 2.72 to 3.40 and the first is
        // kept, while total 99.45 gives 0.08 to 0.10, every draw lands at 99.53 or more, and the
        // result falls back to 0.01.
        for (index in 0..MAC_AEWAR_SIZE) {
            patenDouble = getRandomAward(awardSize)
            if (MAC_AEWAR_SIZE-0.5 > patenDouble + awardSize) {
                break
            }
            //重置数字
            patenDouble = 0.0
        }

        if (patenDouble == 0.0) {
            patenDouble = 0.01
        }

        return BigDecimal(patenDouble).setScale(2, RoundingMode.FLOOR).toDouble()
    }

    /**
     * 如果获取到了天，自动触发，保存进去奖励
     * @param awardSize Double
     * @param signBean SignBean
     */
    fun addAwardCount(awardSize: Double, signBean: SignBean,allData:ArrayList<SignBean>) {
        // Mutates the bean in place and then saves allData, so signBean must be an element of
        // allData for the change to be persisted.
        signBean.isSign = true
        signBean.signCount +=1
        signBean.awardSize+=awardSize
        saveSignDate(allData)
    }

    /**
     * 获取总结价钱
     * @return Double
     */
    fun getAwardSize(): Double {
        val listSign = getSignDate()
        LogUtil.d("获取到累加值" + listSign)
        var sum: Double = 0.0
        // Yields 0.0 when getSignDate returns null, that is, when nothing is stored or the stored
        // week no longer contains today.
        listSign?.forEach {
            if (it.awardSize != 0.0) {
                sum += it.awardSize
            }
        }
        LogUtil.d("获取到累加值" + sum)
        return sum
    }

    /**
     * 获取随机奖励的总数
     * @param awardSize Double
     */
    fun getRandomAward(awardSize: Double): Double {
        // The draw is 8, 9 or 10 percent of what remains under the cap, using only the whole part
        // of the total. Example: total 66.5 leaves 100 − 66 = 34, giving about 2.72, 3.06 or 3.40
        // before flooring.
        val awardAt = (8..10).random()//设置概率
        val awardGet = awardAt * 0.01
        val i = (MAC_AEWAR_SIZE - awardSize.toInt()) * awardGet
        LogUtil.d("累加值为：" + awardSize + "生成随机$awardGet" + "大红包为:$i")
        return BigDecimal(i).setScale(2, RoundingMode.FLOOR).toDouble()
    }

    /**
     * 保存所有的签到数据
     * @param data ArrayList<SignBean>
     */
    fun saveSignDate(data: ArrayList<SignBean>) {
        SpCache
            .put(SAVE_SIGN_DATA_KEY, GsonUtils.toJson(data))
    }


    /**
     * 获取到总体签到数据
     * @return ArrayList<SignBean>?
     */
    fun getSignDate(): ArrayList<SignBean>? {
        // The result of SpCache.get is cast to String, which throws if the stored value is of
        // another type.
        val data = SpCache.get(SAVE_SIGN_DATA_KEY, "")
        if (!TextUtils.isEmpty(data as String)) {
            val signData: ArrayList<SignBean>? = GsonUtils.fromJson(
                data,
                GsonUtils.getListType(SignBean::class.java)
            )
            // A non-empty list is returned only while one of its entries is dated today; once the
            // seven days have passed it reads as null even though the JSON stays stored.
            if (signData?.size ?: 0 > 0) {
                var signToday = getAtDataSing(signData ?: ArrayList())
                if (signToday != null) {
                    return signData
                } else {
                    LogUtil.d("已过七天签到时间")
                }
            }
        }
        return null
    }


    /**
     * 保留两位小数
     * @return Double
     */
    fun getToDecimalDouble(num: Double):Double{
        // Floors toward negative infinity at two decimals: 3.456 becomes 3.45 and −1.234 becomes
        // −1.24.
        return BigDecimal(num).setScale(2, RoundingMode.FLOOR).toDouble()
    }
    /**
     * 保留两位小数
     * @return String
     */
    fun getTwoDecimal(num:Double): String {
        // The "#.##" pattern drops trailing zeros, so 3.40 prints as "3.4" and 5.0 as "5", and
        // FLOOR cuts 3.459 to "3.45".
        val decimalFormat = DecimalFormat("#.##") // 创建一个两位小数的格式
        decimalFormat.roundingMode = RoundingMode.FLOOR
        return decimalFormat.format(num) // 格式化为两位小数并返回字符串
    }


    /**
     * 获取奖励
     * @return Double
     */
    fun getAwardData(): RewarBean? {
        val listSign = getSignDate()
        if (listSign != null) {
            val atDataSing = getAtDataSing(listSign)
            if (atDataSing != null) {
                // getAwardAt is random, so each call of getAwardData offers a freshly drawn
                // amount.
                val awardAt = getAwardAt(listSign)

                // No reward is offered when the list is empty or today's entry already has
                // MAX_SIGN_COUNT (10) sign-ins.
                if (awardAt == 0.0 || atDataSing.signCount >= MAX_SIGN_COUNT) {
                    return null
                }

                val awardSize = atDataSing.awardSize
                // Carries the next reward, today's accumulated award and what remains under the
                // cap, such as 100 − 70.3 = 29.7 after a week total of 70.3.
                return RewarBean(
                    awardAt,
                    awardSize,
                    MAC_AEWAR_SIZE-listSign.sumOf { it.awardSize }
                )
            }
        }
        return null
    }

    /**
     * 执行动画
     * @param view View
     */
    fun playAnimation(view: View,rlSign:View,dialog: SignViewDialog){
        // Over one second, shrinks the view to 20% and moves it right by (screen width − rlSign
        // width) / 2 and vertically by status bar + 15dp − half the screen height + rlSign height.
        // Example: a 1080×2340 screen, a 60px bar, 15dp = 45px and a 200×200 rlSign give 440px
        // right and −865px (upward). rlSign must already be laid out, or its width and height read
        // as 0.
        val scaleX: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.2f)
        val scaleY: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.2f)
        val translationX: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "translationX", ((ScreenUtils.getScreenWidth() - rlSign.width.toFloat()) / 2))
        val translationY: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "translationY", ((BarUtils.getStatusBarHeight() + DensityUtils.dp2px(15) - ScreenUtils.getScreenHeight() / 2 + rlSign.height).toFloat()))

        val animatorSet = AnimatorSet()
        animatorSet.play(scaleX).with(scaleY).with(translationX).with(translationY)
        animatorSet.duration = 1000
        animatorSet.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The dialog closes only after the motion finishes, and the target view is then
                // shown and pulsed.
                dialog.dismiss()

                onDialogDismiss(rlSign)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animatorSet.start()
    }
    /**
     * Dialog消失时假是动画
     */
    fun onDialogDismiss(view:View) {

        // Each call also starts a new infinite pulse on the view, so repeated calls stack
        // animators on it.
        if(view.visibility!= View.VISIBLE){
            view.setVisibility(View.VISIBLE)
        }

        view.run {
            (::scaleAnimationMain)(this)
        }
    }

    /**
     * 返回奖励记录
     * @return ArrayList<RewardHistoryModel>?
     */
    fun getRewardHistory():ArrayList<RewardHistoryModel>?{
        // The string "null" is the default, so a missing key and a stored "null" both give a null
        // result.
        val data = SpCache.get(
            SAVE_SIGN_REWARD_HISTORY_KEY, "null")
        if(data == "null" || data == null) return null

        return GsonUtils.fromJson(data.toString(), GsonUtils.getListType(RewardHistoryModel::class.java))
    }
    /**
     * 删除奖励的log
     */
    fun deleteRewardHistory(){
        // Removes only the reward history; the sign-in week under SAVE_SIGN_DATA_KEY stays as it
        // is.
        SpCache.delete(SAVE_SIGN_REWARD_HISTORY_KEY)
    }

    /**
     * 保存奖励记录
     * @param data ArrayList<RewardHistoryModel>
     */
    fun saveRewardHistory(data:ArrayList<RewardHistoryModel>){
        // Replaces the whole stored history with this list, so callers pass the full list, not
        // only new records.
        SpCache.put(
            SAVE_SIGN_REWARD_HISTORY_KEY, GsonUtils.toJson(data))
    }
}
