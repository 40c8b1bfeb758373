package app.contactcustomer

/** The order confirmation's contact row was tapped. */
interface ContactCustomerCallBack {
    fun onContactCustomerClick()
}
