/*
 * Bundles nullable seller, order, shipping list and customer ids and a store-returnable flag with
 * a refund plan list, which is the only non-null value.
 */
package com.belrator.android.network.model.returndetail.request

import com.belrator.android.network.model.returndetail.RefundPlanMethod

data class ReturnOptionsRequest(val sellerId: Int?,val refundPlanList: List<RefundPlanMethod>,val isStoreReturnable : Boolean?,val orderId: Int?,val shippingListId: Int?,val customerId: Int?) {
}
