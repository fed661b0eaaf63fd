/*
 * Carries a string with a flag that defaults to false, and compares instances by identity.
 */
package zob.data

/**
 * Not a data class, so equals and hashCode are inherited from Any and two instances with the same
 * text are still unequal.
 */
class TextValue(val text:String,  val flag: Boolean = false)
