package app.ui.mapping

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.BottomBarBaseBinding
import app.di.VisualSettings
import app.model.rows.VisualType
import app.settings.ui.VisualModeListener
import app.stations.ViewReference
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Shared handler: each constructor stores a different kind of [delegate],
 * and each interface method casts it back to the type it expects.
 */
open class SettingsHandler(@JvmField var delegate: Any?) {

  /**
   * Variant 18 stores the application context and requires a non-null context; every other variant
   * stores private preferences, or null without a context.
   */
  constructor(context: Context?, variant: Int) : this(null) {
    when (variant) {
      18 -> {
        checkNotNull(context)
        val applicationContext = context!!.applicationContext
        checkNotNull(applicationContext)
        delegate = applicationContext
      }
      else -> delegate = context?.getSharedPreferences("shared_pref_2", 0)
    }
  }

  constructor() : this(null)

  /**
   * Any visual type other than NORMAL checks the PDF button.
   */
  constructor(binding: BottomBarBaseBinding, viewModel: SettingsFragmentViewModel) :
      this(viewModel) {
    val firstItem = binding.firstItem
    firstItem.visualSettingsGroup.setOnCheckedChangeListener(VisualModeListener(1, this))
    if ((viewModel.settings.visualSettings.value as VisualSettings).getVisualType() == VisualType.NORMAL) {
      firstItem.normalVisualButton?.isChecked = true
    } else {
      firstItem.pdfVisualButton?.isChecked = true
    }
  }

  /** The preferences "shared_pref_2" stored by the (context, variant) constructor, or null. */
  val sharedPreferences: SharedPreferences?
    get() = delegate as? SharedPreferences

  fun putReference(view: View, id: Int) {
    // Requires the list from variant 13. Keeps one entry per id: a known id gets its view
    // replaced.
    val references = delegate as ArrayList<ViewReference>
    val existing = references.firstOrNull { it.idRow == id }
    if (existing == null) {
      Log.d("ColDepart", "adding reference of id: $id")
      references.add(ViewReference(view, id))
    } else {
      Log.d("ColDepart", "changing reference of id: $id")
      existing.view = view
    }
  }

  /** Clears a departure column's highlight; XmlFragmentHandler paints the highlighted one white. */
  fun setTransparentColor(view: View) {
    view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
  }
}
