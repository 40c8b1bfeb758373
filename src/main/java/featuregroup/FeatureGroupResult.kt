package featuregroup

import featuregroupmodel.ResolvedFeatureGroup

/** Whether a camera supports a group of features. */
sealed interface FeatureGroupResult

class FeatureGroupSupported(val group: ResolvedFeatureGroup) : FeatureGroupResult

object FeatureGroupUnsupported : FeatureGroupResult
