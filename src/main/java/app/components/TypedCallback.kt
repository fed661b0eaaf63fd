package app.components

import android.content.Context
import android.util.JsonReader
import androidx.activity.result.ActivityResult
import app.main2.ValueTransformer
import com.google.android.material.textfield.C_2
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import cz.melterel.etd.model.logger.Logger
import executors.UiThreadExecutor
import fips.FipsCompatibility
import keymodel.KeyObject
import listeners.ListenerNotifier
import listeners.StateListener
import listeners.StateSource
import mac.HmacKeyValue
import mac.HmacPrimitive
import matching.MatchItem
import registry.ComponentContainer
import registry.ComponentFactory
import reports.JsonObjectParser
import reports.ReportParsers
import results.ResultCallback
import versions.VersionExtractor
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * kind matters only in deliverResult: 6 expects an ActivityResult, and any other value expects a
 * null Void.
 */
class TypedCallback(val kind: Int) : ValueTransformer, ComponentFactory, ListenerNotifier,
    JsonObjectParser, VersionExtractor, ResultCallback, C_2, ObjectConstructor<Any>, com.google.crypto.tink.internal.q_2
{
    override fun test(source: MatchItem, target: MatchItem) =
        target.accepts(source.key())

    override fun create(container: ComponentContainer): Any {
        return UiThreadExecutor.INSTANCE
    }

    override fun notifyListener(listener: StateListener, source: StateSource, activityResult: Boolean) {
        listener.onReset()
    }

    override fun deliverResult(p0: Any?) {
        when (kind) {
            6 -> {
                val result = p0 as ActivityResult
                // -1 is Activity.RESULT_OK. Any other result code is logged as a failed update.
                if (result.resultCode != -1) {
                    Logger.i("AppUpdateFlow", "update failed")
                }
            }
            else -> {
                p0 as Void?
                com.microsoft.identity.common.java.logging.Logger.info("WebViewAuthorizationFragment:onCreate", "Legacy FIDO2 API result received.")
            }
        }

    }

    @Throws(GeneralSecurityException::class)
    override fun c(key: KeyObject): Any {
        val hmacKey = key as HmacKeyValue
        val primitive = HmacPrimitive()
        // The primitive is created first, but it is returned only when isCompatible(2) holds.
        // Otherwise a GeneralSecurityException is thrown.
        if (!FipsCompatibility.isCompatible(2)) {
            throw GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
        }
        return primitive
    }


    @Throws(IOException::class)
    override fun parse(input: JsonReader): Any? {
        return ReportParsers.parseCertificatePair(input)
    }

    override fun construct(): Any {
        return ConstructorConstructor.o()
    }

    override fun extract(ctx: Context) =
        ctx.applicationInfo?.minSdkVersion?.toString() ?: ""

}
