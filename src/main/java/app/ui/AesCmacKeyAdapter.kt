/*
 * Implements several unrelated callback and factory interfaces in one stateless class, so the
 * methods share nothing and can be called in any order. The key path takes a Tink proto
 * serialization, checks its type URL, decodes the AES-CMAC key proto and rejects any version but
 * 0. It then builds parameters from the key length, the tag size and the output prefix type, and
 * wraps the key bytes with the serialization's ID requirement. The JSON path reads one object's
 * "filename" and base64 "contents" fields into a ReportFile. The remaining methods pad a view by
 * the system-bar insets, create the Firebase sessions component and return a double unchanged.
 */
package app.ui

import android.util.Base64
import android.util.JsonReader
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.crypto.tink.internal.KeyParsingFunction
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.Serialization
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import cryptobuilders.AesCmacParametersBuilder
import cryptobytes.Bytes
import cryptokeys.Key
import cryptoparams.AesCmacVariant
import cryptoparams.AesCmacVariants
import cryptoproto.AesCmacKeyProto
import functions.DoubleOperator
import reportjson.JsonObjectParser
import reportmodel.ReportFile
import secrets.SecretBytes
import support.AesCmacKeyBuilder
import java.security.GeneralSecurityException

class AesCmacKeyAdapter :
    OnApplyWindowInsetsListener,
    JsonObjectParser,
    ComponentFactory<Any>,
    DoubleOperator,
    KeyParsingFunction {
    /**
     * setPadding replaces all four paddings, so any padding set in the layout is lost. For
     * example, a 24 px status bar and a 48 px navigation bar give top 24 and bottom 48. The insets
     * are returned as received, not consumed.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            systemBarsInsets.left,
            systemBarsInsets.top,
            systemBarsInsets.right,
            systemBarsInsets.bottom,
        )
        return insets
    }

    override fun create(container: ComponentContainer): Any =
        FirebaseSessionsRegistrar.createFirebaseSessions(container)

    override fun parseKey(serialization: Serialization): Key {
        // The cast sits outside the try, so a serialization of another class fails with
        // ClassCastException rather than GeneralSecurityException.
        val protoKey = serialization as ProtoKeySerialization
        if (protoKey.typeUrl != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
            // Also outside the try, so this IllegalArgumentException reaches the caller as is; the
            // same exception type thrown inside the try is rewrapped below.
            throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
        }
        try {
            // Malformed bytes raise InvalidProtocolBufferException, which the first catch turns
            // into a GeneralSecurityException.
            val proto =
                AesCmacKeyProto.parseFrom(
                    protoKey.value,
                    ExtensionRegistryLite.getEmptyRegistry(),
                )
            // Neither catch handles this exception, so the caller sees this message.
            if (proto.version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }

            // The fields are cleared and the variant defaulted, then every one is overwritten from
            // the key below.
            val cryptoParams = AesCmacParametersBuilder(8)
            cryptoParams.keySizeBytes = null
            cryptoParams.tagSizeBytes = null
            cryptoParams.variant = AesCmacVariant.NO_PREFIX
            // The key size comes from the length of the stored key bytes: a 32-byte key gives 32.
            cryptoParams.setKeySizeBytes(proto.keyValue.size())
            cryptoParams.setTagSizeBytes(proto.params.tagSize)
            cryptoParams.variant =
                AesCmacVariants.fromOutputPrefix(
                    protoKey.outputPrefixType,
                )
            // Any IllegalArgumentException from build() or the setters above ends in the generic
            // failure below.
            val parameters = cryptoParams.build()
            val key = AesCmacKeyBuilder()
            key.aesKeyBytes = null
            key.idRequirement = null
            key.parameters = parameters
            val keyBytes = proto.keyValue.toByteArray()
            key.aesKeyBytes = SecretBytes(22, Bytes.copyFrom(keyBytes))
            // This comes from the serialization, not from the proto.
            key.idRequirement = protoKey.idRequirementOrNull
            return key.build()
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing AesCmacKey failed")
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing AesCmacKey failed")
        }
    }

    /**
     * Fields may come in any order, and unknown ones are skipped. For example,
     * {"filename":"a.xml","contents":"AQI="} yields ReportFile("a.xml", bytes 01 02).
     */
    override fun parse(fileDesc: JsonReader): Any {
        fileDesc.beginObject()
        var filename: String? = null
        var blob: ByteArray? = null
        while (fileDesc.hasNext()) {
            when (fileDesc.nextName()) {
                "filename" -> {
                    filename = fileDesc.nextString()
                    // A JSON null makes nextString throw before this check is reached.
                    if (filename == null) {
                        throw NullPointerException("Null filename")
                    }
                }

                "contents" -> {
                    val base64Content = fileDesc.nextString()
                    // Invalid base64 makes decode throw IllegalArgumentException, which escapes
                    // parse.
                    blob = Base64.decode(base64Content, Base64.NO_WRAP)

                    if (blob == null) {
                        throw NullPointerException("Null contents")
                    }
                }

                else -> {
                    fileDesc.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left after this object.
        fileDesc.endObject()

        // Every missing field is named at once: with neither field present, the message is
        // "Missing required properties: filename contents".
        if (filename == null || blob == null) {
            val missingProperties = StringBuilder()
            if (filename == null) {
                missingProperties.append(" filename")
            }
            if (blob == null) {
                missingProperties.append(" contents")
            }
            throw IllegalStateException("Missing required properties:$missingProperties")
        }

        return ReportFile(filename, blob)
    }

    override fun passThroughDouble(value: Double): Double = value
}
