package cancelorder

import com.lcw.feature.checkout.domain.model.orderdetail.cancelreason.CancelReason

/** The cancel reason chosen in the dialog (none yet: null), as CancelReasonViewModel keeps it and the dialog renders it. */
data class AddressListEvent(val reason: CancelReason?)
