package orderdetail

/** A row of the order detail list; its [listener] is the screen's callback for the row's kind. */
class OrderDetailItem(val listener: Any?)
