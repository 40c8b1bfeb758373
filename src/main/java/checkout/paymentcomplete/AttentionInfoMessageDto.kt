/*
 * Maps a JSON object with optional "title" and "attentionList" keys, both null when the key is
 * absent.
 */
package checkout.paymentcomplete

import java.util.ArrayList

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttentionInfoMessageDto(
    @SerialName("title")
    val title: String? = null,
    @SerialName("attentionList")
    val attentionList: ArrayList<AttentionDto>? = null,
)
