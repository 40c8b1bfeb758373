/*
 * Gson-mapped body with nullable city and county ids that must be passed, plus two optional
 * filters defaulting to null.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * hasStore is typed Int, unlike the Boolean isExpressDelivery.
 */
class NeighborhoodRequest(@SerializedName("cityId")
                          val cityId:Int?,
                          @SerializedName("countyId")
                          val countyId:Int?,

                          @SerializedName("hasStore")
                          var hasStore:Int? = null,

                          @SerializedName("isExpressDelivery")
                          var isExpressDelivery:Boolean? = null,
                        ) {

}
