/*
 * Holds three immutable strings set by its only constructor, whose parameters come as unNumber,
 * dangNumber, weightNumber, not in field order.
 */
package app.vv.ui

class HazardData {
    val dangNumber: String
    val unNumber: String
    val weightNumber: String

    constructor(unNumber: String, dangNumber: String, weightNumber: String) {
        this.unNumber = unNumber
        this.dangNumber = dangNumber
        this.weightNumber = weightNumber
    }
}
