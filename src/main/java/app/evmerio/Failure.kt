/*
 * Wraps an error message as the failing case of Result2.
 */
package app.evmerio

data class Failure(val error: String) : Result2
