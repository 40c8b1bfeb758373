package deliveryoption

/** A delivery option row; its [listener] is the screen's DeliveryOptionListener. */
class DeliveryOptionItem(val listener: Any?)
