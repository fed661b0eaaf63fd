/*
 * Shows a non-cancellable dialog that states the current sound volume as a percentage, with a
 * check or cross icon, and keeps that state current while the dialog is open. onCreateView binds
 * the views and buttons, paints the first reading and registers an AudioVolumeObserver, built with
 * this fragment, on the system settings URI. onDismiss unregisters that observer.
 * updateVolumeDisplay reads SoundController afresh on each call, so it can be repeated as often as
 * needed.
 */
package app.main3

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.controller.SoundController
import cz.melterel.etd.evmerio.R
import app.settings32.AudioVolumeObserver
import app.ui.callbacks2.DateActionClickListener
import app.pa.ui.MultiClickListener

class SoundVolumeDialogFragment : DialogFragment() {
   lateinit var btnConfirm: Button
   lateinit var btnSoundSettings: Button
   lateinit var soundController: SoundController
   lateinit var tvSoundVolume: TextView
   lateinit var ivSoundVolume: ImageView
   lateinit var contentObserver: AudioVolumeObserver

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      val view = inflater.inflate(R.layout.dialog_sound, null)
      soundController = SoundController(requireContext(), 0)
      val tvTitle: TextView = view.findViewById<TextView>(R.id.tvTitleDialogSound)!!
      tvSoundVolume = view.findViewById<TextView>(R.id.tvSoundVolume)!!
      btnConfirm = view.findViewById<Button>(R.id.btnOk)!!
      btnSoundSettings = view.findViewById<Button>(R.id.btnSoundSettings)!!
      ivSoundVolume = view.findViewById<ImageView>(R.id.ivSoundVolume)!!
      btnConfirm.setOnClickListener(DateActionClickListener(5, this))
      btnSoundSettings.setOnClickListener(MultiClickListener(7, this))
      getDialog()?.requestWindowFeature(1)
      // Back presses and outside touches do not close the dialog.
      isCancelable = false
      // The text and icon are filled here, before the observer is registered, so they show a value
      // before any settings change arrives.
      updateVolumeDisplay()
      contentObserver = AudioVolumeObserver(
         requireContext(),
         Handler(Looper.getMainLooper()),
         this
      )
      // Passing true for notifyForDescendants also reports changes to any URI below the system
      // settings root, not only to the root itself.
      requireContext().getContentResolver()
         .registerContentObserver(Settings.System.CONTENT_URI, true, contentObserver)
      return view
   }

   override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)
      // This pairs with the registration in onCreateView, so the observer stops receiving changes
      // once the dialog is gone.
      requireContext().getContentResolver().unregisterContentObserver(contentObserver)
   }

   fun updateVolumeDisplay() {
      tvSoundVolume.setText(
         "Nastavte hlasitost > 10% současná hlasitost: ${soundController.getVolumePercent()}% "
      )
      // The check icon appears when isVolumeAboveThreshold is true, which the message text links
      // to a volume over 10%.
      if (soundController.isVolumeAboveThreshold()) {
         ivSoundVolume.setImageResource(R.drawable.ic_check)
      } else {
         ivSoundVolume.setImageResource(R.drawable.ic_cancel)
      }
   }
}
