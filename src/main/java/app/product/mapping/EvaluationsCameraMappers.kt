/*
 * Bundles four ModelMapper instances into one value so they can be passed together.
 */
package app.product.mapping

import app.mapper2.ModelMapper

data class EvaluationsCameraMappers(
    val searchImageConfigMapper: ModelMapper,
    val uploadImageSearchProductMapper: ModelMapper,
    val searchProductByImageMapper: ModelMapper,
    val confirmSearchProductByImageMapper: ModelMapper,
)
