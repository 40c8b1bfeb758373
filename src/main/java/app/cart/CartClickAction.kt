package app.cart

/** A click in the add-to-cart sheet's product rows: the product's detail or its quick look. */
interface CartClickAction
