package app.nightmode.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import app.railway.DelayedTask
import app.ui.mapping.SettingsHandler
import cz.melterel.etd.model.logger.Logger
import daynight.AutoSwitchException
import app.daynight.DayNightPeriod
import app.ui.NightModeHost
import app.components.AppUtils.Companion.currentTimeOfDayMillis

/**
 * Handles night mode switching and its scheduling.
 */
class NightModeManager {

    @JvmField
    var context: Any? = null

    @JvmField
    var helper: Any? = null

    @JvmField
    var handler: Any? = null

    @JvmField
    var delayedTask: Any? = null

    /**
     * Values constructor
     * @param cont - Context in which manager needs to be constructed
     */
    constructor(cont: Context?) {
        // Night mode: helper reads the preferences, and handler posts to the main looper so
        // scheduled tasks run on the UI thread. delayedTask stays null until scheduleRecreate.
        context = cont
        helper = SettingsHandler(cont, 15)
        handler = Handler(Looper.getMainLooper())
    }

    fun initializeNightMode() {
        log("Night mode first initialization")
        val settings = helper as SettingsHandler
        // we check if day time is after night time
        var timeAfterMillis: Boolean
        // A stored default forces night mode and skips the time check entirely.
        val default = settings.sharedPreferences?.getBoolean("night_mode_default", false) ?: false

        if (default) {
            setNightMode(true)
            return
        } else if (!isAutoEnabled) {
            return
        }

        // Times are -1 only when there are no preferences, and then day mode is stored.
        if (dayTime < 0 || nightTime < 0) {
            setNightMode(false)
            return
        }

        val isMan = settings.sharedPreferences?.getBoolean("night_mode_change_man", false) ?: false

        // The manual flag set by toggleNightMode turns night on first, but the time check below
        // still stores its own result at the end.
        if (isMan) {
            setNightMode(true)
        }
        val currentTime = currentTimeOfDayMillis()

        // Times are minutes of the day and are multiplied by 60000 to compare with
        // currentTimeOfDayMillis. For example, 480 becomes 28,800,000 ms (08:00).
        timeAfterMillis = dayTime > nightTime

        log("Time is set opposite: $timeAfterMillis")

        // Night is on from nightTime up to, but not including, dayTime.
        if (timeAfterMillis) {
            // Time to switch from day to night time in millis
            val switchToNightTime = nightTime * 60 * 1000
            timeAfterMillis = currentTime < dayTime * 60 * 1000
                    && switchToNightTime <= currentTime
        } else {
            // Time to switch from night to day in millis
            val switchToDayTime = dayTime * 60 * 1000
            // Night is on outside [dayTime, nightTime). With the defaults 480 and 1080, day runs
            // from 08:00 to 18:00.
            timeAfterMillis = !(currentTime < nightTime * 60 * 1000
                    && switchToDayTime <= currentTime)
        }

        setNightMode(timeAfterMillis)

        log("Night mode will be set:  " + isNightModeOn)
    }

    /*
        Method returns time which will be next mode switch to
         */
    val timeToNextModeSwitch: Int
        get() {
            Logger.i("NightMode", "method getTimeToNextModeSwitch called")
            if (dayTime < 0 || nightTime < 0) {
                throw IllegalStateException("Times not set")
            }
            // Current time of the day  in millis
            val currentTime = currentTimeOfDayMillis()

            // Past both switch times the next switch is the earlier one on the next day.
            if (currentTime > dayTime * 60 * 1000 && currentTime > nightTime * 60 * 1000) {
                return minOf(dayTime, nightTime) * 60 * 1000 + 24 * 60 * 60 * 1000 - currentTime
            }

            // Current time of the day is read again for the calculation
            val calculationNow = currentTimeOfDayMillis()
            // Time to switch from night to day in millis
            val switchToDayTime = dayTime * 60 * 1000

            val calculationTime: Int

            // Time to switch from day to night time in millis
            val switchToNightTime = nightTime * 60 * 1000

            // Inside [dayTime, nightTime), or before a night time earlier than the day time, the
            // next switch is to night, otherwise to day.
            if (calculationNow < switchToNightTime
                    && (switchToDayTime <= calculationNow || switchToNightTime < switchToDayTime)) {
                Logger.i("NightMode", "Switch will be to Night Mode ")
                // we will calculate to night time we are in day
                calculationTime = nightTime
            } else {
                Logger.i("NightMode", "Switch will be to Day Mode ")
                // we will calculate to day time we are in night
                calculationTime = dayTime
            }

            // Delay in ms. With day 480, night 1080 and now 10:00 (36,000,000 ms), the result is
            // 64,800,000 - 36,000,000 = 28,800,000 ms. A day in ms (86,400,000) fits in Int.
            return calculationTime * 60 * 1000 - calculationNow
        }

