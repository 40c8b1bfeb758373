package user

/** The user's settings store, as the screens' injectors hand it in (the graph's user provider). */
typealias UserManager = config.ConfigPreferences
