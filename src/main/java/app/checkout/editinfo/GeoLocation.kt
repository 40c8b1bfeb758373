package app.checkout.editinfo

/** A phone country of the area code picker, as CountryHelper lists them. */
typealias GeoLocation = com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel
