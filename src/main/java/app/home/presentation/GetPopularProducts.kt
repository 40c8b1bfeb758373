/*
 * Event carrying one component model as a PinComponentEvent.
 */
package app.home.presentation

import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel

data class GetPopularProducts(
    val item: ComponentUiModel,
) : PinComponentEvent
