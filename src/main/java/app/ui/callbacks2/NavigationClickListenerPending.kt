package app.ui.callbacks2

/**
 * Kind 2 of NavigationClickListener, moved out of it unchanged: the date picker's toggle between
 * calendar and text input, written against the Material date picker's shrunk internals (D_2 and
 * its fields), which no screen in the build opens. Out of the build; it goes back into
 * NavigationClickListener's when with its screen.
 */
internal fun navigationClickPending(action: Int, owner: Any) {
        when (action) {
            2 -> {
                val owner = owner as com.google.android.material.datepicker.D_2<*>

                owner.I0.isEnabled = owner.t().E()
                owner.G0.toggle()
                owner.v0 = if (owner.v0 != 1) 1 else 0
                owner.x(owner.G0)
                owner.w()
            }
        }
}
