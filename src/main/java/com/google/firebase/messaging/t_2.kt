package com.google.firebase.messaging

import app.session4.CustomerSessionStore
import country.CountryHelper
import locale.LocaleHelper
import media.snapshot.SnapshotUtils

/**
 * What a screen's analytics event carries about the user, which the fragment component builds for
 * each screen (the shrinker gave this class its name): the device id (b), the language (c), the
 * country (d) and the session (e).
 */
class t_2(
    @JvmField val a: SnapshotUtils,
    @JvmField val c: LocaleHelper,
    @JvmField val d: CountryHelper,
    @JvmField val e: CustomerSessionStore,
    @JvmField val b: String,
)
