package pelriro.profile;

/**
 * The fragment component's type for the stylist profile screen: HiltBaseFragment casts its component to it before
 * injecting the screen. Marker interface with no members.
 */
public interface PelriRoProfileDependencies {}
