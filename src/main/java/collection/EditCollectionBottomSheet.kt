package collection

/**
 * The named values that FeatureFactory.hasMatchingItem compares a list of names against. No file
 * names a constant, so the enum holds none and the match finds nothing until one is added.
 */
enum class EditCollectionBottomSheet(val value: String)
