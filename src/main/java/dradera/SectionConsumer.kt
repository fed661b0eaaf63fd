/*
 * Index 0 logs and replaces the view model's sections with the given list, passing null through.
 * Any other index ignores the value and redraws the boundaries.
 */
package dradera

import android.util.Log
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2

class SectionConsumer(private val fragment: JalvoTroFragmentV2, private val switchIndex: Int) : Function1<Any?, Unit> { override fun invoke(p1: Any?) { when (switchIndex) { 0 -> {
                p1.let {
                    Log.d("setSectionFun", "called from fragment")
                    fragment.jalvoTroViewModel.setSections(@Suppress("UNCHECKED_CAST") (it as List<sectionac.SectionAcCollector>?))
                }
            }
            else -> {
                fragment.jalvoTroViewModel.redrawBoundaries()
            }
        } } }
