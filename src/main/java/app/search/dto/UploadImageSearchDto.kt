/*
 * Holds an image-search upload reply: a file name, two DetectedProductDto lists (results and
 * faces), an integer success code and string error details.
 */
package app.search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.precheckout.data.model.search.UploadImageSearchDto")
data class UploadImageSearchDto(
    val fileName: String? = null,
    val results: List<DetectedProductDto>? = null,
    val faces: List<DetectedProductDto>? = null,
    val successCode: Int? = null,
    val errorDesc: String? = null,
    val errorCode: String? = null
)
