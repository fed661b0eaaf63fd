/*
 * Collects several small interface implementations in one stateless class, and each method works
 * on its own. The main one, read, parses a JSON object describing a rollout assignment into an
 * AssignmentBuilder and builds the result. The other methods return a constructed object, pass a
 * navigation event on, return a shared scheduler, and pad a view by its system bar insets.
 */
package app.tasks2

import android.util.JsonReader
import android.view.View

import com.google.firebase.concurrent.ExecutorsRegistrar
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor

import components.DependencyContainer
import components.InstanceFactory

import insets.InsetsListener
import insets.WindowInsetsState

import navigation.AppResources
import navigation.EventDispatcher
import navigation.NavigationEvent

import parsing.JsonObjectParser

import rollouts.AssignmentBuilder
import rollouts.RolloutVariantData

import java.io.IOException

import text.StringFormatter

class RemoteConfigParameterReader : InstanceFactory,
    EventDispatcher,
    InsetsListener,
    JsonObjectParser,
    ObjectConstructor<Any> {

    /**
     * Returns whatever ConstructorConstructor.k() produces, on every call.
     */
    override fun construct(): Any {
        return ConstructorConstructor.k()
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Any? {
        val assignment = AssignmentBuilder()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "parameterKey" -> {
                    val parsed = reader.nextString()
                    if (parsed == null) throw NullPointerException("Null parameterKey")
                    assignment.parameterKey = parsed
                }
                "templateVersion" -> {
                    assignment.templateVersion = reader.nextLong()
                    // Bit 1 of setFlags marks that templateVersion was read.
                    assignment.setFlags = assignment.setFlags or 1
                }
                "rolloutVariant" -> {
                    // The nested object must contain both rolloutId and variantId; any other key
                    // inside it is skipped.
                    reader.beginObject()
                    var rolloutId: String? = null
                    var variantId: String? = null
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "variantId" -> {
                                val parsed = reader.nextString()
                                if (parsed == null) throw NullPointerException("Null variantId")
                                variantId = parsed
                            }
                            "rolloutId" -> {
                                val parsed = reader.nextString()
                                if (parsed == null) throw NullPointerException("Null rolloutId")
                                rolloutId = parsed
                            }
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // Names every missing id. With only rolloutId present, the builder holds "
                    // variantId"; with neither present, it holds " rolloutId variantId".
                    if (rolloutId == null || variantId == null) {
                        val builder = StringBuilder()
                        if (rolloutId == null) {
                            builder.append(" rolloutId")
                        }
                        if (variantId == null) {
                            builder.append(" variantId")
                        }
                        throw IllegalStateException(StringFormatter.concat("Missing required properties:", builder))
                    }
                    assignment.rolloutVariant = RolloutVariantData(rolloutId, variantId)
                }
                "parameterValue" -> {
                    val parsed = reader.nextString()
                    if (parsed == null) throw NullPointerException("Null parameterValue")
                    assignment.parameterValue = parsed
                }
                else -> reader.skipValue()
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject()
        return assignment.build()
    }

    /**
     * The flag is ignored; only the event is passed to resources.handle.
     */
    override fun dispatch(resources: AppResources, event: NavigationEvent, flag: Boolean) {
        resources.handle(event)
    }

    /**
     * Ignores the container and returns the value held by ExecutorsRegistrar.a.
     */
    override fun create(container: DependencyContainer): Any? {
        val scheduler = ExecutorsRegistrar.a.get()
        return scheduler
    }

    /**
     * Pads the view by the insets and returns the received insets object unchanged.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsState): WindowInsetsState {
        // type mask 7 covers the system bars
        val insets = windowInsets.impl.getInsets(7)
        view.setPadding(
            insets.left,
            insets.top,
            insets.right,
            insets.bottom
        )
        return windowInsets
    }
}
