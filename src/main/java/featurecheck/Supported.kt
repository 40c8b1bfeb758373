/*
 * A FeatureStatus case that carries a resolved FeatureGroup.
 */
package featurecheck

import app.ui.FeatureGroup

data class Supported(
    val resolvedFeatureGroup: FeatureGroup
): FeatureStatus
