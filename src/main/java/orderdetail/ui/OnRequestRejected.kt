/*
 * An order detail event carrying a list of items of any element type.
 */
package orderdetail.ui

data class OnRequestRejected(val items: List<*>) : OrderDetailEvent
