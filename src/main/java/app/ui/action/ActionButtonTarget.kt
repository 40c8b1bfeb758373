package app.ui.action

/** What a single-line action button's click is handed to. */
interface ActionButtonTarget
