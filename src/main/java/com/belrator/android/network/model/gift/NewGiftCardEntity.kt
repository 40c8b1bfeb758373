/*
 * Extends BaseEntity with one nullable Data payload held in the property data.
 */
package com.belrator.android.network.model.gift

import com.belrator.android.network.entity.BaseEntity

data class NewGiftCardEntity(
    val data: Data?,
) : BaseEntity()
