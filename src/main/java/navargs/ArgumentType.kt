package navargs

/** A navigation argument's type, which reads its value from a bundle by key. */
typealias ArgumentType = androidx.navigation.NavType<*>
