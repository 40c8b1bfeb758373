package app.checkout.returns

import app.checkout.returns.listener.StoreListener

/** The return screen's store listener under the name its store list takes it by. */
typealias AddressListEvent = StoreListener
