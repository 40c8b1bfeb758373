package app.checkout.returns.listener

/** A shipping company chosen for a cargo return (ReturnOptionFragment implements it). */
interface ShippingCompanyListener {
    fun onShippingCompanySelected(shippingCompanyId: Long, shippingCompanyName: String, shippingCompanyImage: String)
}
