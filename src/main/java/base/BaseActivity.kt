package base

import app.inject.InjectableActivity
import app.ui.ZobMainCallback

/**
 * Base of ZobActivity (kind 3): once a context is available, ZobMainCallback injects the activity
 * once.
 */
abstract class BaseActivity(kind: Int) : InjectableActivity(kind) {
    init {
        addOnContextAvailableListener(ZobMainCallback(this, kind))
    }
}
