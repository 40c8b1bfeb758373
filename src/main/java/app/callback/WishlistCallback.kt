package app.callback

/** A four-argument callback (a product row's click, a feed event, a gesture), called untyped. */
interface WishlistCallback : Function4<Any?, Any?, Any?, Any?, Any?>
