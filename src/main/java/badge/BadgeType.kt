package badge

/** Kind of a badge shown on a product. */
enum class BadgeType {
    BADGE,
    LAST_X_PRODUCTS,
}
