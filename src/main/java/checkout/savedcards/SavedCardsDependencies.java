package checkout.savedcards;

/**
 * The type that HiltBaseFragment casts SavedCardsFragment's fragment component to before it
 * injects the fragment's fields at index 19 (a marker: the base does the injecting).
 */
public interface SavedCardsDependencies {
}
