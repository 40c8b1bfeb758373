package koinsetup

import org.koin.core.Koin

/** A Koin start of the payment SDK: its container and whether its modules may override definitions. */
class KoinSetup(val koin: Koin, val allowOverride: Boolean)
