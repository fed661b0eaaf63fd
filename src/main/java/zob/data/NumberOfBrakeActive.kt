/*
 * Pairs two optional TextValue entries, dNumber and kNumber, exposed as Java fields.
 */
package zob.data

data class NumberOfBrakeActive(@JvmField val dNumber:TextValue?, @JvmField val kNumber:TextValue?)
