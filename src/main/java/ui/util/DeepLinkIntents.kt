package ui.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import checkout.help.AppDeepLink

/** The intent that opens [deepLink] in this app. */
fun navigateToDeepLink(context: Context, deepLink: AppDeepLink): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse(deepLink.link)).setPackage(context.packageName)
