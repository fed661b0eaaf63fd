/*
 * Groups unrelated single-method implementations in one class with no fields, so each method works
 * alone and none depends on another being called first. The main path is a: it checks the type
 * URL, parses the AES-GCM-SIV key protobuf, checks the version and key length, maps the output
 * prefix to a variant, and fills a SivKeyBuilder. The other methods test a Cursor for rows, pad a
 * view by its insets, read the installer package name, delegate to library factories, or apply a
 * piecewise curve to a number.
 */
package app.components

import aead.SivParameters
import aead.SivVariant
import android.content.Context
import android.database.Cursor
import android.view.View
import app.main2.ValueTransformer
import app.railway.FragmentGarteTorTestBinding
import app.railway.SwapState
import bytes.ByteSequence
import color.ColorTransfer
import com.google.crypto.tink.internal.e_2
import com.google.crypto.tink.internal.u_2
import com.google.crypto.tink.internal.w_2
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import callback.ResultListener
import deferred.ValueProvider
import extractors.ContextExtractor
import keymodel.KeyObject
import keys.SivKeyBuilder
import proto.AesGcmSivKeyProto
import registry.ComponentContainer
import registry.ComponentFactory
import secrets.SecretValue
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.withSign

class AesGcmSivKeyParser : ValueTransformer, ResultListener, SwapState, ObjectConstructor<Any>, ComponentFactory, e_2,
    ColorTransfer, ContextExtractor {

    /**
     * Casts the input to Cursor and yields true only when it has at least one row; a null or
     * non-Cursor input fails the cast.
     */
    override fun apply(p0: Any?): Any {
        val x = p0 as Cursor
        return x.count > 0
    }

    override fun onResult(t: ValueProvider) {
        // A provided value never has the expected type; a missing one fails as null
        if (t.get() != null) {
            throw ClassCastException()
        }
        throw NullPointerException()
    }

    override fun onApplyInsets(view: View, windowInsets: FragmentGarteTorTestBinding): FragmentGarteTorTestBinding {
        // 7 selects the system bar insets
        val insets = windowInsets.impl.getInsets(7)
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        return windowInsets
    }

    @Throws(GeneralSecurityException::class)
    override fun a(input: w_2): KeyObject {
        val serialization = input as u_2
        // The type URL must match exactly before any bytes are parsed; a mismatch throws
        // IllegalArgumentException.
        if (serialization.a != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
        }
        try {
            val keyProto = AesGcmSivKeyProto.parseFrom(
                serialization.c, com.google.crypto.tink.shaded.protobuf.q_2.a())

            if (keyProto.version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            var variant = SivVariant.NO_PREFIX
            val params = keyProto.keyValue.size()
            // Only 16-byte and 32-byte keys pass. A 24-byte key, for example, throws
            // InvalidAlgorithmParameterException, a GeneralSecurityException that the protobuf
            // catch below does not convert.
            if (params != 16 && params != 32) {
                throw InvalidAlgorithmParameterException(
                    String.format(
                        "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                        params
                    )
                )
            }
            // Map the output prefix type, by ordinal, to the key variant
            val outputPrefix = serialization.e
            // Ordinals 1, 2 and 4 set TINK, CRUNCHY and CRUNCHY, and 3 keeps NO_PREFIX. Ordinal 0
            // or any other ordinal throws, and the message gives the enum's number rather than its
            // ordinal.
            when (outputPrefix.ordinal) {
                1 -> variant = SivVariant.TINK
                2 -> variant = SivVariant.CRUNCHY
                3 -> {}
                4 -> variant = SivVariant.CRUNCHY
                else -> throw GeneralSecurityException(
                    "Unable to parse OutputPrefixType: " + outputPrefix.number
                )
            }
            val parameters = SivParameters(params, variant)
            val builder = SivKeyBuilder()
            builder.keyBytes = null
            builder.idRequirement = null
            builder.parameters = parameters
            val keyBytes = keyProto.keyValue.toByteArray()
            builder.keyBytes = SecretValue(22, ByteSequence.copyFrom(keyBytes))
            builder.idRequirement = serialization.f
            return builder.build()
        } catch (e: com.google.crypto.tink.shaded.protobuf.E_2) {
            throw GeneralSecurityException("Parsing AesGcmSivKey failed")
        }
    }

    override fun create(container: ComponentContainer): Any {
        return FirebaseInstallationsRegistrar.a(container)
    }

    override fun extract(ctx: Context): String {
        val installerPackageName = ctx.packageManager.getInstallerPackageName(ctx.packageName)
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }

    override fun construct(): Any {
        return ConstructorConstructor.t()
    }

    /**
     * The curve works on the magnitude and then restores the sign. For example, 0.5 takes the
     * power branch: 0.5^0.41667 ≈ 0.7492, minus 0.05213 is 0.6971, divided by 0.94787 gives ≈
     * 0.7354, so -0.5 maps to ≈ -0.7354. By contrast, 0.001 lies below the threshold and maps
     * linearly to 0.001 / 0.07740 ≈ 0.0129.
     */
    override fun gammaCompress(x: Double): Double {
        val absx = abs(x)
        val value = when {
            absx >= 0.0031308049535603718 -> (absx.pow(0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
            else -> absx / 0.07739938080495357
        }
        return value.withSign(x)
    }

}
