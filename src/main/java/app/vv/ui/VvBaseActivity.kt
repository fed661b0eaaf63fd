package app.vv.ui

import app.inject.InjectableActivity
import app.ui.JwtLoginCallback

/**
 * Base of the company sign-in screen, JWTLoginActivity (kind 1): once a context is available,
 * JwtLoginCallback fills the screen's repositories from the DI graph once.
 */
abstract class VvBaseActivity(kind: Int) : InjectableActivity(kind) {
    init {
        addOnContextAvailableListener(JwtLoginCallback(this, kind))
    }
}
