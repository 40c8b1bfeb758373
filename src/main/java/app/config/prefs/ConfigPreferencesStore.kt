package app.config.prefs

import app.session4.FavoriteOptionStore

/** The configuration choices the user has made, kept in the app's option store. */
class ConfigPreferencesStore(val store: FavoriteOptionStore) : config.ConfigPreferences
