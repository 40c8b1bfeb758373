package app.home.bottomnav;

/**
 * The fragment component's type for the region screen: HiltBaseFragment casts its component to
 * it before injecting RegionFragment. Marker interface with no members.
 */
public interface RegionDependencies {}
