package app.ui.callbacks2

import android.content.pm.ActivityInfo
import android.util.Log
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.crossing.PdfEtcsChooserDialog
import app.databinding.FragmentPdfBinding
import app.email.BugReportFragment
import app.email.SearchAction
import app.main3.UserInfo
import app.map4.ActivityType
import app.nightmode.ui.HeaderData
import app.numeric.BitNumber
import app.pdf.handlers.DefaultSpoChoice
import app.pdf.handlers.LockToggled
import app.pdf.handlers.OrientationToggled
import app.pdf.handlers.OtherAction
import app.pdf.handlers.PdfAction
import app.pdf.handlers.ReloadAction
import app.pdf.handlers.ShowEtcsAction
import app.pdf.handlers.TomorrowAction
import app.search.screen.SearchScreenActions
import app.settings3.SettingsFragment
import spo.model.FilterType
import app.stations.DelayMode
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.xmlttp.model.Delay

/**
 * Kinds 4 and 6 of CallbackAdapter (HeaderFragment, HeaderTopLineFragment), moved
 * out of it until their screens are in the build; each then goes back into the when. Out of the build.
 */
internal fun callbackAdapterPending(kind: Int, target: Any, p1: Any?) {
        when (kind) {
            4 -> {
                val mode = p1 as DelayMode?
                val fragment = target as HeaderFragment
                // A null mode, or any mode other than GPS and MANUAL, leaves the delay view
                // unchanged.
                if (mode != null) {
                    if (mode == DelayMode.GPS) {
                        val delay = fragment.getMainViewModel().delayState.delay.value as Delay?
                        if (delay != null) {
                            fragment.getHeaderViewModel().setDelay(delay)
                        }
                        // 8 is View.GONE and 0 is View.VISIBLE. The header view model's showDelay
                        // decides, after any GPS delay has been applied.
                        fragment.getBinding().tvDelayHeaderFragment.visibility =
                            if (!fragment.getHeaderViewModel().showDelay) 8 else 0
                    } else if (mode == DelayMode.MANUAL) {
                        fragment.getBinding().tvDelayHeaderFragment.visibility = 8
                    }
                }
            }

            6 -> {
                val data = p1 as HeaderData?
                val normalFragment = target as HeaderTopLineFragment
                if (data != null) {
                    normalFragment.getBinding().setHeaderData(data)
                }
            }


        }
}
