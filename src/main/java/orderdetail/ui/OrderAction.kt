package orderdetail.ui

/** An action of the order detail screen (a tap or a popup's answer), handed to its view model. */
interface OrderAction
