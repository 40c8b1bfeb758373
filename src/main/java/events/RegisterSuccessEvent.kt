package events

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent
import appinfo.AppInfoProvider

/** A new account was confirmed; sent with the version of the app it was made in. */
class RegisterSuccessEvent(private val appInfo: AppInfoProvider) : AnalyticsEvent("sign_up") {
    override fun toBundle(): Bundle = bundleOf("app_version" to appInfo.versionName)
}
