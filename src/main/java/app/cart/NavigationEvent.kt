package app.cart

/** Where the add-to-cart sheet sends the user next. */
interface NavigationEvent
