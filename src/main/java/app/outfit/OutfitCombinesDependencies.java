package app.outfit;

/**
 * The fragment component's type for the outfit combines screen: HiltBaseFragment casts its component to it before
 * injecting the screen. Marker interface with no members.
 */
public interface OutfitCombinesDependencies {}
