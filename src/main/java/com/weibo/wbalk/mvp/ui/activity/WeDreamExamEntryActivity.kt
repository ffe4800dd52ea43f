/*
 * Shows the entry screen for one exam session. It reads the session and round ids from the
 * launching intent, asks the presenter for the exam detail, and fills the page in refreshView. The
 * fetched detail is kept in mExamDetail, which the once-a-second ticker, examStart and the
 * calendar code all read. When the session status is 1 the screen skips rendering and goes
 * straight into the exam; otherwise the ticker keeps the start button's text and enabled state in
 * step with the exam's start and end times. Users can also add a system calendar event with two
 * reminders, after calendar permissions and a local calendar account are in place.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.CalendarContract
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerWeDreamExamEntryComponent
import com.weibo.wbalk.mvp.contract.WeDreamExamEntryContract
import com.weibo.wbalk.mvp.model.entity.ExamIntroductEntity
import com.weibo.wbalk.mvp.model.entity.WeDreamExamDetail
import com.weibo.wbalk.mvp.presenter.WeDreamExamEntryPresenter
import com.weibo.wbalk.widget.LoadPageView

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_we_dream_exam_entry.*

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import org.simple.eventbus.Subscriber

class WeDreamExamEntryActivity : BaseActivity<WeDreamExamEntryPresenter>(), WeDreamExamEntryContract.View {

    /**
     * Passed to PermissionUtil when requesting the calendar permissions.
     */
    @Inject
    lateinit
    var mErrorHandler: RxErrorHandler

    /**
     * Used both to check and to request WRITE_CALENDAR and READ_CALENDAR.
     */
    @Inject
    lateinit
    var mRxPermissions: RxPermissions

    /**
     * Identity of the local calendar. addCalendarAccount queries by the account name and type and
     * inserts with the same pair, so a second call finds the row created by the first instead of
     * creating another.
     */
    private val CALENDARS_NAME = "wbalk"
    private val CALENDARS_ACCOUNT_NAME = "reminder@calendar.example"
    private val CALENDARS_ACCOUNT_TYPE = "com.weibo.wbalk"
    private val CALENDARS_DISPLAY_NAME = "Social案例"
    /**
     * Bound to the main looper so the ticker may touch views. All of its callbacks are removed in
     * onDestroy.
     */
    private val timeHandler = Handler(Looper.getMainLooper())
    /**
     * Null until refreshView runs, so every reader either checks it or uses safe calls.
     */
    private var mExamDetail: WeDreamExamDetail? = null

    private var roundId : Int = 0
    private var sessionId : Int = 0

    /**
     * Runs once per second from refreshView until onDestroy, re-deciding the start button state
     * from the wall clock each time.
     */
    private val mTicker = object : Runnable {
        override fun run() {
            val now = SystemClock.uptimeMillis()
            // Aligns to the next whole second of uptime. For example, now=12,345 gives
            // 12,345+655=13,000, and now=13,000 gives 14,000, so the next run is always strictly
            // later.
            val next = now + (1000 - now % 1000)
            // Scheduled before the view update, so the chain continues whichever branch runs
            // below.
            timeHandler.postAtTime(this, next)
            val detail = mExamDetail;
            // Before the start time: countdown text and a disabled button. After the end time with
            // a status other than 1: closed notice and a disabled button. Otherwise the button is
            // enabled.
            if (ALKUtils.getTimeMillis(detail?.start_time)> System.currentTimeMillis()){
                btn_start.text = "距离" + ALKUtils.formatWeDreamExamTime(detail?.start_time) + "开考"
                btn_start.setTextColor(ArmsUtils.getColor(activity, R.color.we_dream_exam_entry_bottom_btn_enable))
                btn_start.isEnabled = false
            } else if (ALKUtils.getTimeMillis(detail?.end_time) < System.currentTimeMillis() && (detail == null || detail.session_status != 1)){
                rl_bottom_notice.visibility = View.VISIBLE
                btn_start.text = "考试关闭"
                btn_start.setTextColor(ArmsUtils.getColor(activity, R.color.we_dream_exam_entry_bottom_btn_enable))
                btn_start.isEnabled = false
            } else {
                btn_start.text = "进入考试"
                btn_start.setTextColor(ArmsUtils.getColor(activity, R.color.brown_74))
                btn_start.isEnabled = true
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWeDreamExamEntryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * Returns the layout resource for the base class to use.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_we_dream_exam_entry
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this).fitWindow(true).light(true).applyStatusBar()
        SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_home_page", "show", "0", "page_show")
        // Both ids default to 0 when the extras are absent and are passed unchanged to the
        // presenter.
        sessionId = intent.getIntExtra("id", 0)
        roundId = intent.getIntExtra("round_id", 0)
        toolbar_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        // The loading state is cleared in refreshView, after the views are filled.
        showLoading()
        mPresenter?.requestExamDetail(sessionId, roundId)
    }

    override val activity: Activity
        get() = this;

    override fun getLoadPageView(): LoadPageView {
        return load_page_view;
    }

    override fun refreshView(examDetail : WeDreamExamDetail?) {
        this.mExamDetail = examDetail
        // Status 1 jumps straight to examStart, which finishes this activity, so none of the views
        // below are filled.
        if (examDetail != null && examDetail.session_status == 1) {
            examStart()
            return
        }
        tv_exam_name.text = examDetail?.assessment_name
        tv_exam_time.text = examDetail?.duration.toString() + "分钟"
        tv_total_score.text = examDetail?.score_total.toString() + "分"
        // When start and end fall in different years, both ends show the year; when they share a
        // year, it is dropped from both.
        if (ALKUtils.parseDate(examDetail?.start_time, "yyyy") != ALKUtils.parseDate(examDetail?.end_time, "yyyy"))
            tv_exam_enter_time.text = "· 开放时间：" + ALKUtils.parseDate(examDetail?.start_time, "yyyy.MM.dd HH:mm") + "~" + ALKUtils.parseDate(examDetail?.end_time, "yyyy.MM.dd HH:mm")
        else tv_exam_enter_time.text = "· 开放时间：" + ALKUtils.parseDate(examDetail?.start_time, "MM.dd HH:mm") + "~" + ALKUtils.parseDate(examDetail?.end_time, "MM.dd HH:mm")
        tv_exam_count.text = "· 考题数量：" + examDetail?.question_paper + "题"
        tv_exam_score.text = "· 通过分数：" + examDetail?.score_pass + "分"
        tv_exam_intro.text = examDetail?.profile
        // The make-up label appears only for exam_type 1.
        ltv_make_up.visibility = if (examDetail != null && examDetail.exam_type == 1) View.VISIBLE else View.GONE

        // Only in the not-yet-started branch do the add-to-calendar icon and text get click
        // listeners and become visible.
        if (ALKUtils.getTimeMillis(examDetail?.start_time)> System.currentTimeMillis()){
            btn_start.text = "距离考试开始还有" + ALKUtils.formatWeDreamExamTime(examDetail?.start_time)
            btn_start.setTextColor(ArmsUtils.getColor(activity, R.color.we_dream_exam_entry_bottom_btn_enable))
            btn_start.isEnabled = false
            iiv_add_schedule.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    addCalendarEvent();
                }
            })
            tv_add_schedule.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    addCalendarEvent();
                }
            })
            iiv_add_schedule.visibility = View.VISIBLE;
            tv_add_schedule.visibility = View.VISIBLE;
        } else if (ALKUtils.getTimeMillis(examDetail?.end_time) < System.currentTimeMillis() && (examDetail == null || examDetail.session_status != 1)){
            rl_bottom_notice.visibility = View.VISIBLE
            btn_start.text = "考试关闭"
            btn_start.setTextColor(ArmsUtils.getColor(activity, R.color.we_dream_exam_entry_bottom_btn_enable))
            btn_start.isEnabled = false
        }
        // Opens the verify screen with the detail's id and name. It does nothing when the detail
        // is null.
        btn_start.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(examDetail !=null ){
                    val id = examDetail.id
                    ARouter.getInstance().build("/native/WeDreamExamVerifyActivity").withInt("id", id)
                            .withString("name",examDetail.assessment_name).navigation()
                }
            }
        })
        hideLoading()
        // From here on the ticker rewrites the button text each second, replacing the text set
        // above.
        timeHandler.post(mTicker)
    }

    /**
     * Does nothing without a detail. The ExamIntroductEntity only carries the id and name into the
     * route arguments.
     */
    override fun examStart() {
        if(mExamDetail ==null){
            return;
        }
        var examIntroEntity = ExamIntroductEntity()
        examIntroEntity.id = mExamDetail!!.id;
        examIntroEntity.name = mExamDetail!!.assessment_name;
        ARouter.getInstance().build("/exam/view").withString("type","wedream_exam")
                .withString("title", examIntroEntity.name).withInt("id",examIntroEntity.id).navigation()
        // Finishing here means Back from the exam screen does not return to this entry page.
        finish()
    }

    /**
     * Needs both calendar permissions. If either is missing, it shows an explanation dialog whose
     * confirm button requests both, and addCalendar runs from the success callback.
     */
    private fun addCalendarEvent(){
        if (mExamDetail == null) {
            return
        }
        if (!mRxPermissions.isGranted(Manifest.permission.WRITE_CALENDAR) || !mRxPermissions.isGranted(Manifest.permission.READ_CALENDAR)) { //若没有日历读取权限必须回去必要的CALENDAR权限

            AlertDialog.Builder(this, R.style.ALKAlertDialog)
                    .setTitle("日历读写权限申请")
                    .setMessage("用于添加考试提醒，不错过每一场考试")
                    .setPositiveButton("开启", object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface, i: Int) {
                            PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
                                override fun onRequestPermissionSuccess() {
                                    addCalendar();
                                }

                                override fun onRequestPermissionFailure(permissions: MutableList<String>?) {
                                    // Both denial paths show the same notice built from the
                                    // write_calendar string.
                                    ALKUtils.showPermissionNotice(activity,"添加提醒" + ArmsUtils.getString(activity, R.string.write_calendar))
                                }

                                override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>?) {
                                    ALKUtils.showPermissionNotice(activity,"添加提醒" + ArmsUtils.getString(activity, R.string.write_calendar))
                                }

                            }, mRxPermissions, mErrorHandler, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                            dialogInterface.dismiss()
                        }
                    })
                    .setNegativeButton("取消", object :DialogInterface.OnClickListener{
                        override fun onClick(dialogInterface: DialogInterface, i: Int) {
                            dialogInterface.dismiss();
                        }
                    })
                    .create().show()
            // Returning here means the event is added only through the permission callback, never
            // while a permission is missing.
            return;
        }
        addCalendar();
    }

    /**
     * 添加日历事件
     */
    internal fun addCalendar() {
        // Any exception from the account lookup or the inserts is printed and reported with a
        // failure toast.
        try {
            val id = addCalendarAccount() //获取日历账户的id
            val mCalendar = Calendar.getInstance() //获取日历时间
            val detail = mExamDetail
            val st = ALKUtils.getTimeMillis(detail?.start_time)
            mCalendar.timeInMillis = st  //设置开始时间
            // The duration is in minutes. For example, duration 90 gives st + 90*60*1000 = st +
            // 5,400,000 ms. A null detail gives a one-second event.
            val dtend = st + (if(detail !=null) detail!!.duration * 60 else 1) *1000
            mCalendar.timeInMillis = dtend //设置终止时间
            val event = ContentValues()
            event.put("title", detail?.assessment_name)
            event.put("description", detail?.profile)
            // This is the id returned by addCalendarAccount: the existing or newly created local
            // calendar.
            event.put("calendar_id", id) //插入账户的id
            event.put("dtstart", st)
            event.put("dtend", dtend)
            event.put("hasAlarm", 1)//设置有闹钟提醒
            val mTimezone = TimeZone.getDefault()
            // The calendar provider requires a time zone on each inserted event, so the device
            // default is used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, mTimezone.id) //这个是时区，必须有，
            //添加事件
            val newEvent = contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)
            // The last path segment of the returned event Uri is the new row id, which links the
            // reminder rows below to this event.
            val eventId = newEvent?.lastPathSegment
            //事件提醒的设定
            val values = ContentValues()
            values.put(CalendarContract.Reminders.EVENT_ID, eventId)
            // Two reminder rows are inserted for the same event, alerting 10 and 5 minutes before
            // the start.
            values.put(CalendarContract.Reminders.MINUTES, 10)// 提前10分钟有提醒
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values)
            val values2 = ContentValues()
            values2.put(CalendarContract.Reminders.EVENT_ID, eventId)
            values2.put(CalendarContract.Reminders.MINUTES,5)// 提前5分钟有提醒
            values2.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values2)
            showMessage("已成功添加系统日历提醒")
        } catch (e: Exception) {
            e.printStackTrace()
            showMessage("添加提醒失败")
        }
    }

    /**
     * 添加日历账户
     *
     * @return 已有或新建账户的 id，插入失败时为 -1
     */
    private fun addCalendarAccount(): Long {
        // Returns the id of the first calendar matching this account name and type. use closes the
        // cursor on every path.
        contentResolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
                CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                arrayOf(CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE), null)?.use { c ->
            if (c.moveToFirst()) return c.getLong(0)
        }
        // No matching calendar exists, so a new one owned by this account is created.
        val timeZone = TimeZone.getDefault()
        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME) //账户的名称
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE) //账户类型
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, -16776961)
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        var calendarUri = CalendarContract.Calendars.CONTENT_URI
        // Marking the caller as a sync adapter and repeating the account name and type in the
        // query is what lets the provider accept a new calendar row.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build()
        val result = contentResolver.insert(calendarUri, value)
        // parseId reads the numeric id from the end of the returned Uri.
        return if (result == null) -1 else ContentUris.parseId(result)
    }

    /**
     * Any event posted with this tag closes the screen, whatever the string holds.
     */
    @Subscriber(tag = "update_exam_list")
    fun updateExamList(str: String) {
        finish()
    }

    /**
     * 显示加载
     */
    override fun showLoading() {
        // Delegates the loading state to the page's LoadPageView.
        load_page_view.loading()
    }

    /**
     * 隐藏加载
     */
    override fun hideLoading() {
        // Clears the loading state that showLoading set on the same LoadPageView.
        load_page_view.loaded()
    }

    /**
     * 显示信息
     *
     * @param message 消息内容, 不能为 `null`
     */
    override fun showMessage(message: String) {
        // Shows the message as a short toast through ArmsUtils.
        ArmsUtils.makeText(activity, message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, stopping the ticker so it does not update
        // views after destruction.
        timeHandler.removeCallbacksAndMessages(null)
    }
}
