package checkout.savedcards;

/**
 * The fragment component's type for the saved cards screen: HiltBaseFragment casts its component to it before
 * injecting the screen. Marker interface with no members.
 */
public interface SavedCardsDependencies {}
