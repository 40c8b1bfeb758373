package app.action

import com.lcw.navigation.ScreenDestination

/** The reason message typed for the item at [position]. */
data class ReasonMessageEvent(val position: Int, val message: String) : OrderReturnIntent

/** A file was added to the items of an order: the quick action screen opens for them. */
data class FileAddedEvent(val orderId: Long?, val itemId: String?, val orderBarcode: String?) : OrderReturnIntent

/** The image at [imagePosition] of the item at [productPosition] (order item [orderItemId]) is removed. */
data class FileDeleteEvent(val orderItemId: String, val productPosition: Int, val imagePosition: Int) : OrderReturnIntent

/** The continue button: the selected items go on to the return options once each has its reason. */
object OnRemoveFile : OrderReturnIntent

/** A screen the order return flow opens. */
sealed interface CobrowseIOEvent : OrderReturnScreenEvent {
    data class NavigateTo(val destination: ScreenDestination) : CobrowseIOEvent
}
