/*
 * Bundles a window-insets listener, a Firebase component factory, a task continuation and a Tink
 * key parser in one stateless class. The key parser checks the HMAC type URL, decodes the proto
 * and accepts only version 0. It fills a parameters builder with the key length, tag size, hash
 * type and output-prefix variant, then builds the key from the secret bytes and the
 * serialization's ID requirement. Decode and argument failures come back as
 * GeneralSecurityException.
 */
package app.ui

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
import cryptobytes.Bytes
import cryptokeys.Key
import cryptoparams.HmacSerialization
import cryptoparams.HmacVariant
import cryptoproto.HmacKeyProto
import display.HmacParametersBuilder
import secrets.SecretBytes
import shared.HmacKeyBuilder
import tasks.CompletedTask
import tasks.TaskContinuation
import java.security.GeneralSecurityException

class HmacKeyAdapter :
    OnApplyWindowInsetsListener,
    TaskContinuation,
    ComponentFactory<Any>,
    KeyParsingFunction {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Replaces the view's padding with the system-bar insets and passes the insets on
        // unchanged.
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
        FirebaseSessionsRegistrar.createSessionGenerator(container)

    override fun parseKey(serialization: Serialization): Key {
        // A serialization of another class fails here with ClassCastException, outside the try.
        val protoKey = serialization as ProtoKeySerialization
        if (protoKey.typeUrl != "type.googleapis.com/google.crypto.tink.HmacKey") {
            // Thrown before the try, so this one is not rewrapped as a GeneralSecurityException.
            throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
        }
        try {
            val proto =
                HmacKeyProto.parseFrom(protoKey.value, ExtensionRegistryLite.getEmptyRegistry())

            // Not caught below, so this message reaches the caller.
            if (proto.version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }

            // After the reset, the key size is taken from the byte length of the stored key (a
            // 64-byte key gives 64). Tag size and hash come from the proto params, and the variant
            // from the output prefix type.
            val baseParams = HmacParametersBuilder()
            baseParams.keySizeBytes = null
            baseParams.tagSizeBytes = null
            baseParams.hashType = null
            baseParams.variant = HmacVariant.NO_PREFIX
            baseParams.keySizeBytes = proto.keyValue.size()
            baseParams.tagSizeBytes = proto.params.tagSize
            baseParams.hashType = HmacSerialization.toHashType(proto.params.hash)
            baseParams.variant = HmacSerialization.toVariant(protoKey.outputPrefixType)
            val params = baseParams.build()
            val key = HmacKeyBuilder()
            key.keyBytes = null
            key.idRequirement = null
            key.parameters = params
            val keyBytes = proto.keyValue.toByteArray()
            key.keyBytes = SecretBytes(22, Bytes.copyFrom(keyBytes))
            key.idRequirement = protoKey.idRequirementOrNull
            return key.build()
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        }
    }

    /**
     * Returns the boxed constant 403 whatever the task holds.
     */
    override fun then(task: CompletedTask): Any = 403
}
