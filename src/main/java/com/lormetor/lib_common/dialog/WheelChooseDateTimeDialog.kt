/*
 * Shows a bottom popup with five wheels for picking year, month, day, hour and minute, and reports
 * the result through IChooseDateTimeListener. onCreate binds the buttons and wheels, reads the
 * current time and passes it to initWheelView. initWheelView fills each wheel's WheelDataAdapter
 * with Int values, sets the formatters and preselects the current values. Picking a year or month
 * calls reloadDayData, which rebuilds the day list with calculateDaysInMonth and clamps the day
 * index. On confirm, the values are read back from the adapters at each wheel's current item, not
 * from the index fields.
 */
package com.lormetor.lib_common.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import com.lormetor.lib_common.R
import com.lormetor.lib_common.widgets.wheelview.DateFormatter
import com.lormetor.lib_common.widgets.wheelview.DateTextFormatter
import com.lormetor.lib_common.widgets.wheelview.TimeFillZeroFormatter
import com.lormetor.lib_common.widgets.wheelview.TimeFormatter
import com.lormetor.lib_common.widgets.wheelview.WheelDataAdapter
import com.lormetor.lib_common.widgets.wheelview.WheelFormatter
import com.lormetor.lib_common.widgets.wheelview.WheelView
import com.lormetor.lib_common.widgets.wheelview.WheelView.OnItemSelectedListener
import com.lxj.xpopup.core.BottomPopupView
import java.util.Calendar
import java.util.Locale

/**
 * The adapters and wheels are lateinit and are only set in onCreate and initWheelView, so
 * reloadDayData or the confirm click must not run before those.
 */
class WheelChooseDateTimeDialog constructor(context: Context, private val listener: IChooseDateTimeListener) : BottomPopupView(context) {
    private lateinit var adapterYear: WheelDataAdapter
    private lateinit var adapterMonth: WheelDataAdapter
    private lateinit var adapterDay: WheelDataAdapter
    private lateinit var adapterHour: WheelDataAdapter
    private lateinit var adapterMinute: WheelDataAdapter
    private lateinit var wheelViewYear: WheelView
    private lateinit var wheelViewMonth: WheelView
    private lateinit var wheelViewDay: WheelView
    private lateinit var wheelViewHour: WheelView
    private lateinit var wheelViewMinute: WheelView

