/*
 * A FeatureStatus case holding a required use cases string and a CaptureFeature.
 */
package featurecheck

import app.media.decode.CaptureFeature

data class UseCaseMissing(
    val requiredUseCases: String,
    val featureRequiring: CaptureFeature
): FeatureStatus
