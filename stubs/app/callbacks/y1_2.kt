package app.callbacks

/**
 * Stand-in for the shrunk Kotlin object reference (kotlin.jvm.internal.Ref.ObjectRef) that a merged
 * lambda writes its result into (app.checkout.address.SwitchAction kind 11): its element (e).
 */
class y1_2 {
    @JvmField
    var e: Any? = null
}
