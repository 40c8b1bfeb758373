package app.checkout6

/** The address a checkout step picks or edits: where the order goes, the invoice's, or a pick point. */
enum class AddressType {
    ShippingAddress,
    InvoiceAddress,
    PickPoint,
}
