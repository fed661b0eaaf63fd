package app.map

import android.content.Context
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
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzqa
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.microsoft.identity.common.java.opentelemetry.NoopTraceState
import cz.melterel.etd.evmerio.R
import io.opentelemetry.api.trace.TraceState
import io.opentelemetry.api.trace.TraceStateBuilder
import org.json.JSONObject

/**
 * The kind value set in the constructor selects what getConfigValue and toString return. The other
 * overrides are fixed defaults.
 */
open class MapControl : JsonParser, MenuCallback, ResourceLookup, TraceStateBuilder, BaseCardBinding, ResultReporter {
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * This does nothing for every kind.
     */
    override fun applyState(syncableDevice: MenuModel, enabled: Boolean) {
    }

    override fun build(): TraceState {
        return NoopTraceState.builder().build()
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

    override fun toFlow(id: CountState): FlowSource {
        return BlockFlow(
            CardTrainInfoExtendIsSw500Binding(id, null)
        )
    }

    fun getCount(o: Any): Int {
        return (o as ContextWrapper2).count
    }

    fun isEnabled(o: Any): Boolean {
        return (o as ContextWrapper2).enabled
    }

    /**
     * Kinds 16, 18 and 21, and any other kind, return the Long narrowed to Int. Values outside the
     * Int range wrap. Kinds 17 and 19 return the Long itself, and kind 20 returns a Boolean.
     */
    override fun getConfigValue(): Any {
        when (kind) {
            16 -> {
                return zzow.zzag().toInt()
            }
            17 -> {
                return zzow.zzu()
            }
            18 -> {
                return zzow.zzo().toInt()
            }
            19 -> {
                return zzow.zzw()
            }
            20 -> {
                return zzqa.zza()
            }
            21 -> {
                return zzow.zzai().toInt()
            }
        }
        return zzow.zzae().toInt()
    }

    fun canSkip(charSequence: CharSequence): Boolean {
        return false
    }

    override fun isSupported(syncableDevice: MenuModel): Boolean {
        return false
    }

    override fun parse(logger: TimeProvider, json: JSONObject): SettingsData {
        // The JSON is ignored, so parsing always yields the one-hour defaults.
        return createDefaultSettings(logger)
    }


    override fun put(
        k: String,
        v: String
    ): TraceStateBuilder {
        // Keys are not stored, so build always returns an empty no-op state.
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
