package cameracore

import features.GroupableFeature

/** The features already chosen and the use cases that a feature group is resolved for. */
class FeatureResolutionContext(val features: List<GroupableFeature>, val useCases: List<Any?>)
