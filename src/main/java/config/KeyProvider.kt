package config

/** A source of the app's keys, as tokens and codes. */
interface KeyProvider
