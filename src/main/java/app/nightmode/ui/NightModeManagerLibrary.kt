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
 * Library code that the shrinker merged into NightModeManager and that nothing in the app calls:
 * a WOTS+ hash-chain computation (XMSS key generation) and a session-lifecycle message queue.
 * Moved here from NightModeManager as it stood in the first commit and left out of the build
 * (README): the real libraries do this work.
 */
class NightModeManagerLibrary {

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
     * Leaves every field null. The queue methods cast handler to a deque and context to a
     * coroutine context, so both must be assigned before those methods run.
     */
    constructor()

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
}
