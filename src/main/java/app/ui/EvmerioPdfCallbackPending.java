package app.ui;

import cz.melterel.etd.xmlttp.activities.XmlTTPActivityA16;

/**
 * Kind 0 of EvmerioPdfCallback (the injection of XmlTTPActivityA16, which exists nowhere), moved out
 * of it unchanged; it goes back into the switch when that activity is written. Out of the build.
 */
final class EvmerioPdfCallbackPending {
    static void onContextAvailable(EvmerioPdfCallback callback, androidx.appcompat.app.AppCompatActivity owner) {
        // kind 0 expects an XmlTTPActivityA16 owner and any other value a PDFEvmerioActivity. A
        // wrong pairing throws ClassCastException.
        switch (callback.kind) {
            case 0:
                ((XmlTTPActivityA16) owner).injectComponent();
                return;
        }
    }
}
