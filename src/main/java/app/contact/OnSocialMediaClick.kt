package app.contact

import app.common2.ParameterUtils

/**
 * Data class, so two clicks on the same url compare equal.
 */
data class OnSocialMediaClick(val url: String) : ParameterUtils()
