package app.di

import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * Whether the device's accessibility services (a screen reader such as TalkBack) are on: the search
 * screen shows the views meant for them only then.
 */
class AccessibilityChecker(context: Context) {
    private val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    fun isEnabled(): Boolean = manager.isEnabled
}
