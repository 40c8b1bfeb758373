package featureflag

import kotlinx.serialization.Serializable

/** The feature service's answer: each flag's name and its value ("true", "false", ...). */
@Serializable
data class FeatureValuesResponse(val featureValues: Map<String, String>? = null)
