package com.belrator.android.network.model.address

/** The addresses' county is the warehouse model's (countyId, id, name). */
typealias County = com.belrator.android.network.model.warehouse.County
