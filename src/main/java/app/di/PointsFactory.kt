/*
 * Returns a PointsPrefsHolder for kind 0 and a PointsSettings for any other kind, each built from
 * the given context.
 */
package app.di

import android.content.Context

class PointsFactory(val application: Context, val kind: Int) : Function0<Any> {
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(): Any = when (kind) {
        0 -> PointsPrefsHolder(application)
        else -> PointsSettings(application)
    }
}
