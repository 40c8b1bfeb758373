package com.belrator.android.network.model.address

/** The addresses' city is the warehouse model's (cityId, id, name). */
typealias City = com.belrator.android.network.model.warehouse.City
