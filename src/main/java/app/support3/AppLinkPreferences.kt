/*
 * Returns, on each call, the private SharedPreferences file for app-link info, opened through
 * AppContextHolder's application context.
 */
package app.support3

import android.content.Context
import android.content.SharedPreferences
import app.parcel.creators.AppContextHolder

internal val AppLinkPreferences: () -> SharedPreferences = {
    AppContextHolder.applicationContext().getSharedPreferences("com.facebook.sdk.APPLINK_INFO", Context.MODE_PRIVATE)
}
