package app.error

/** The parent of the checkout part's repositories (contact form, orders, checkout). */
open class ErrorMapper
