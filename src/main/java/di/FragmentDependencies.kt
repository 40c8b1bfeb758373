package di

/** A dependency MyDiscountsFragment declares for injection; the screen reads nothing from it. */
class FragmentDependencies
