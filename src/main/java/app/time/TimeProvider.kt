package app.time

/** The clock that remote settings are read against (app.core2.CommonHelper.parseRemoteSettings takes it). */
interface TimeProvider
