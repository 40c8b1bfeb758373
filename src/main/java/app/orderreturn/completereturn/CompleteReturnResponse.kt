/*
 * Holds the decoded result of completing a return on top of the shared BaseResponse fields, with a
 * mask-taking constructor used by its serializer.
 */
package app.orderreturn.completereturn

@kotlinx.serialization.Serializable(with = app.orderreturn.completereturn.CompleteReturnResponseSerializer::class)
class CompleteReturnResponse : app.network.model.BaseResponse {
    val returnResult: app.orderreturn.completereturn.ReturnResultDto?

    // Used by the serializer: bit 2 of `seen` marks returnResult as decoded, the rest is handled by the base class
    constructor(
        seen: Int,
        status: app.network.model.ResponseStatus?,
        returnResult: app.orderreturn.completereturn.ReturnResultDto?
    ) : super(seen, status) {
        this.returnResult = if ((seen and 2) == 0) null else returnResult
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompleteReturnResponse) return false
        // Equality compares only returnResult and ignores the inherited status, so two responses
        // with different status can be equal. hashCode and toString also use only this one field.
        return returnResult == other.returnResult
    }

    override fun hashCode(): Int = returnResult?.hashCode() ?: 0

    override fun toString(): String = "CompleteReturnResponse(returnResult=$returnResult)"

    companion object
}
