package recommendations

import kotlinx.serialization.Serializable

/**
 * The info line of a recommendation block (RecommendationProductResult.recommendationInfoModel):
 * an icon, a title and a text. A clear bit in seen leaves its field null.
 */
@Serializable(with = RecommendationInfoModelSerializer::class)
data class RecommendationInfoModel(
    val iconUrl: String? = null,
    val title: String? = null,
    val text: String? = null
) {
    constructor(seen: Int, iconUrl: String?, title: String?, text: String?) : this(
        if ((seen and 0x01) == 0) null else iconUrl,
        if ((seen and 0x02) == 0) null else title,
        if ((seen and 0x04) == 0) null else text
    )
}
