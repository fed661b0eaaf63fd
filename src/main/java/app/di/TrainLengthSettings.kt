package app.di

import android.content.Context

/** Whether the timetable's header shows the train's length (train_length), as the settings' train-length box sets it. */
class TrainLengthSettings(context: Context) {
    val prefs = context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)

    fun loadValue(): Boolean = prefs.getBoolean("train_length", false)

    fun storeValue(value: Boolean) = prefs.edit().putBoolean("train_length", value).apply()
}
