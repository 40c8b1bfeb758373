package app.dispatch5

import android.content.Context

/**
 * The holder of the basket's preferences file ("basket_shared_pref"): ActionDispatcher kind 21
 * opens the file from its context.
 */
class BasketPreferences(val context: Context)
