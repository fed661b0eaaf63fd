package app.nightmode.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import app.railway.DelayedTask
import app.ui.mapping.SettingsHandler
import cz.melterel.etd.model.logger.Logger
import daynight.AutoSwitchException
import daynight.DayNightPeriod
import daynight.NightModeHost
import hashing.HashFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ots.PublicKey
import preferences.putBooleanPref
import sessions.MessageSearch
import time.currentTimeOfDayMillis
import util.ByteUtils
import xmss.Address
import xmss.AddressBuilder
import xmss.XmssParams
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext

/**
 * Handles night mode switching and its scheduling.
 * Depending on the constructor used, the same fields also hold the state of the
 * hash chain computation or of the queued lifecycle messages.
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
     * Chain mode: context holds the params, helper the hash function for n and the digest, and
     * handler and delayedTask hold n-byte buffers until setSeeds replaces them.
     */
    constructor(params: XmssParams?) {
        if (params == null) {
            throw NullPointerException("params == null")
        }
        context = params
        val digest = params.digest
        val n = params.n
        helper = HashFunction(n, digest)
        handler = ByteArray(n)
        delayedTask = ByteArray(n)
    }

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

    /**
     * Leaves every field null. The queue methods cast handler to a deque and context to a
     * coroutine context, so both must be assigned before those methods run.
     */
    constructor()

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

            // Past both switch times no delay is computed. checkAutoSwitch catches this.
            if (currentTime > dayTime * 60 * 1000 && currentTime > nightTime * 60 * 1000) {
                throw IllegalStateException("Not need to set auto")
            }

            // Current time of the day is read again for the calculation
            val calculationNow = currentTimeOfDayMillis()
            // Time to switch from night to day in millis
            val switchToDayTime = dayTime * 60 * 1000

            val calculationTime: Int

            // Time to switch from day to night time in millis
            val switchToNightTime = nightTime * 60 * 1000

            // Inside [dayTime, nightTime) the next switch is to night, otherwise to day.
            if (calculationNow < switchToNightTime && switchToDayTime <= calculationNow) {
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

    /*
        Sets the secret key seed and the public seed used for the chain computation
     */
    fun setSeeds(secretKeySeed: ByteArray, publicSeed: ByteArray?) {
        // Both seeds must be n bytes, matching the digest. handler becomes the PRF key for chain
        // starts and delayedTask the public seed for keys and masks.
        val n = (context as XmssParams).n
        require(secretKeySeed.size == n) { "size of secretKeySeed needs to be equal to size of digest" }
        if (publicSeed == null) {
            throw NullPointerException("publicSeed == null")
        }
        require(publicSeed.size == n) { "size of publicSeed needs to be equal to size of digest" }
        handler = secretKeySeed
        delayedTask = publicSeed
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

        (helper as SettingsHandler).sharedPreferences?.putBooleanPref("night_mode_change_man", true)
        log("toggle method Called")
        Logger.i("NightMode", "Setting night mode to: " + !this.isNightModeOn)
        setNightMode(!this.isNightModeOn)
        Logger.i("NightMode", "setting nightmode bool property to: " + this.isNightModeOn)
        val host = context as Context?
        if (host is NightModeHost) {
            log("calling activity method setNightDayStatus")
            host.setNightDayStatus()
        }
    }

    /**
     * For each of len chains, sets chainAddress to i, derives the start from the secret seed and
     * the index, and runs w - 1 steps. The result holds a deep copy.
     */
    fun generatePublicKey(address: Address): PublicKey {
        val params = context as XmssParams
        val publicKey = arrayOfNulls<ByteArray>(params.len)
        var adrsChain = address
        for (i in 0 until params.len) {
            val builder = AddressBuilder()
            val address1 = adrsChain
            builder.layer = address1.layer
            builder.tree = address1.tree
            builder.otsAddress = address1.otsAddress
            builder.chainAddress = i
            builder.hashAddress = address1.hashAddress
            builder.keyAndMask = address1.keyAndMask
            adrsChain = Address(builder)
            if (i < 0 || i >= params.len) {
                throw IllegalArgumentException("index out of bounds")
            }
            val secretKeySeed = handler as ByteArray
            // 32-byte big-endian index, so i = 3 gives 31 zero bytes followed by 0x03.
            val index = ByteUtils.toBigEndianBytes(i.toLong(), 32)
            publicKey[i] =
                computeChain((helper as HashFunction).prf(secretKeySeed, index), params.w - 1, adrsChain)
        }

        val result = PublicKey()
        // Checks that every entry is set, that there are len of them and that each is n bytes
        // before copying.
        for (key in publicKey) {
            if (key == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        if (publicKey.size != params.len) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (key in publicKey) {
            if (key!!.size != params.n) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        result.keys = ByteUtils.deepCopy(publicKey)
        return result

    }

    /**
     * Applies `steps` hash steps recursively, and step k uses hashAddress k - 1. steps == 0
     * returns the input array itself. Recursion depth is at most w - 1.
     */
    fun computeChain(startHash: ByteArray, steps: Int, address: Address): ByteArray {
        val params1 = context as XmssParams
        val n = params1.n
        require(startHash.size == n) { "startHash needs to be " + n + "bytes" }
        address.toByteArray()

        require(steps <= params1.w - 1) { "max chain length must not be greater than w" }
        if (steps == 0) {
            return startHash
        }

        val tmpHash = computeChain(startHash, steps - 1, address)

        val asb = AddressBuilder()
        asb.layer = address.layer
        asb.tree = address.tree
        asb.otsAddress = address.otsAddress
        asb.chainAddress = address.chainAddress
        asb.hashAddress = steps - 1
        // Key and bitmask use the same address apart from keyAndMask, 0 for the key and 1 for the
        // mask.
        asb.keyAndMask = 0
        val keyAddr = Address(asb)

        val publicSeed = delayedTask as ByteArray
        val keyAddrBytes = keyAddr.toByteArray()
        val hash = helper as HashFunction
        val key = hash.prf(publicSeed, keyAddrBytes)

        val bms = AddressBuilder()
        bms.layer = keyAddr.layer
        bms.tree = keyAddr.tree
        bms.otsAddress = keyAddr.otsAddress
        bms.chainAddress = keyAddr.chainAddress
        bms.hashAddress = keyAddr.hashAddress
        bms.keyAndMask = 1
        val bitmaskAddr = Address(bms)

        val bitmask = hash.prf(delayedTask as ByteArray, bitmaskAddr.toByteArray())

        // The previous value is masked byte by byte before the keyed hash.
        val tmpMasked = ByteArray(n)
        for (i in 0 until n) {
            tmpMasked[i] =
                (tmpHash[i].toInt() xor bitmask[i].toInt()).toByte()
        }
        require(key.size == hash.digestSize) { "wrong key length" }
        require(n == hash.digestSize) { "wrong in length" }
        return hash.digest(0, key, tmpMasked)
    }

    /**
     * Only layer, tree and OTS address are carried over. Other fields keep what a fresh
     * AddressBuilder gives.
     */
    fun applyPrf(pk: ByteArray, address: Address): ByteArray {
        val builder = AddressBuilder()
        builder.layer = address.layer
        builder.tree = address.tree
        builder.otsAddress = address.otsAddress
        val addressBytes = Address(builder).toByteArray()
        return (helper as HashFunction).prf(pk, addressBytes)
    }

    public fun setNightMode(nightMode: Boolean) {
        // With no preferences nothing is stored.
        val editor = (helper as SettingsHandler).sharedPreferences

        if (nightMode) {
            Log.d("night_mode", "Turning night mode on")
            editor?.putBooleanPref("night_mode_status", true)
        } else {
            Log.d("night_mode", "Turning night mode of")
            editor?.putBooleanPref("night_mode_status", false)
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

    // Drains the pending messages and hands them together with the new one to a background task
    fun dispatchMessage(what: Int) {
        // Queued messages come first and the new one last, so the background task sees them in
        // arrival order.
        val orphanedMessages = ArrayList<Message>()
        (handler as LinkedBlockingDeque<Message>).drainTo(orphanedMessages)
        // No target handler, and arg1 and arg2 are 0.
        val message = Message.obtain(null, what, 0, 0)
        orphanedMessages.add(message)
        CoroutineScope(context as CoroutineContext).launch(block = MessageSearch(this, orphanedMessages, null))
    }

    fun enqueueMessage(message: Message) {
        val queue = handler as LinkedBlockingDeque<Message>
        // offer never blocks, and on a full deque the message is dropped.
        if (queue.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + queue.size)
        } else {
            Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.")
        }

    }

    // Returns the most recent message with the given code, or null if there is none
    fun findLatestMessage(list: List<Message>, what: Int): Message? {

        val messages = ArrayList<Message>()
        for (msg in list) {
            if (msg.what == what)
                messages.add(msg)
        }

        // Null when nothing matches. On equal times the first in list order wins.
        return messages.maxByOrNull { msg -> msg.getWhen() }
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
