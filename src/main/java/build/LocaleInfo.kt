package build

/** The locale information of a configuration. */
class LocaleInfo(val localeList: LocaleListWrapper)
