package build

import android.os.Build

import android.os.ext.SdkExtensions

/**
 * Provides compatibility checks for the current build's version.
 */
object BuildCompat {
    @JvmStatic
    fun isPreviewAtLeast(previewCodename: String): Boolean {
        val buildCodename = Build.VERSION.CODENAME
        // Release builds always return false, whatever codename is asked for.
        return if (buildCodename == "REL") {
            // A release build is not a pre-release.
            false
        } else {
            // On a pre-release build the previewCodename is compared to the SDK
            // codename. BAKLAVA is mapped to a number instead of being compared
            // as a string.
            val buildCodenameInt = if (buildCodename.uppercase() == "BAKLAVA") 0 else null
            val previewCodenameInt = if (previewCodename.uppercase() == "BAKLAVA") 0 else null

            // Integer comparison where possible, alphabetical comparison for
            // unreleased codenames otherwise.
            if (buildCodenameInt != null && previewCodenameInt != null) {
                buildCodenameInt >= previewCodenameInt
            } else if (buildCodenameInt == null && previewCodenameInt == null) {
                buildCodename.uppercase() >= previewCodename.uppercase()
            } else buildCodenameInt != null
        }
    }

    /**
     * This is a constant 0 and is never changed.
     */
    @JvmField
    val previewSdkInt: Int = 0

    init {
        // The results of these calls are not kept.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }
}
