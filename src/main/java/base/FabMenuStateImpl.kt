package base

import app.inject.InjectableActivity

/**
 * Base of the ETCS document viewer (PDFETCSActivity, kind 2): once a context is available, the
 * activity's component is built once; its view models come from the DI graph (InjectableActivity).
 */
abstract class FabMenuStateImpl(kind: Int) : InjectableActivity(kind) {
    init {
        addOnContextAvailableListener(app.pdf.ActivityInjector(this, 0))
    }
}
