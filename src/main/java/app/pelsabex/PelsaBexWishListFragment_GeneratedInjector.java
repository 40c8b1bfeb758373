package app.pelsabex;

import pelsabex.wishlist.PelsaBexWishListFragment;

/**
 * The fragment component's entry point that injects {@link PelsaBexWishListFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface PelsaBexWishListFragment_GeneratedInjector {
    void injectPelsaBexWishListFragment(PelsaBexWishListFragment fragment);
}
