package app.numeric

import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers that the app's binding classes and screens call: texts set only when they change, a
 * distance label, the date fields of the search forms, and a state check.
 */
object BitNumber {
    /** Sets the text of [view] only when it differs from the one shown. */
    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
    }

    /** [value] followed by [text], e.g. 60 and "m" give "60m". */
    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, value: Int, text: String): String =
        builder.append(value).append(text).toString()

    /** Shows [date] in a date field as dd.MM.yyyy and keeps it as the field's tag; null clears both. */
    @JvmStatic
    fun bindFormattedDate(view: TextView, date: Date?) {
        view.text = date?.let { SimpleDateFormat("dd.MM.yyyy", Locale.forLanguageTag("cs-CZ")).format(it) } ?: ""
        view.tag = date
    }

        @JvmStatic
        fun check(condition: Boolean, message: String, vararg args: Any?) {
            // The message is formatted only when the condition fails, so a format mismatch
            // surfaces only at failure time.
            if (!condition) throw IllegalStateException(java.lang.String.format(message, *args))
        }
}
