package app.superapp.state

/**
 * Being a data class, states that differ only in timestamp still compare unequal.
 */
data class SuperAppUiState(
    val liveSuperAppUiModelList: List<*>,
    val selectedPosition: Int,
    val superAppTypeId: Long,
    val timestamp: Long,
)
