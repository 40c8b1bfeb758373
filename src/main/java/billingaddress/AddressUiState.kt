package billingaddress

/** The billing address form's state: the countries a phone code can be picked from. */
data class AddressUiState(val geoBlockingCountries: List<PhoneCountry> = emptyList()) {
    /** A country of the phone code picker: its id, phone code and ISO code. */
    data class PhoneCountry(val id: Long, val phoneCode: String, val countryCode: String)
}
