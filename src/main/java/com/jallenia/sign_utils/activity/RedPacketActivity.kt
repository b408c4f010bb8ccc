/*
 * Shows a seven-day sign-in cash reward screen, reading all of its state from SignUtils (the
 * stored sign-in list, award sizes and reward history) and writing it back when a claim is made.
 * initView fills in the day packets, the progress toward 100, the number of today's ten claims
 * still left and the history list, and may claim once on its own. Every stored claim goes through
 * claimAward, which updates today's entry, saves it and the history, refreshes the views and opens
 * an award dialog. The reward-ad button and the deposit dialog both lead into claimAward, and the
 * back-press dialog has a similar callback. On day seven a main-looper Handler rewrites a
 * countdown every second until the day changes or the activity is destroyed.
 */
package com.jallenia.sign_utils.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.sign_utils.R
import com.jallenia.sign_utils.adapter.RedPacketMarqueeViewAdapter
import com.jallenia.sign_utils.adapter.RewardHistoryAdapter
import com.jallenia.sign_utils.bean.RedPacketMarqueeModel
import com.jallenia.sign_utils.bean.RewardHistoryModel
import com.jallenia.sign_utils.bean.SignBack
import com.jallenia.sign_utils.databinding.ActivityRedPacketBinding
import com.jallenia.sign_utils.dialog.SignViewDialog
import com.jallenia.sign_utils.utli.SignUtils
import com.jallenia.sign_utils.utli.TimeUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import unnamed.ServiceLocator
import unnamed.AdManager
import org.greenrobot.eventbus.EventBus
import unnamed.LogUtil
import com.ralterix.android.tools.common.clickDelay

class RedPacketActivity : BaseActivity<BaseViewModel<*>, ActivityRedPacketBinding>() {
    /**
     * Set once the current reward ad's finish callback has claimed; it is read only inside the
     * tvReward click handler.
     */
    private var initIsAdOne =false
    /**
     * Handed to the adapter in initView. loadHistory later puts a new empty list in this field and
     * edits mAdapter.data instead, so after that this field is not what the list shows.
     */
    private var rewardHistoryList = arrayListOf<RewardHistoryModel>()
    private lateinit var mAdapter: RewardHistoryAdapter
    /**
     * Epoch millis of today's sign entry. initTimeUp sets it only on day seven, and the countdown
     * handler compares its calendar day with SignUtils.getCalendar().
     */
    private var atDate: Long = 0
    /**
     * Keeps the automatic claim in initView from running a second time for the same activity
     * instance.
     */
    private var initIsAd=false

    /**
     * Fixed avatar, text and relative-time entries; they are read only once, when they are passed
     * to the marquee adapter.
     */
    private val luckyBoys = mutableListOf(
        RedPacketMarqueeModel(R.mipmap.ic_head, "下雨不打伞轻松提现了", "5天前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_1, "紫苏田螺轻松提现了", "7天前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_2, "cf火麒麟轻松提现了", "8天前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_3, "怒焰暴龙兽轻松提现了", "9天前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_4, "和和气气轻松提现了", "10天前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_5, "平安是福轻松提现了", "10天前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_6, "猪八戒轻松提现了", "10天前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_7, "常住民轻松提现了", "5天前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_8, "熬夜冠军轻松提现了", "7天前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_9, "倒霉熊轻松提现了", "8天前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_10, "抬头45°轻松提现了", "31分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_11, "西洲轻松提现了", "33分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_12, "意中人轻松提现了", "47分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_13, "帅的被人砍轻松提现了", "45分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_14, "独立日轻松提现了", "16分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_15, "独立的猫轻松提现了", "24分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_16, "幸福一辈子轻松提现了", "35分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_17, "聪慧轻松提现了", "30分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_18, "体贴温柔轻松提现了", "29分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_19, "瓜子轻松提现了", "25分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_20, "定义的风轻松提现了", "54分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_21, "美腻仙女轻松提现了", "55分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_22, "一眼万年轻松提现了", "59分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_23, "枫叶轻松提现了", "55分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_24, "冷轻松提现了", "15分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_25, "金东轻松提现了", "44分钟前"),
        RedPacketMarqueeModel(R.mipmap.ic_random_26, "好吃鬼轻松提现了", "12分钟前")
    )
    /**
     * Only message 110 is handled. Each pass works out the time left until midnight, writes it,
     * and queues the next pass through sendMsg while the stored entry is still for the current
     * day. Returning false passes the message on to Handler.handleMessage, which this class does
     * not override.
     */
    private val signHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        if (msg.what == 110) {
            val nextDay = SignUtils.getCalendar()
            val calendarWhole = Calendar.getInstance()
            val calendarLast = Calendar.getInstance()
            // This is the same object as calendarLast, not a copy. clear() followed by set() makes
            // it local midnight of today with zero milliseconds.
            val cleanCalendarLast = calendarLast
            cleanCalendarLast.clear()
            cleanCalendarLast.set(
                calendarWhole.get(Calendar.YEAR), calendarWhole.get(
                    Calendar.MONTH
                ),
                calendarWhole.get(Calendar.DAY_OF_MONTH),
                0,
                0,
                0
            )
            // The pieces are added one by one and Calendar carries the overflow. At 22:30:15.400
            // this adds 1h, 29m, 44s and 600ms to midnight, giving 01:29:44.600.
            val left = max(23 - calendarWhole.get(Calendar.HOUR_OF_DAY), 0)
            cleanCalendarLast.add(Calendar.HOUR, left)
            val leftMinute = max(59 - calendarWhole.get(Calendar.MINUTE), 0)
            cleanCalendarLast.add(Calendar.MINUTE, leftMinute)
            val leftSecond = max(59 - calendarWhole.get(Calendar.SECOND), 0)
            cleanCalendarLast.add(Calendar.SECOND, leftSecond)
            // leftMillis ranges from 1 to 1000, so at exactly .000 a whole second is added.
            val leftMillis = max(1000 - calendarWhole.get(Calendar.MILLISECOND), 0)
            cleanCalendarLast.add(Calendar.MILLISECOND, leftMillis)
            // cleanCalendarLast now holds local midnight plus the time remaining, so its clock
            // reading is the time left. For example, at 23:59:58.500 it becomes 00:00:01.500.
            LogUtil.d("当前倒计时：$left:$leftMinute:$leftSecond:$leftMillis")

            // This local variable shadows the field; this.atDate on the next line reads the field.
            val atDate = Calendar.getInstance()
            atDate.setTime(Date(this.atDate))
            // Once the entry's date and the current day differ, the expired text is shown and no
            // message is queued, which ends the loop.
            if (nextDay.get(Calendar.YEAR) == atDate.get(Calendar.YEAR)
                && nextDay.get(Calendar.MONTH) == atDate.get(Calendar.MONTH)
                && nextDay.get(Calendar.DAY_OF_MONTH) == atDate.get(Calendar.DAY_OF_MONTH)
            ) {
                binding.tvTimeUp.text = String.format(
                    "%s后现金失效",
                    TimeUtils.format(cleanCalendarLast.time.time, "HH:mm:ss")
                )
                // Schedules the next tick, so the text refreshes about once a second while the day
                // still matches.
                sendMsg()
            } else {
                binding.tvTimeUp.text = "现金已失效"
            }
        }
        false
    })

    override fun getLayoutId(): Int {
        return R.layout.activity_red_packet
    }

    override fun initDataObserver() {
    }

    /**
     * The order matters. mAdapter is lateinit and must be assigned before loadHistory runs, and
     * the tvTimes text set here can be overwritten by getRewardLeftTimes or by the automatic
     * claim.
     */
    override fun initView() {

        initTimeUp()

        getSignStatus()

        getRewardProgress()

        getRewardLeftTimes()

        binding.ivDeposit.setOnClickListener {
            showDelayDialog()

        }
        // Shows SignUtils.getAwardSize() to two decimals. claimAward later replaces this text with
        // its own sum over all entries.
        binding.tvMoney.text = SignUtils.getTwoDecimal(SignUtils.getAwardSize())

        binding.marquee.setAdapter(RedPacketMarqueeViewAdapter(this, luckyBoys))

        mAdapter = RewardHistoryAdapter(rewardHistoryList)
        binding.rcvHistory.adapter = mAdapter

        loadHistory()


        initClickEvent()

        // With no entry for today, including when the stored list is missing, no claims are left.
        binding.tvTimes.text = " × ${10 - ((SignUtils.getAtDataSing(SignUtils.getSignDate() ?: arrayListOf()))?.signCount ?: 10)}"
        //今日次数未满且尚未自动领取过时，自动领取一次
        val signBeans = SignUtils.getSignDate()
        // The automatic claim needs an entry for today with fewer than ten claims. claimAward then
        // also opens its award dialog as soon as the screen is built.
        if (signBeans != null) {
            val atDataSign = SignUtils.getAtDataSing(signBeans)
            if (atDataSign != null && atDataSign.signCount < 10 && !initIsAd) {
                initIsAd=true
                claimAward()
            }
        }
    }

    /**
     * At ten or more claims it swaps in the gray reward and ad views and gives the gray button a
     * toast. Below ten it only rewrites the count text.
     */
    private fun getRewardLeftTimes() {
        var signBeans = SignUtils.getSignDate()
        if (signBeans != null) {
            var atDataSign = SignUtils.getAtDataSing(signBeans)

            if (atDataSign != null) {
                // min caps the count at 10, so any count of ten or more goes into the gray branch.
                val actualTimes = kotlin.math.min(atDataSign.signCount, 10)
                if (actualTimes >= 10) {
                    binding.tvRewardGray.visibility = View.VISIBLE
                    binding.tvReward.visibility = View.INVISIBLE
                    binding.tvTimes.visibility = View.INVISIBLE

                    binding.ivAd.visibility = View.INVISIBLE
                    binding.ivAdGray.visibility = View.VISIBLE
                    binding.tvRewardGray.setOnClickListener {
                        showToast("当天赚钱机会已经用完咯~请明天再来")
                    }
                } else {
                    // For example, a signCount of 3 gives " × 7".
                    binding.tvTimes.text = " × ${10 - atDataSign.signCount}"
                }
            }
        }
    }

    private fun initClickEvent() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvRule.setOnClickListener {
            startActivity(
                Intent(
                    this@RedPacketActivity, RedPacketRuleActivity::class.java
                )
            )
        }

        binding.tvReward.clickDelay(delay = 2000){
            // This is reset before each ad, so finishAction triggers claimAward at most once per ad
            // shown, even if it is invoked more than once.
            initIsAdOne=false
            // The label lambda runs the login action from ServiceLocator with this activity.
            // finishAction is where a finished ad leads into claimAward.
            adBridge.showRewardAd0(label = { ServiceLocator.loginAction().invoke(this) }, finishAction = {
                if (!initIsAdOne) {
                    initIsAdOne = true
                    claimAward()
                }
            })
        }

    }


    /**
     * The bar takes the integer part of the total, so 37.8 gives 37. The text shows 100 minus the
     * total, here 62.20.
     */
    private fun getRewardProgress() {
        val awardSize = SignUtils.getAwardSize()
        binding.pb.progress = awardSize.toInt()
        binding.tvLeftMoney.text = "仅差${SignUtils.getTwoDecimal((100 - awardSize))}即可提现！"

    }

    /**
     * Marks every signed entry by its indexDate; days outside 1 to 7 are ignored by
     * loadPacketStatus. It only ever sets the signed state and never clears it.
     */
    private fun getSignStatus() {
        val signDates = SignUtils.getSignDate()
        if (signDates != null) {
            for (bean in signDates) {
                if (bean.isSign) {
                    loadPacketStatus(bean.indexDate)
                }
            }
        }
    }

    /**
     * Today's entry on day 7 starts the countdown. Days 1 to 6 show the days left, so indexDate 3
     * gives "4天后现金失效". With no list or no entry for today, the expired text is shown.
     */
    private fun initTimeUp() {
        val dates = SignUtils.getSignDate()
        if (dates != null) {
            val atDate = SignUtils.getAtDataSing(dates)
            if (atDate != null) {
                if (atDate.indexDate == 7) {
                    //第7天，启动当日倒计时
                    this.atDate = atDate.date
                    // The first tick is sent at once; the later ones are delayed through sendMsg.
                    signHandler.sendEmptyMessage(110)
                } else {
                    binding.tvTimeUp.text = String.format(
                        "%s天后现金失效",
                        7 - atDate.indexDate
                    )
                }
                return
            }
        }
        binding.tvTimeUp.text = "签到时间已过期"
    }

    /**
     * 当前包名是否为指定的壁纸应用
     */
    private fun isThemeWallpaper(): Boolean {
        // Compares the running package name with a fixed string. Only when it matches does
        // loadPacketStatus also select the day's container view.
        return packageName == "com.csxh.themewallpaper"
    }

    /**
     * 加载当前红包领取状态
     */
    private fun loadPacketStatus(day: Int) {
        // The seven branches differ only in their view ids. findViewById is called with ?. because
        // the layout may lack the ll_N_day id.
        when (day) {
            1 -> {
                if (isThemeWallpaper()) {
                    findViewById<View>(R.id.ll_1_day)?.isSelected = true
                }
                binding.packet1.setImageResource(R.mipmap.ic_packet_got)
                binding.status1.text = "已签"
            }
            2 -> {
                if (isThemeWallpaper()) {
                    findViewById<View>(R.id.ll_2_day)?.isSelected = true
                }
                binding.packet2.setImageResource(R.mipmap.ic_packet_got)
                binding.status2.text = "已签"
            }
            3 -> {
                if (isThemeWallpaper()) {
                    findViewById<View>(R.id.ll_3_day)?.isSelected = true
                }
                binding.packet3.setImageResource(R.mipmap.ic_packet_got)
                binding.status3.text = "已签"
            }
            4 -> {
                if (isThemeWallpaper()) {
                    findViewById<View>(R.id.ll_4_day)?.isSelected = true
                }
                binding.packet4.setImageResource(R.mipmap.ic_packet_got)
                binding.status4.text = "已签"
            }
            5 -> {
                if (isThemeWallpaper()) {
                    findViewById<View>(R.id.ll_5_day)?.isSelected = true
                }
                binding.packet5.setImageResource(R.mipmap.ic_packet_got)
                binding.status5.text = "已签"
            }
            6 -> {
                if (isThemeWallpaper()) {
                    findViewById<View>(R.id.ll_6_day)?.isSelected = true
                }
                binding.packet6.setImageResource(R.mipmap.ic_packet_got)
                binding.status6.text = "已签"
            }
            7 -> {
                if (isThemeWallpaper()) {
                    findViewById<View>(R.id.ll_7_day)?.isSelected = true
                }
                binding.packet7.setImageResource(R.mipmap.ic_packet_got)
                binding.status7.text = "已签"
            }
        }
    }


    /**
     * 刷新历史奖励记录
     */
    fun loadHistory() {
        // When the stored history is null, the adapter keeps its old rows but is still notified.
        // Otherwise its data is replaced as a whole with the stored list.
        val rewardHistories = SignUtils.getRewardHistory()
        if (rewardHistories != null) {
            rewardHistoryList = arrayListOf()
            mAdapter.data.clear()
            mAdapter.data.addAll(rewardHistories)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 1秒后刷新倒计时
     */
    private fun sendMsg() {
        // Pending ticks are removed in onDestroy.
        signHandler.sendMessageDelayed(signHandler.obtainMessage(110), 1000)
    }

    /**
     * 今日次数未满时记录一次奖励，并弹出领取弹窗
     */
    fun claimAward() {
        // These stay 0.0 when there is no list, no entry for today, no award for today, or ten
        // claims already made. The dialog below still opens with those zeros.
        var today = 0.0
        var awardSum = 0.0
        var todayLeft = 0.0

        var signBeans = SignUtils.getSignDate()
        if (signBeans != null) {
            var atDataSign = SignUtils.getAtDataSing(signBeans)


            if (atDataSign != null) {
                today = SignUtils.getAwardAt(signBeans)
                if (today != 0.0 && atDataSign.signCount < 10) {
                    // signBack is the same object held in signBeans, so these changes are stored
                    // when saveSignDate(signBeans) saves the whole list.
                    val signBack = atDataSign
                    signBack.isSign = true
                    signBack.signCount = atDataSign.signCount + 1
                    signBack.awardSize = atDataSign.awardSize + today
                    // This is read before saveSignDate. When it is 0.0, the history gets the
                    // app-logo "送现金" entry; otherwise it gets the video reward entry.
                    val flag = SignUtils.getAwardSize() == 0.0
                    SignUtils.saveSignDate(signBeans)
                    LogUtil.d("签到天数：=》" + signBack.indexDate)
                    // Sums awardSize over all entries after the update. For example, 30.5 + 12.3
                    // gives 42.8, and todayLeft is then 57.2.
                    for (bean in signBeans) {
                        awardSum += bean.awardSize
                    }
                    todayLeft = 100 - awardSum
                    val rewardHistories: ArrayList<RewardHistoryModel> = SignUtils.getRewardHistory() ?: arrayListOf()
                    if (flag) {
                        try {
                            // If the lookup or getString throws, the catch branch adds the same
                            // entry with the fixed ic_reward_first icon.
                            val id = resources.getIdentifier(
                                "icon_app_logo",
                                "mipmap", packageName
                            )
                            rewardHistories.add(
                                RewardHistoryModel(
                                    id, getString(
                                        R.string.app_name
                                    ) + "送现金",
                                    TimeUtils.getCurDateString(packageName),
                                    today
                                )
                            )
                        } catch (e: Exception) {
                            rewardHistories.add(
                                RewardHistoryModel(
                                    R.mipmap.ic_reward_first, getString(
                                        R.string.app_name
                                    ) + "送现金",
                                    TimeUtils.getCurDateString(packageName),
                                    today
                                )
                            )
                        }
                        SignUtils.saveRewardHistory(rewardHistories)
                    } else {
                        rewardHistories.add(
                            RewardHistoryModel(
                                R.mipmap.ic_reward_video, "活动奖励得",
                                TimeUtils.getCurDateString(packageName),
                                BigDecimal(today).setScale(2, RoundingMode.FLOOR).toDouble()
                            )
                        )
                        SignUtils.saveRewardHistory(rewardHistories)
                    }
                    // Reloads the history just saved, so the list shows the new entry.
                    loadHistory()
                    binding.tvMoney.text = SignUtils.getTwoDecimal(awardSum)
                    binding.tvLeftMoney.text =
                        "仅差${SignUtils.getTwoDecimal(todayLeft)}即可提现！"

                    // Uses the integer part of the new total, e.g. 42.8 gives 42.
                    binding.pb.progress = awardSum.toInt()
                    binding.tvTimes.text =
                        "× ${10 - (SignUtils.getAtDataSing(SignUtils.getSignDate() ?: arrayListOf())?.signCount ?: 10)}"
                    // Run after the claim is saved, so reaching ten switches the buttons to gray
                    // right away.
                    getRewardLeftTimes()
                    getSignStatus()
                } else {
                    today = 0.0
                    awardSum = 0.0
                    todayLeft = 0.0
                }
            }
        }


        // The callback does not change the sign data. It refreshes the views and adds one more
        // history entry using the award value the dialog passes back.
        SignViewDialog(this, R.layout.dialog_sign_award_layout).apply {
            setSignAwardData(today, awardSum, todayLeft) { award, sum, left ->
                binding.tvMoney.text = SignUtils.getTwoDecimal(sum)
                binding.tvLeftMoney.text = "仅差${SignUtils.getTwoDecimal(left)}即可提现！"
                binding.pb.progress = sum.toInt()
                binding.tvTimes.text =
                    " × ${10 - (SignUtils.getAtDataSing(SignUtils.getSignDate() ?: arrayListOf())?.signCount ?: 10)}"
                getRewardLeftTimes()
                getSignStatus()
                // Read fresh from SignUtils, so it includes the entry claimAward saved a moment
                // ago.
                val rewardHistories: ArrayList<RewardHistoryModel> = SignUtils.getRewardHistory() ?: arrayListOf()

                rewardHistories.add(
                    RewardHistoryModel(
                        R.mipmap.ic_reward_video, "活动奖励得",
                        TimeUtils.getCurDateString(packageName),
                        BigDecimal(award).setScale(2, RoundingMode.FLOOR).toDouble()
                    )
                )
                SignUtils.saveRewardHistory(rewardHistories)

            }
        }.show(supportFragmentManager, "awardDiaog")


    }

    /**
     * 显示今日签到奖励弹窗
     */
    @SuppressLint("SetTextI18n")
    private fun showDelayDialog() {

        // These values are only for display. awardSum stays 0.0 unless today's entry can still be
        // claimed.
        SignViewDialog(this, R.layout.dialog_sign_delay_layout).apply {
            var awardSum = 0.0
            var today = 0.0
            var todayLeft = 0.0
            var signBeans = SignUtils.getSignDate()
            if (signBeans != null) {
                var atDataSign = SignUtils.getAtDataSing(signBeans)

                if (atDataSign != null) {
                    // This only previews the values. Nothing is saved until the dialog callback
                    // runs claimAward.
                    today = SignUtils.getAwardAt(signBeans)
                    if (today != 0.0 && atDataSign.signCount < 10) {
                        // The sum shown is today's entry's awardSize, not the total across all
                        // days as in claimAward.
                        awardSum=atDataSign.awardSize
                        todayLeft=100-awardSum
                    } else {
                        today = 0.0
                        todayLeft = 0.0
                    }
                }
            }

            // The callback reads the stored data again instead of using the values captured above.
            setSignAwardData(today, awardSum, todayLeft) { award, sum, left ->
                val signDates = SignUtils.getSignDate()
                val atDataSign = SignUtils.getAtDataSing(signDates ?: arrayListOf())
                // With no entry for today, or a count of ten or more, it only shows the toast.
                val actualTimes = 10 - ((atDataSign)?.signCount ?: 10)
                // Here, actualTimes is the number of claims left, so 0 or less means none remain.
                if (actualTimes <= 0) {
                    showToast("当天赚钱机会已经用完咯~请明天再来")
                } else {
                    getRewardLeftTimes()
                    getRewardProgress()
                    binding.tvMoney.text = SignUtils.getTwoDecimal(awardSum)
                    // claimAward saves the claim and opens a second award dialog.
                    claimAward()

                }
            }
        }.show(supportFragmentManager, "tag_deposit")

    }


    /**
     * While today's entry has fewer than ten claims, back press opens a leave dialog and keeps the
     * activity open. With no data, or ten claims, it falls through to the normal back press.
     */
    override fun onBackPressed() {
        val signBeans = SignUtils.getSignDate()
        if (signBeans != null) {
            val atDataSign = SignUtils.getAtDataSing(signBeans)
            if (atDataSign != null) {
                if (10 > atDataSign.signCount) {
                    var todayLeft = 0.0
                    var awardSum = 0.0
                    var todayAward = 0.0
                    // Reads the same stored data a second time to build the dialog values.
                    val awardSigns = SignUtils.getSignDate()
                    if (awardSigns != null) {
                        val awardSign = SignUtils.getAtDataSing(awardSigns)
                        if (awardSign != null) {
                            todayAward = SignUtils.getAwardAt(awardSigns)
                            if (todayAward != 0.0 && awardSign.signCount < 10) {
                                // Unlike showDelayDialog, the sum here is
                                // SignUtils.getAwardSize(), not today's awardSize.
                                awardSum = SignUtils.getAwardSize()
                                todayLeft=100-awardSum
                            }else{
                                todayAward = 0.0
                                awardSum=0.0
                                todayLeft=0.0
                            }
                        }
                    }

                   // The callback does not change the sign data or close the activity. It
                   // refreshes the views and adds a history entry with the award the dialog passes
                   // back.
                   val dialog= SignViewDialog(this, R.layout.dialog_sign_leave_layout).apply {
                        setSignAwardData(todayAward, awardSum, todayLeft) { award, sum, left ->
                            binding.tvMoney.text = SignUtils.getTwoDecimal(sum)
                            binding.tvLeftMoney.text =
                                "仅差${SignUtils.getTwoDecimal(100 - sum)}即可提现！"
                            binding.pb.progress = sum.toInt()
                            binding.tvTimes.text =
                                "× ${10 - (SignUtils.getAtDataSing(SignUtils.getSignDate() ?: arrayListOf())?.signCount ?: 10)}"
                            getRewardLeftTimes()
                            getSignStatus()
                            val rewardHistories: ArrayList<RewardHistoryModel> = SignUtils.getRewardHistory() ?: arrayListOf()

                            rewardHistories.add(
                                RewardHistoryModel(
                                    R.mipmap.ic_reward_video, "活动奖励得",
                                    TimeUtils.getCurDateString(packageName),
                                    BigDecimal(award).setScale(2, BigDecimal.ROUND_FLOOR).toDouble()
                                )
                            )
                            SignUtils.saveRewardHistory(rewardHistories)

                        }

                    }

                    dialog.show(supportFragmentManager, "awardleave")
                    // Returns without calling super, so the activity stays open behind the dialog.
                    return
                }
            }
        }
        super.onBackPressed()
    }

    /**
     * The SignBack event is posted before super.finish(), so it is sent on every path that
     * finishes the activity, including a back press that reaches super.
     */
    override fun finish() {
        EventBus.getDefault().post(SignBack())
        super.finish()
    }

    override fun onDestroy() {
        // Removes queued ticks so the handler no longer writes to binding after destroy.
        signHandler.removeMessages(110)
        super.onDestroy()
    }
    /**
     * Created on first use, the first time the reward button is tapped, and bound to this
     * activity.
     */
    val adBridge: AdManager by lazy {
        AdManager.getInstance().create(this)
    }
}
