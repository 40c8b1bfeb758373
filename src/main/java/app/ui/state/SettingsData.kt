package app.ui.state

import app.features.FeatureFlags
import app.gradient.GradientTransition

/**
 * Remote crash-report settings as app.core2.CommonHelper.parseRemoteSettings reads them: when they
 * expire, the session limits (the most custom exception events), the feature flags and the
 * on-demand upload rate and back-off.
 */
class SettingsData(
    val expiresAtMillis: Long,
    val sessionData: GradientTransition,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int
)
