package contextkeys

/** A key an error context is known by (its text). */
interface ContextKey
