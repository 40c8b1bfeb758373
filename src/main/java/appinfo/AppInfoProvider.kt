package appinfo

import android.content.Context
import javax.inject.Inject

/** The installed app's version, as the sign-up event reports it. */
class AppInfoProvider @Inject constructor(private val context: Context) {
    val versionName: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
