/*
 * Index 0 scrolls the side panel to a given rail row. Any other index logs and replaces the view
 * model's track sections with the given list.
 */
package dradera

import android.util.Log
import app.model.rows.RailItem

class JalvoTroSectionConsumer(private val fragment: JalvoTroReverseFragment, private val switchIndex: Int) : Function1<Any?, Unit> { override fun invoke(p1: Any?) { when (switchIndex) { 0 -> {
                fragment.trainSidePanelController?.scrollToCurrentRow(p1 as RailItem)
            }
            else -> {
                // This uses plain let rather than ?.let, so a null value reaches setSections as a
                // null list instead of being skipped.
                p1.let {
                    Log.d("setSectionFun", "called from fragment")
                    fragment.jalvoTroViewModel.setSections(@Suppress("UNCHECKED_CAST") (it as List<sectionac.SectionAcCollector>?))
                }
            }
        } } }
