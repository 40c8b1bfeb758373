package app.ui

/** A place a scroll is brought to: the scroll animation that ProviderFactory kind 26 builds runs toward it. */
interface ScrollTarget
