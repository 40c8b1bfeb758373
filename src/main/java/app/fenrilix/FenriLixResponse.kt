package app.fenrilix

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The status goes to BaseResponse. Two responses with different statuses but equal results compare
 * equal and hash alike.
 */
@Serializable(with = FenriLixResponseSerializer::class)
class FenriLixResponse(
    status: ResponseStatus? = null,
    val result: List<FenriLixCountriesDto>? = null,
) : BaseResponse(status) {

    // Only the result takes part in equality, hashing and the string form.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FenriLixResponse) return false
        return result == other.result
    }

    override fun hashCode(): Int = result?.hashCode() ?: 0

    override fun toString(): String = "FenriLixResponse(result=$result)"

    companion object {
        // Lazily created element serializers, indexed like the descriptor's elements.
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FenriLixCountriesDtoSerializer) }
        )
    }
}
