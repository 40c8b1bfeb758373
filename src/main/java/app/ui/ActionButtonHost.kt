package app.ui

/** What an action button's click is handed to. */
interface ActionButtonHost
