package app.notification

/** The notifications a product screen shows over its content (BranchingSuspendLambda kind 11). */
enum class NotificationType {
    /** The product went into the basket. */
    BASKET_ADDED,
}
