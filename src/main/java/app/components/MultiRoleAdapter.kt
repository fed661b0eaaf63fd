/*
 * Groups unrelated single-method implementations in one class with no fields, so each method works
 * alone. The main logic is parse, which reads a JSON object into a CardScreenshotsBinding and
 * reports any missing required properties. The other methods delegate to a matcher, a listener, an
 * encoder and executor and constructor factories, or read the target SDK or pad a view by its
 * insets.
 */
package app.components

import android.content.Context
import android.util.Base64
import android.util.JsonReader
import android.view.View
import app.main2.ValueTransformer
import app.railway.FragmentGarteTorTestBinding
import app.railway.SwapState
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import events.ClientEvent
import listeners.ListenerNotifier
import listeners.StateListener
import listeners.StateSource
import matching.MatchItem
import predicates.PairPredicate
import registry.ComponentContainer
import registry.ComponentFactory
import reports.JsonObjectParser
import text.Strings
import vehicle.ui.CardScreenshotsBinding
import vehicle.ui.TextEncoding
import versions.VersionExtractor
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService

class MultiRoleAdapter : ValueTransformer, ComponentFactory, ListenerNotifier, SwapState, JsonObjectParser,
    VersionExtractor, PairPredicate, ObjectConstructor<Any> {

    override fun test(source: MatchItem, target: MatchItem): Boolean =
        source.sameAs(target)

    /**
     * The activityResult flag is not used; the listener receives only the source.
     */
    override fun notifyListener(listener: StateListener, source: StateSource, activityResult: Boolean) {
        listener.onStateEvent(source)
    }

    /**
     * Encodes the event into an in-memory stream and returns the bytes written there.
     */
    override fun apply(p0: Any?): Any {
        val event = p0 as ClientEvent
        val encoder = com.google.firebase.messaging.s_2.a
        val output = ByteArrayOutputStream()
        try {
            encoder.encode(event, output)
        } catch (e: IOException) {
        }
        return output.toByteArray()
    }

    @Throws(IOException::class)
    override fun parse(input: JsonReader): Any {
        input.beginObject()
        var baseAddress: Long = 0
        var size: Long = 0
        var name: String? = null
        var uuid: String? = null
        // bit 1: baseAddress read, bit 2: size read
        var mask = 0
        // Unknown keys are skipped. A repeated key overwrites the earlier value and leaves its
        // mask bit set.
        while (input.hasNext()) {
            when (input.nextName()) {
                "name" -> {
                    name = input.nextString()
                    if (name == null) {
                        throw NullPointerException("Null name")
                    }
                }
                "size" -> {
                    size = input.nextLong()
                    mask = mask or 2
                }
                "uuid" -> {
                    // The uuid property is optional: its Base64 text, decoded without line
                    // wrapping, is turned into a string using TextEncoding.CHARSET.
                    val bytes = Base64.decode(input.nextString(), Base64.NO_WRAP)
                    uuid = String(bytes, TextEncoding.CHARSET)
                }
                "baseAddress" -> {
                    baseAddress = input.nextLong()
                    mask = mask or 1
                }
                else -> input.skipValue()
            }
        }
        input.endObject()
        // Success needs both mask bits and a name; otherwise each missing property is appended.
        // For example, an object with only name and size has mask 2, so only " baseAddress" is
        // added.
        if (mask == 3 && name != null) {
            return CardScreenshotsBinding(baseAddress, size, name, uuid)
        }
        val value = StringBuilder()
        if (mask and 1 == 0) {
            value.append(" baseAddress")
        }
        if (mask and 2 == 0) {
            value.append(" size")
        }
        if (name == null) {
            value.append(" name")
        }
        throw IllegalStateException(Strings.concat("Missing required properties:", value))
    }

    override fun construct(): Any =
        ConstructorConstructor.q()

    override fun create(container: ComponentContainer): Any {
        // Returns the executor held by ExecutorsRegistrar.b, cast to ScheduledExecutorService.
        return ExecutorsRegistrar.b.get() as ScheduledExecutorService
    }

    /**
     * Yields the target SDK as text, or an empty string when applicationInfo is null.
     */
    override fun extract(ctx: Context) =
        ctx.applicationInfo?.targetSdkVersion?.toString() ?: ""

    override fun onApplyInsets(view: View, windowInsets: FragmentGarteTorTestBinding): FragmentGarteTorTestBinding {
        // 7 selects the system bar insets
        val insets = windowInsets.impl.getInsets(7)
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        return windowInsets
    }
}
