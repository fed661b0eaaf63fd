/*
 * Holds four optional TextValue entries: activeP, activeR, activeRmg and activeG.
 */
package zob.data

data class BrakeActive(@JvmField val activeP:TextValue?, @JvmField val activeR:TextValue?, @JvmField val activeRmg:TextValue?, @JvmField val activeG:TextValue?)
