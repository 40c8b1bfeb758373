package app.model

/** The status that an app.event.StatusEvent carries. */
interface Status
