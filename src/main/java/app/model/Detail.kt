package app.model

/** The detail that an app.event.DetailedValueEvent carries with its value. */
interface Detail
