package app.checkout.ui

data class CompleteReturnUiState (val completeReturnList: List<CompleteReturnUiModel>){
    /**
     * Elements print through their own toString; an empty list prints as [].
     */
    override fun toString(): String {
        return "CompleteReturnUiState(completeReturnList=$completeReturnList)"
    }
}
