package preferences

/** The search screens' settings, as the search repository keeps them (it reads none of them). */
class SearchPreferences
