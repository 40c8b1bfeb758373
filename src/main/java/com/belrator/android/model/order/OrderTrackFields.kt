/*
 * Lists order-tracking error kinds; only a wrong order number, id 1.
 */
package com.belrator.android.model.order

enum class OrderTrackFields(val id:Int){
WRONG_ORDER_NUMBER(1)
}
