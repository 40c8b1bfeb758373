package lormevex;

/**
 * The fragment component's type for the LormeVex screen: HiltBaseFragment casts its component to it before
 * injecting the screen. Marker interface with no members.
 */
public interface LormeVexDependencies {}
