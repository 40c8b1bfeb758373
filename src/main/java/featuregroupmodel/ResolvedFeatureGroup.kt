package featuregroupmodel

import features.GroupableFeature

/** The features chosen together for a camera session. */
data class ResolvedFeatureGroup(val features: List<GroupableFeature>)
