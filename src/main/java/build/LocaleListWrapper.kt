package build

import android.os.LocaleList

/** The locales of a configuration, in order of preference. */
class LocaleListWrapper(val locales: LocaleList)
