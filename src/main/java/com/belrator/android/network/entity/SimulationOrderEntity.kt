/*
 * Response wrapper that adds a nullable simulationResult to BaseEntity's fields; it is null when
 * the key is absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.order.SimulationOrder

data class SimulationOrderEntity(
    @SerializedName("simulationResult")
    val simulationResult: SimulationOrder?,
) : BaseEntity()
