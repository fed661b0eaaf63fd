/*
 * Answers several unrelated interfaces from one object, choosing behaviour by the integer kind
 * fixed at construction. getConfigValue and toString branch on kind, while the other overrides
 * ignore it and return fixed values or pass the call on: resource lookups go to AppComponent,
 * trace-state methods return this or a NoopTraceState, and parse returns default settings. The
 * second constructor sets kind to 5 and configures a GoogleMap by turning off its toolbar and
 * applying a style. A style that fails to load is logged and does not stop construction. No state
 * other than kind is shared between methods.
 */
package app.map

import android.content.Context
import androidx.appcompat.app.u_2
import app.context.ContextWrapper2
import app.flow2.BaseCardBinding
import app.flow2.BlockFlow
import app.flow2.CardTrainInfoExtendIsSw500Binding
import app.flow2.FlowSource
import app.flowstate.CountState
import app.json2.FeatureFlags
import app.json2.IntValueHolder
import app.json2.JsonParser
import app.json2.SettingsData
import app.menu.MenuCallback
import app.menu.MenuModel
import app.results.ResultReporter
import app.time.TimeProvider
import app.trainsearch.ui.AppComponent
import app.trainsearch.ui.ResourceLookup
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.s4
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.microsoft.identity.common.java.opentelemetry.NoopTraceState
import cz.melterel.etd.evmerio.R
import io.opentelemetry.api.trace.TraceState
import io.opentelemetry.api.trace.TraceStateBuilder
import org.json.JSONObject

open class MapControl : JsonParser, MenuCallback, ResourceLookup, TraceStateBuilder, BaseCardBinding, ResultReporter {
    /**
     * Read only by getConfigValue and toString; any value outside 16–21 gets the default branch of
     * getConfigValue, and only 13 changes toString.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun applyState(syncableDevice: MenuModel, enabled: Boolean) {
    }

    override fun build(): TraceState {
        return NoopTraceState()
    }

    override fun getResourceId(context: Context, name: String): Int {
        return AppComponent.resourceId(context, name)
    }

    override fun getResourceIdIfExists(
        context: Context,
        name: String,
        isString: Boolean
    ): Int {
        return AppComponent.resourceIdIfExists(context, name, isString)
    }

    /**
     * Creates a new BlockFlow on every call, wrapping a binding built from id with a null second
     * argument.
     */
    override fun toFlow(id: CountState): FlowSource {
        return BlockFlow(
            CardTrainInfoExtendIsSw500Binding(id, null)
        )
    }

    /**
     * getCount and isEnabled accept Any but cast it, so any argument that is not a ContextWrapper2
     * throws ClassCastException.
     */
    fun getCount(o: Any): Int {
        return (o as ContextWrapper2).count
    }

    fun isEnabled(o: Any): Boolean {
        return (o as ContextWrapper2).enabled
    }

    /**
     * The runtime type of the result depends on kind: Int for 16, 18, 21 and the default, Long for
     * 17 and 19, Boolean for 20, so callers must cast to match.
     */
    override fun getConfigValue(): Any {
        when (kind) {
            16 -> {
                W3_2.e.get() as Z3_2
                // The Long is narrowed with toInt, which keeps only the low 32 bits, so 4294967297
                // becomes 1.
                return (Y3_2.P.a() as Long).toInt()
            }
            17 -> {
                W3_2.e.get() as Z3_2
                return Y3_2.y.a() as Long
            }
            18 -> {
                W3_2.e.get() as Z3_2
                return (Y3_2.r.a() as Long).toInt()
            }
            19 -> {
                W3_2.e.get() as Z3_2
                return Y3_2.C.a() as Long
            }
            20 -> {
                t4_2.e.get() as s4
                return v4_2.a.a() as Boolean
            }
            21 -> {
                W3_2.e.get() as Z3_2
                return (Y3_2.R.a() as Long).toInt()
            }
        }
        // Reached by every kind not listed above, including 5 from the map constructor.
        W3_2.e.get() as Z3_2
        return (Y3_2.N.a() as Long).toInt()
    }

    fun canSkip(charSequence: CharSequence): Boolean {
        return false
    }

    override fun isSupported(syncableDevice: MenuModel): Boolean {
        return false
    }

    /**
     * The JSON is not read; the result depends only on the current clock, through
     * createDefaultSettings.
     */
    override fun parse(logger: TimeProvider, json: JSONObject): SettingsData {
        return createDefaultSettings(logger)
    }

    constructor(context: Context, map: GoogleMap, isNewCache: Boolean) {
        this.kind = 5
        // Runs before the try block, so the toolbar stays off even when style loading throws.
        map.uiSettings.isMapToolbarEnabled = false

        try {
            // true selects the night style resource and false selects the regular one.
            val style: MapStyleOptions = if (isNewCache == true) {
                MapStyleOptions.loadRawResourceStyle(
                    context,
                    R.raw.map_style_night
                )
            } else {
                MapStyleOptions.loadRawResourceStyle(
                    context,
                    R.raw.map_style
                )
            }
            map.setMapStyle(style)
        } catch (e: Exception) {
            // The exception is logged, not rethrown, so the map keeps whatever style it had and
            // the object is still built.
            u_2.u(
                "setting mapy styles failed: exception: ",
                e.message,
                "MapControl"
            )
        }
    }

    /**
     * put and remove ignore their arguments and return this so calls can be chained; build never
     * reflects them.
     */
    override fun put(
        k: String,
        v: String
    ): TraceStateBuilder {
        return this
    }

    override fun remove(k: String): TraceStateBuilder {
        return this
    }

    override fun toString(): String {
        when (kind) {
            13 -> return "SharingStarted.Lazily"
        }
        return super.toString()
    }

    companion object {
        // defaults valid for one hour from now
        @JvmStatic
        fun createDefaultSettings(logger: TimeProvider): SettingsData {
            return SettingsData(
                System.currentTimeMillis() + 3600000L,
                IntValueHolder(8),
                FeatureFlags(true, false, false),
                10.0,
                1.2,
                60
            )
        }
    }
}
