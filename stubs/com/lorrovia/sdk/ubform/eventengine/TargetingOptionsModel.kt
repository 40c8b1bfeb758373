// Stand-in for the Lorrovia feedback SDK's campaign targeting options (the SDK's other classes
// stand in the tree under com.lorrovia.sdk.ubform): the options the SDK keeps serialized, by id.
package com.lorrovia.sdk.ubform.eventengine

import java.io.Serializable

data class TargetingOptionsModel(
    val targetingId: String = "",
    val options: Map<String, String> = emptyMap(),
) : Serializable
