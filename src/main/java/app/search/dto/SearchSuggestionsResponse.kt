package app.search.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SearchSuggestionsResponseSerializer::class)
class SearchSuggestionsResponse(
    status: ResponseStatus? = null,
    val suggest: List<SearchSuggestion>? = null,
) : BaseResponse(status) {

    // Equality, hash and text only cover the suggestions, not the inherited status
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSuggestionsResponse) return false
        return suggest == other.suggest
    }

    /**
     * This matches equals, since only suggest counts, and a null list hashes to 0.
     */
    override fun hashCode(): Int = suggest?.hashCode() ?: 0

    override fun toString(): String = "SearchSuggestionsResponse(suggest=$suggest)"

    companion object {
        // Lazily created element serializers, indexed by element; only "suggest" has one
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SearchSuggestion.serializer()) },
        )
    }
}
