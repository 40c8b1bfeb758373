package zentaro

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// "status" is declared and serialized by BaseResponse.
@Serializable
data class ZentaRoInfoResponseDto
/**
 * Result defaults to null, so a body without it still decodes.
 */
internal constructor(
    @SerialName("result")
    val result: ZentaRoInfoResultDto? = null
) : BaseResponse()
