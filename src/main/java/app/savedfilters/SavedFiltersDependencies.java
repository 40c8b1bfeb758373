package app.savedfilters;

/**
 * The fragment component's type for the saved filters screen: HiltBaseFragment casts its component to it before
 * injecting the screen. Marker interface with no members.
 */
public interface SavedFiltersDependencies {}
