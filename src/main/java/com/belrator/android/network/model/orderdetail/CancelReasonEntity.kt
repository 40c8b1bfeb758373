/*
 * Deserializes a bare JSON array of cancel reasons into a list type.
 */
package com.belrator.android.network.model.orderdetail

class CancelReasonEntity : ArrayList<CancelReasonEntityItem>()
