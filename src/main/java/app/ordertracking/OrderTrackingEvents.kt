package app.ordertracking

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/** The phone field's country list was asked for (the shrinker's name for it). */
data object BasketArgs : OrderTrackingEvent

/** The countries the phone field offers, for its country list. */
data class AddressListEvent(val locations: List<LocationEntityUiModel>)