    /**
     * These hold the bounds of the year list and the default date from the last initWheelView
     * call. The defaults are matched against list values to find the preselected indexes.
     */
    private var wheelStartYear = 0
    private var wheelEndYear = 0
    private var wheelDefaultYear = 0
    private var wheelDefaultMonth = 0
    private var wheelDefaultDay = 0
    /**
     * Each holds the position of the selected item in its wheel's list, not the value itself. The
     * listeners keep them in step with scrolling, and reloadDayData uses indexDayChoose to keep
     * the day position when the list is rebuilt.
     */
    private var indexYearChoose = 0
    private var indexMonthChoose = 0
    private var indexDayChoose = 0
    private var indexHourChoose = 0
    private var indexMinuteChoose = 0
    /**
     * 公历开始时间
     */
    val default_start_year = 1900
    /**
     * The year, month and day wheels are formatted by formatter, and the hour and minute wheels by
     * formatterTime. Both receive the Int stored in the adapter lists.
     */
    private val formatter: DateFormatter = DateTextFormatter()
    private val formatterTime: TimeFormatter = TimeFillZeroFormatter()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wheel_choose_datetime
    }

    override fun onCreate() {
        super.onCreate()
        val btnCancel = findViewById<Button>(R.id.btnCancel)
        val btnConfirm = findViewById<Button>(R.id.btnConfirm)
        btnCancel.setOnClickListener { v: View? -> dismiss() }
        btnConfirm.setOnClickListener { v: View? ->
            dismissWith {
                val year = adapterYear.strs[wheelViewYear.currentItem] as Int
                val month = adapterMonth.strs[wheelViewMonth.currentItem] as Int
                val day = adapterDay.strs[wheelViewDay.currentItem] as Int
                val hour = adapterHour.strs[wheelViewHour.currentItem] as Int
                val minute = adapterMinute.strs[wheelViewMinute.currentItem] as Int
                listener.onChoose(year,month,day,hour,minute)
            }
        }
        // The wheels must be found before initWheelView runs, because it assigns formatters,
        // adapters and listeners to them.
        wheelViewYear = findViewById(R.id.wheelViewYear)
        wheelViewMonth = findViewById(R.id.wheelViewMonth)
        wheelViewDay = findViewById(R.id.wheelViewDay)
        wheelViewHour = findViewById(R.id.wheelViewHour)
        wheelViewMinute = findViewById(R.id.wheelViewMinute)
        val calendar = Calendar.getInstance(Locale.CHINA)
        val currentYear = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so 1 is added to match the 1..12 values in the month list.
        val currentMonth = calendar[Calendar.MONTH] + 1
        val currentDay = calendar[Calendar.DAY_OF_MONTH]
        val currentHour = calendar[Calendar.HOUR_OF_DAY]
        val currentMinute = calendar[Calendar.MINUTE]
        // 初始化一些数据
        initWheelView(
            default_start_year,
            getFutureYear(100),
            currentYear, currentMonth, currentDay, currentHour, currentMinute)
    }

    /**
     * This can be called again with another range or default, and each call replaces all five
     * adapters and listeners. If currentYear is outside startYear..endYear, indexYearChoose keeps
     * its earlier value. The first day list is sized from currentYear and currentMonth, not from
     * the selected year.
     */
    fun initWheelView(startYear: Int, endYear: Int, currentYear: Int, currentMonth: Int, currentDay: Int, currentHour: Int, currentMinute: Int) {
        wheelStartYear = startYear
        wheelEndYear = endYear

        // 当前的年，月，日
        wheelDefaultYear = currentYear
        wheelDefaultMonth = currentMonth
        wheelDefaultDay = currentDay
        // 每个wheelView item格式化
        wheelViewYear.setFormatter(object : WheelFormatter {
            override fun formatItem(item: Any): String {
                return formatter.formatYear(item as Int)
            }
        })
        wheelViewMonth.setFormatter(object : WheelFormatter {
            override fun formatItem(item: Any): String {
                return formatter.formatMonth(item as Int)
            }
        })
        wheelViewDay.setFormatter(object : WheelFormatter {
            override fun formatItem(item: Any): String {
                return formatter.formatDay(item as Int)
            }
        })
        // 设置年数据
        adapterYear = WheelDataAdapter()

        // 添加年的数据
        adapterYear.strs.clear()
        for (i in wheelStartYear..wheelEndYear) {
            adapterYear.strs.add(i)
            // The year list starts at wheelStartYear, so the index is the offset: with a start of
            // 1900, the year 2000 lands at index 100.
            if (i == wheelDefaultYear) indexYearChoose = i - wheelStartYear
        }
        wheelViewYear.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, index: Int) {
                indexYearChoose = index
                // 重置viewDay内容
                reloadDayData()
            }

            // While the year wheel scrolls, the month and day wheels are disabled, and they are
            // enabled again when it stops, so only one date wheel moves at a time.
            override fun onScrollStatusChange(scrolling: Boolean) {
                wheelViewMonth.isEnabled = !scrolling
                wheelViewDay.isEnabled = !scrolling
            }
        }
        wheelViewYear.adapter = adapterYear
        wheelViewYear.setCurrentItem(indexYearChoose)

        // 添加月的数据
        adapterMonth = WheelDataAdapter()
        adapterMonth.strs.clear()
        for (i in 1..12) {
            adapterMonth.strs.add(i)
            // Months 1..12 sit at index month - 1; for example, March is index 2.
            if (i == wheelDefaultMonth) indexMonthChoose = i - 1
        }
        wheelViewMonth.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, index: Int) {
                indexMonthChoose = index
                reloadDayData()
            }

            override fun onScrollStatusChange(scrolling: Boolean) {
                wheelViewYear.isEnabled = !scrolling
                wheelViewDay.isEnabled = !scrolling
            }
        }
        wheelViewMonth.adapter = adapterMonth
        wheelViewMonth.setCurrentItem(indexMonthChoose)

        // 添加日的数据
        adapterDay = WheelDataAdapter()
        adapterDay.strs.clear()
        // The day list is sized from the passed year and month: year 2000 with month 2 gives 29
        // items.
        val maxNum = calculateDaysInMonth(currentYear, currentMonth)
        for (i in 1..maxNum) {
            adapterDay.strs.add(i)
            if (i == wheelDefaultDay) indexDayChoose = i - 1
        }
        wheelViewDay.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, index: Int) {
                indexDayChoose = index
            }

            override fun onScrollStatusChange(scrolling: Boolean) {
                wheelViewYear.isEnabled = !scrolling
                wheelViewMonth.isEnabled = !scrolling
            }
        }
        wheelViewDay.adapter = adapterDay
        wheelViewDay.setCurrentItem(indexDayChoose)

        // 负责格式化 时
        wheelViewHour.setFormatter(object : WheelFormatter {
            override fun formatItem(item: Any): String {
                return formatterTime.formatHour(item as Int)
            }
        })
        // 负责格式化 分
        wheelViewMinute.setFormatter(object : WheelFormatter {
            override fun formatItem(item: Any): String {
                return formatterTime.formatMinute(item as Int)
            }
        })


        // 添加时的数据
        adapterHour = WheelDataAdapter()
        adapterHour.strs.clear()
        for (i in 0..23) {
            adapterHour.strs.add(i)
            // The hour and minute lists start at 0, so each index equals its value.
            if (i == currentHour) indexHourChoose = i
        }
        wheelViewHour.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, index: Int) {
                indexHourChoose = index
            }

            // Hour and minute scrolling changes no other wheel's data, so no wheel is disabled
            // here.
            override fun onScrollStatusChange(scrolling: Boolean) {}
        }
        wheelViewHour.adapter = adapterHour
        wheelViewHour.setCurrentItem(indexHourChoose)


        // 添加分的数据
        adapterMinute = WheelDataAdapter()
        adapterMinute.strs.clear()
        for (i in 0..59) {
            adapterMinute.strs.add(i)
            if (i == currentMinute) indexMinuteChoose = i
        }
        wheelViewMinute.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, index: Int) {
                indexMinuteChoose = index
            }

            override fun onScrollStatusChange(scrolling: Boolean) {}
        }
        wheelViewMinute.adapter = adapterMinute
        wheelViewMinute.setCurrentItem(indexMinuteChoose)
    }

    /**
     * 重新计算date内容
     */
    fun reloadDayData() {
        val days: MutableList<Any?> = ArrayList()
        // Year and month are read from the wheels' current items, not from indexYearChoose or
        // indexMonthChoose.
        val year = adapterYear.strs[wheelViewYear.currentItem] as Int
        val month = adapterMonth.strs[wheelViewMonth.currentItem] as Int
        val maxDays = calculateDaysInMonth(year, month)
        for (i in 1..maxDays) {
            days.add(i)
        }
        // This keeps the day position inside the shorter list. Moving from day 31 (index 30) to
        // February 1900 gives maxDays 28, so the index becomes 27 and day 28 is shown. Going from
        // a shorter month to a longer one keeps the index.
        if (indexDayChoose >= maxDays - 1) indexDayChoose = maxDays - 1

        adapterDay.strs.clear()
        adapterDay.strs.addAll(days)
        // The adapter is told about the new list before the current item is reset, so the wheel
        // positions itself over the rebuilt contents.
        adapterDay.notifyDataSetChanged()
        wheelViewDay.setCurrentItem(indexDayChoose)
    }

    /**
     * 计算当前的月有多少天
     *
     * @param year
     * @param month
     * @return
     */
    fun calculateDaysInMonth(year: Int, month: Int): Int {
        // 大月
        val big = arrayOf(
            "1",
            "3",
            "5",
            "7",
            "8",
            "10",
            "12"
        )
        // 小月
        val small = arrayOf(
            "4",
            "6",
            "9",
            "11"
        )
        // The month is compared as a string against the two tables. Any other value, including 2
        // and out-of-range numbers such as 0 or 13, falls to the February branch.
        val bigList = listOf(*big)
        val littleList = listOf(*small)
        if (bigList.contains(month.toString())) {
            return 31
        } else if (littleList.contains(month.toString())) {
            return 30
        } else {
            // 平年28；润年29
            if (year <= 0) return 29
            /**
             * 公历闰年的条件：
             * 1.公历年份是4的倍数，
             * 且不是100的倍数，为普通闰年：（公历年份是4的倍数，且不是100的倍数。
             * 例如2004年就是闰年,1900年不是闰年）；
             * 2.公历年份是400的倍数，为世纪闰年（公历中年份是400的倍数的年）。
             */
            val leap = year % 4 == 0 && year % 100 != 0 || year % 400 == 0
            // For example, 2000 is divisible by 400 and gives 29, while 1900 is divisible by 100
            // but not by 400 and gives 28. A year of 0 or less has already returned 29 before this
            // point.
            return if (leap) 29 else 28
        }
    }

    /**
     * 获取某个月最大的天数
     *
     * @param month
     * @return
     */
    fun getMaxDaysInMonth(month: Int): Int {
        // The year is ignored here. February always gives 29, months 4, 6, 9 and 11 give 30, and
        // every other value, including ones outside 1..12, gives 31.
        val days: Int
        when (month) {
            2 -> days = 29
            4, 6, 9, 11 -> days = 30
            else -> days = 31
        }
        return days
    }

    /**
     * This returns the current year, read from a Locale.CHINA calendar, plus future. onCreate
     * passes 100, so the year list ends a century after the current year.
     */
    fun getFutureYear(future: Int): Int {
        val calendar = Calendar.getInstance(Locale.CHINA)
        val currentYear = calendar[Calendar.YEAR]
        return currentYear + future
    }

    /**
     * The caller implements this and passes it in the constructor. onChoose is called from the
     * confirm click with the values shown in the wheels.
     */
    interface IChooseDateTimeListener{
        /**
         * 回调
         * @param year      时间：年
         * @param month     时间：月      1-12月
         * @param day       时间：日
         * @param hour      时间：时       24小时制
         * @param minute    时间：分
         */
        fun onChoose(year: Int, month: Int, day: Int, hour: Int, minute: Int)
    }
}
