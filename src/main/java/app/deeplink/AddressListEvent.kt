package app.deeplink

/** The main screen has started; its view model then sends the first screen to show. */
data object AddressListEvent : SuperAppCallback
