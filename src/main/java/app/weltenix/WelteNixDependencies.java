package app.weltenix;

/**
 * The fragment component's type for the cargo tracking screen: HiltBaseFragment casts its component to it before
 * injecting the screen. Marker interface with no members.
 */
public interface WelteNixDependencies {}
