/*
 * Builds a dialog that shows station text and a scrolling list made from the fragment arguments
 * "stationInfo", "ttptab3aList" and "ttptab3bList". The additional-data pair is split: first fills
 * the text view, and second becomes the list's station-info section. Each section in the list gets
 * a header line, and the 3b section also gets a DefaultMarker before its rows. Empty or missing
 * sections are left out. Tapping anywhere on the dialog's view dismisses it.
 */
package app.stations

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setWidthPercent
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.fragments.xml.AdditionalDataParcelable

/**
 * Dialog showing the station info and the 3a/3b tables.
 */
class StationInfoDialogFragment : DialogFragment() {

    override fun onCreateView(inflator: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val view = inflator.inflate(R.layout.dialog_info_station, container, false)
        val rvTtpDialog = view.findViewById<RecyclerView>(R.id.rv_ttp_dialog)!!
        val tvZ: TextView = view.findViewById(R.id.tv_zst_info)!!

        // API 33 and newer use the class-typed getters; older releases fall back to the deprecated
        // untyped ones.
        val tab3aList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("ttptab3aList", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<Parcelable>("ttptab3aList")
        }

        val tab3bList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("ttptab3bList", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<Parcelable>("ttptab3bList")
        }

        val stationInfoData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("stationInfo", AdditionalDataParcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            val parcelable = arguments?.getParcelable<Parcelable>("stationInfo")
            // A parcel of another type, or a missing one, yields null, which leaves both strings
            // empty. The text view is then blank and the station-info section is omitted.
            parcelable as? AdditionalDataParcelable
        } as? AdditionalDataParcelable

        var zInfo = ""
        var infoText = ""

        if (stationInfoData != null) {
            zInfo = stationInfoData.additionalData.second
            infoText = stationInfoData.additionalData.first
        }

        tvZ.text = infoText

        rvTtpDialog.layoutManager = LinearLayoutManager(requireContext())
        // Order in the list: station info header and text, then the 3a header and rows, then the
        // 3b header, the marker and the rows. Example: with only a 3b list of two entries, the
        // list holds four items.
        val list = mutableListOf<Any>()
        if (zInfo.isNotEmpty()) {
            val text = getString(R.string.dialog_info_station_station_info)
            list.add(TtphrLine(text))
            list.add(TtpTextLine(zInfo))
        }
        if (tab3aList != null && tab3aList.isNotEmpty()) {
            val text = getString(R.string.dialog_info_station_tab3a_title)
            list.add(TtphrLine(text))
            list.addAll(tab3aList)
        }
        if (tab3bList != null && tab3bList.isNotEmpty()) {
            val text = getString(R.string.dialog_info_station_tab3b_title)
            list.add(TtphrLine(text))
            list.add(DefaultMarker())
            list.addAll(tab3bList)
        }

        rvTtpDialog.adapter = TtpItemAdapter(list, this)

        // The listener is on the root view, so a tap on any part of the dialog that does not
        // consume it closes the dialog.
        view.setOnClickListener {
            dismiss()
        }
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after the dialog's window exists.
        setWidthPercent(80)
    }
}
