package app.converter

/** The checkout models' mapper under the name the merged suspend lambda reads it by. */
typealias CheckoutMapper = app.basket.mapper.CheckoutModelMapper
