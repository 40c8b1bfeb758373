package app.home.presentation

/** A one-shot event of a home tab that its fragment acts on: where a tapped banner or item leads. */
interface HomeTabEvent
