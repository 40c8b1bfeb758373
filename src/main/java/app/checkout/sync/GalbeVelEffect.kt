package app.checkout.sync

/** One-off effects of the product evaluation screen. */
interface GalbeVelEffect
