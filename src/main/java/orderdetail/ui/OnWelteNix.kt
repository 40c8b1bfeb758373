package orderdetail.ui

/** A package's cargo tracking asked for, with its company and return code. */
data class OnWelteNix(val packageId: Long, val cargoCompanyName: String, val rmaCode: String) : OrderDetailEvent
