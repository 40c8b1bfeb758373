package app.checkout.sync

/** Open the height and weight sheet. */
class ShowHeightWeightSheet : GalbeVelEffect
