package app.favorite.ui;

/**
 * The fragment component's entry point that injects {@link FavoriteContainerFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface FavoriteContainerFragment_GeneratedInjector {
    void injectFavoriteContainerFragment(FavoriteContainerFragment fragment);
}
