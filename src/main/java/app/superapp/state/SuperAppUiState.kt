/*
 * Holds the super-app list, the selected position, its type id and a timestamp.
 */
package app.superapp.state

import com.lcw.feature.precheckout.domain.model.home.LiveSuperAppUiModel

data class SuperAppUiState(
    val liveSuperAppUiModelList: List<LiveSuperAppUiModel>,
    val selectedPosition: Int,
    val superAppTypeId: Long,
    val timestamp: Long,
)
