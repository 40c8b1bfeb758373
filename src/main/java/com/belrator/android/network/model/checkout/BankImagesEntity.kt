/*
 * Wraps the list of bank card image entries in a BaseEntity response.
 */
package com.belrator.android.network.model.checkout

import com.belrator.android.network.entity.BaseEntity

data class BankImagesEntity(
    val bankCardImages: List<BankCardImages>
) : BaseEntity()
