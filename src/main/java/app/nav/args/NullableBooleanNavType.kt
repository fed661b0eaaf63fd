/*
 * A navigation argument type whose behaviour depends on typeIndex. Index 0 acts as a placeholder:
 * it names itself unknown, parses every string to the text "null" and reads nothing from a bundle.
 * Any other index handles a Boolean that may be null.
 */
package app.nav.args

import android.os.Bundle
import app.nav.types.NavType
import java.io.Serializable
import utils.ValueHelpers

class NullableBooleanNavType(isNullableAllowed: Boolean, val typeIndex: Int): NavType<Any?>(isNullableAllowed) {

   companion object {
      
      val defaultInstance = NullableBooleanNavType(false, 0)
   }

   override val name: String
      get() = when (typeIndex) {
         0 -> "unknown"
         else -> "boolean_nullable"
      }

   override fun parseValue(value: String): Any? {
      return when (typeIndex) {
         0 -> "null"
         else -> {
            // The literal text null becomes a real null, and any other text goes to BoolType's
            // parser.
            if (value == "null") {
               null
            } else NavType.BoolType.parseValue(value) as Boolean?
         }
      }
   }

   override fun put(bundle: Bundle, key: String, value: Any?) {
      when (typeIndex) {
         0 -> {
             value as String
         }
         else -> {
             value as Boolean?
            if (value == null) {
               // A null Boolean is stored as a null Serializable, so the key is still written to
               // the bundle.
               bundle.putSerializable(key, null as Serializable?)
            } else {
               NavType.BoolType.put(bundle, key, value)
            }
         }
      }
   }

   override operator fun `get`(bundle: Bundle, key: String): Any? {
      return when (typeIndex) {
         0 -> null
         else -> ValueHelpers.getBundleValue(
            bundle,
            "bundle",
            key,
            "key",
              key
         ) as? Boolean
      }
   }
}
