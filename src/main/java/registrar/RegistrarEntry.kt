package registrar

/** A component registrar found in the app's manifest, by class name; the kind tells its owners apart. */
class RegistrarEntry(@JvmField val className: String, @JvmField val kind: Int)
