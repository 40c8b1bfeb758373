package app.contactcustomer

/** The action button of the order confirmation's contact row was tapped. */
interface ConfirmationActionListener {
    fun onActionClick()
}
