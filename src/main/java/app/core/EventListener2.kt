package app.core

/** The event listener HomeViewModel is built with; it calls nothing on it. */
interface EventListener2
