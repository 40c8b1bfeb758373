package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent

/** A registration was tried: which communication permissions (e-mail, SMS, call) were ticked. */
data class RegisterPermissionsEvent(
    val isEmailPermissionChecked: Boolean,
    val isSmsPermissionChecked: Boolean,
    val isCallPermissionChecked: Boolean
) : AnalyticsEvent("register_permissions") {
    override fun toBundle(): Bundle = bundleOf(
        "email" to isEmailPermissionChecked,
        "sms" to isSmsPermissionChecked,
        "call" to isCallPermissionChecked,
    )
}
