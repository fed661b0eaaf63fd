/*
 * Final load state that wraps a finished result of any type.
 */
package etcs.sync

data class Done<T>(val data: T) : DocumentLoadState()
