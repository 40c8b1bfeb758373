/*
 * Wrapper holding an optional list of SearchOptionSummaryDto.
 */
package product.data.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class SearchOptionSummaryDataDto(
	val data: List<SearchOptionSummaryDto>? = null,
	) {

//region serializers
	companion object {
		/**
		 * Built once on first use; PUBLICATION mode may build it concurrently but keeps the first
		 * result.
		 */
		val dataSerializers = arrayOf<Lazy<KSerializer<List<SearchOptionSummaryDto>>>>(lazy(LazyThreadSafetyMode.PUBLICATION) {
	ListSerializer(SearchOptionSummaryDto.serializer())
}
)
	}
//endregion
}
