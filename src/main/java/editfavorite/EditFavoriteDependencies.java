package editfavorite;

/**
 * The fragment component's type for the edit favourites screen: HiltBaseFragment casts its component to it before
 * injecting the screen. Marker interface with no members.
 */
public interface EditFavoriteDependencies {}
