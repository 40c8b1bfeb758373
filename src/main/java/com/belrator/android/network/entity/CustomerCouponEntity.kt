/*
 * Gson response that holds the customer's Coupons in a java.util.ArrayList under the "coupons"
 * key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.profil.Coupons
import java.util.ArrayList

data class CustomerCouponEntity (
  @SerializedName("coupons")
  val coupons : ArrayList<Coupons>,
) : BaseEntity()
