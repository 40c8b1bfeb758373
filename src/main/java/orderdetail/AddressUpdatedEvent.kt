package orderdetail

import orderdetail.ui.OrderDetailEvent

/** The order's delivery address was changed on the address screen (its result under ADDRESS_RESULT_KEY). */
data object AddressUpdatedEvent : OrderDetailEvent
