package app.language

/** What the language screen's list and dialog send to its view model. */
interface AddressListEvent
