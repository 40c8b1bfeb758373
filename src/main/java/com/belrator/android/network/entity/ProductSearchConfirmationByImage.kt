/*
 * Response model whose only own field is the nullable isConfirmation flag.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ProductSearchConfirmationByImage(
        @SerializedName("isConfirmation")  val isConfirmation : Boolean?
) : BaseEntity()
