/*
 * Carries a product's index, page index and rank, all optional and null by default.
 */
package com.belrator.android.model

import java.io.Serializable

data class EventProductDetail(var productIndex: Int? = null,
                              var pageIndex: Int? = null,
                              var rank: Double? = null): Serializable {}
