/*
 * Checks whether a package is installed and sends a localized share message plus a URL to one
 * chosen app through an ACTION_SEND intent, both using the held Context.
 */
package app.share

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils

import app.locale.LocalizedStrings

import com.belrator.android.R

class ProductShareHelper(
    val context: Context,
    private val stringResources: LocalizedStrings
) {

    /**
     * Same as the primary constructor with the arguments in the other order.
     */
    constructor(stringResources: LocalizedStrings, context: Context) : this(context, stringResources)

    fun isAppInstalled(packageName: String?): Boolean {
        return try {
            // A null packageName throws NullPointerException here, which is not caught; only
            // NameNotFoundException yields false.
            context.packageManager.getPackageInfo(packageName!!, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun shareTextToApp(url: String?, packageName: String?) {
        if (!TextUtils.isEmpty(url)) {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                `package` = packageName
                putExtra(
                    Intent.EXTRA_TEXT,
                    stringResources.getString(R.string.iLikedTheProductInBelraTorAndWantedToShareIt) + " " + url
                )
                type = "text/plain"
                // Needed so startActivity works when the Context is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                // If no activity handles the intent, sharing silently does nothing.
                context.startActivity(sendIntent)
            } catch (exception: ActivityNotFoundException) {
            }
        }
    }
}
