package app.masterpass;

/**
 * The fragment component's type for the Masterpass web page: HiltBaseFragment casts its component to it before
 * injecting the screen. Marker interface with no members.
 */
public interface MasterpassWebViewDependencies {}
