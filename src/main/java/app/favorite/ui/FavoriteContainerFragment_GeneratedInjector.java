package app.favorite.ui;

/**
 * The type that LayoutFragmentBase casts FavoriteContainerFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface FavoriteContainerFragment_GeneratedInjector {
}
