/*
 * Holds an optional detected-object number and bounding-box text, both null by default.
 */
package app.search.dto

import kotlinx.serialization.Serializable

@Serializable
data class DetectedProductDto(
    val detectedObjectNo: Int? = null,
    val boundingBox: String? = null,
){
    companion object
}
