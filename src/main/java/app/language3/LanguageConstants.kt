package app.language3

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate creates one DataStore for the file language-version, and every Context reading
 * languageVersion gets that same instance.
 */
val languageVersionKey = preferencesDataStore(name = "language-version")

val Context.languageVersion by languageVersionKey
