/*
 * An action for opening a product's detail from a row, carrying option and model ids, title and
 * row position; ReferenceInvoker's kind 0 builds it.
 */
package app.functions

data class ProductDetailClick(val optionId: Long, val modelId: Long, val title: String, val position: Int) : WaitingEvaluationAction {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("OnProductDetailClick(optionId=")
        sb.append(this.optionId)
        sb.append(", modelId=")
        sb.append(this.modelId)
        sb.append(", title=")
        sb.append(this.title)
        sb.append(", position=")
        sb.append(this.position)
        sb.append(")")
        return sb.toString()
    }
}
