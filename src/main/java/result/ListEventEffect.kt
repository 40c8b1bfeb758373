package result

/** A failed load's errors, for the screen to show. */
data class ListEventEffect(val listEvent: List<FormResult>) : UiEffect
