package app.registration2

/** The name the app's callers give the first commit's [PreferenceStore] ("shared_pref_2"). */
typealias PreferencesHolder = PreferenceStore
