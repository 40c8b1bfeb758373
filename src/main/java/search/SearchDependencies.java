package search;

/**
 * The fragment component's type for the search screen: HiltBaseFragment casts its component to it before
 * injecting the screen. Marker interface with no members.
 */
public interface SearchDependencies {}
