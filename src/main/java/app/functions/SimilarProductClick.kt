package app.functions

data class SimilarProductClick(val optionId: List<*>, val position: Int) : WaitingEvaluationAction {
    /** The products' option ids, under the name the view model reads them by. */
    val optionIds: List<*> get() = optionId

    /**
     * optionId is a list and prints through its own toString, for example [1, 2].
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("OnSimilarProductClick(optionId=")
        sb.append(this.optionId)
        sb.append(", position=")
        sb.append(this.position)
        sb.append(")")
        return sb.toString()
    }
}
