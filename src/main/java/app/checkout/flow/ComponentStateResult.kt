package app.checkout.flow

/** A component's state as ComponentResolver receives it. */
class ComponentStateResult(val value: Any?)