    /*
        Method returns time for given night/day period
     */
    fun getTimeForMode(period: DayNightPeriod): Int {
        // Value is in minutes of the day.
        return if (period == DayNightPeriod.DAY) dayTime else nightTime
    }

    public val isAutoEnabled: Boolean
        get() = (helper as SettingsHandler).sharedPreferences?.getBoolean("night_mode_auto_status", false) ?: false

    public val isNightModeOn: Boolean
        get() = (helper as SettingsHandler).sharedPreferences?.getBoolean("night_mode_status", false) ?: false

    /**
     * Unset values default to 480 and 1080 minutes (08:00, 18:00). The value -1 appears only
     * without preferences and means "not set" to callers.
     */
    val dayTime: Int
        get() = (helper as SettingsHandler).sharedPreferences?.getInt("night_mode_day_time", 8 * 60) ?: -1

    val nightTime: Int
        get() = (helper as SettingsHandler).sharedPreferences?.getInt("night_mode_night_time", 18 * 60) ?: -1

    val currentMode: Int
        get() = if (this.isNightModeOn) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO

    /**
     * Any IllegalStateException from the delay is only logged, so an earlier posted task stays as
     * it is.
     */
    public fun checkAutoSwitch() {
        if (!this.isAutoEnabled)
            return
        Logger.i("NightMode", "Automatic switching method called")
        Logger.i("NightMode", "Checking if is automatic allowed result: is allow = $isAutoEnabled")
        try {
            Logger.i("NightMode", "Getting time to switch mode")
            val timeToNextModeSwitch = this.timeToNextModeSwitch
            Logger.i("NightMode", "Mode will switch in : " + timeToNextModeSwitch + " ms")
            this.scheduleRecreate(timeToNextModeSwitch)
        } catch (ex: IllegalStateException) {
            Logger.e("NightMode", "" + ex.message)
        }

    }

    /**
     * Toggles night mode manually and notifies the hosting activity
     */
    fun toggleNightMode() {
        // Only the Context constructor stores a Context here. The nullable cast returns early when
        // context is null.
        if (context as Context? == null)
            return

        (helper as SettingsHandler).sharedPreferences?.edit()?.putBoolean("night_mode_change_man", true)?.apply()
        log("toggle method Called")
        Logger.i("NightMode", "Setting night mode to: " + !this.isNightModeOn)
        setNightMode(!this.isNightModeOn)
        Logger.i("NightMode", "setting nightmode bool property to: " + this.isNightModeOn)
        val host = context as Context?
        if (host is NightModeHost) {
            log("calling activity method recreateWithNightMode")
            host.recreateWithNightMode()
        }
    }

    public fun setNightMode(nightMode: Boolean) {
        // With no preferences nothing is stored.
        val editor = (helper as SettingsHandler).sharedPreferences

        if (nightMode) {
            Log.d("night_mode", "Turning night mode on")
            editor?.edit()?.putBoolean("night_mode_status", true)?.apply()
        } else {
            Log.d("night_mode", "Turning night mode of")
            editor?.edit()?.putBoolean("night_mode_status", false)?.apply()
        }
    }

    /**
     * Stores hour * 60 + min, so 18:30 becomes 1110. Equal day and night times are rejected
     * because they leave no interval. The range is not checked.
     */
    public fun setAutoTime(period: DayNightPeriod, hour: Int, min: Int) {
        Logger.i("NightMode", "Setting automatic time to: " + hour + ":" + min)
        val settings = helper as SettingsHandler
        if (period == DayNightPeriod.DAY) {
            val daytime = hour * 60 + min
            if (daytime == nightTime) {
                throw AutoSwitchException()
            }
            Log.d("NightMode", "Setting auto day mode to: $daytime")
            settings.sharedPreferences?.edit()?.putInt("night_mode_day_time", daytime)?.apply()
        } else {
            val nightTime = hour * 60 + min
            if (nightTime == this.dayTime) {
                throw AutoSwitchException()
            }
            Log.d("NightMode", "Setting auto night mode to: $nightTime")
            settings.sharedPreferences?.edit()?.putInt("night_mode_night_time", nightTime)?.apply()
        }
    }

    /**
     * Removes the earlier posted task so only one stays pending. date is a delay in ms.
     */
    fun scheduleRecreate(date: Int) {
        Logger.i("NightMode", "recreateActivityAfterDelay called")
        val previousTask = delayedTask as DelayedTask?
        val mainHandler = handler as Handler
        if (previousTask != null) {
            Logger.i("NightMode", "delay already set - removing runnable")
            mainHandler.removeCallbacks(delayedTask as DelayedTask)
        }
        val task = DelayedTask(3, this)
        delayedTask = task
        mainHandler.postDelayed(task, date.toLong())
    }

    companion object {

        /**
         * Static so that Java callers reach it without the companion.
         */
        @JvmStatic
        fun log(text: String) {
            Log.d("NightMode", text)
        }
    }

}
