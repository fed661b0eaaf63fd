/*
 * Exposes several unrelated interfaces through one class whose only state is the constructor value
 * kind, and only deliverResult reads it. Each override works alone: none reads anything another
 * writes, so the calls need no order.
 */
package app.components

import android.content.Context
import android.util.JsonReader
import app.main2.ValueTransformer
import com.google.android.material.textfield.C_2
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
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
 * What the shrinker merged into TypedCallback from libraries (MSAL's legacy FIDO2 result, a Tink HMAC
 * key manager, a gson constructor, Firebase/Material registry and listener glue), moved out of it
 * unchanged: library code with no app caller. Out of the build; kind 6 stands in TypedCallback.
 */
class TypedCallbackPending(val kind: Int) : ValueTransformer, ComponentFactory, ListenerNotifier,
    JsonObjectParser, VersionExtractor, ResultCallback, C_2, ObjectConstructor<Any>, com.google.crypto.tink.internal.q_2
{
    // The match runs one way: the target judges the source's key, so swapping the arguments can
    // change the result.
    override fun test(source: MatchItem, target: MatchItem) =
        target.accepts(source.key())

    // The container is not read; every call hands back the same shared UiThreadExecutor.INSTANCE.
    override fun create(container: ComponentContainer): Any {
        return UiThreadExecutor.INSTANCE
    }

    // Only the listener's reset is triggered; the source and the activityResult flag are not read.
    override fun notifyListener(listener: StateListener, source: StateSource, activityResult: Boolean) {
        listener.onReset()
    }

    override fun deliverResult(p0: Any?) {
        when (kind) {
            else -> {
                // The cast passes only for null or a Void, so any other result throws
                // ClassCastException before the log line runs.
                p0 as Void?
                com.microsoft.identity.common.java.logging.Logger.info("WebViewAuthorizationFragment:onCreate", "Legacy FIDO2 API result received.")
            }
        }

    }

    @Throws(GeneralSecurityException::class)
    override fun c(key: KeyObject): Any {
        val hmacKey = key as HmacKeyValue
        val primitive = HmacPrimitive()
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

    // Gives the minimum SDK level as text, or an empty string when applicationInfo is null.
    override fun extract(ctx: Context) =
        ctx.applicationInfo?.minSdkVersion?.toString() ?: ""

}
