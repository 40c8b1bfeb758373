package app.language;

/**
 * The fragment component's type for the language screen: HiltBaseFragment casts its component to
 * it before injecting LanguageFragment. Marker interface with no members.
 */
public interface LanguageDependencies {}
