/*
 * Writes the automatic-block signal choice through setStgBlocks. It skips one event whenever
 * SignalBlockOptionsBinder has raised its flag.
 */
package app.settings.ui

import android.widget.RadioGroup
import cz.melterel.etd.evmerio.R

class SignalBlockListener(
    val binder: SignalBlockOptionsBinder,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (binder.ignoreNextBlocksEvent) {
            binder.ignoreNextBlocksEvent = false
            return
        }
        val isOn = checkedId == R.id.rb_display_navestidla_autobloku_yes
        binder.viewModel.setStgBlocks(isOn)
    }
}
