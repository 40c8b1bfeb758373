/*
 * A FindBodyFormSink event carrying the product and the list of found body sizes.
 */
package app.bodysize

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

data class NavigateResultForExploreBust(
    val productModel: ProductDetailUiModel, val bodySizeFound: ArrayList<String>,
) : FindBodyFormSink
