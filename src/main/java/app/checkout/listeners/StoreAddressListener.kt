package app.checkout.listeners

/** What the return screen's store list reports, as its row actions call it: the store chosen, by its return address id and store code. */
interface StoreAddressListener {
    fun onStoreSelected(storeId: Long, storeCode: String)
}
