/*
 * Holds three untyped slots; ActionRunnable's id 0 reads subkey2 as an AccessibilityChecker.
 */
package app.ui.callbacks2

class AesCmac {
    var keySpec: Any? = null
    var subkey1: Any? = null
    var subkey2: Any? = null

    constructor()
}
