package app.favorite.ui;

import androidx.fragment.app.j0_2;
import androidx.fragment.app.n1_2;
import androidx.fragment.app.v1_2;

import collections.CollectionFragment;
import favorites.ui.FavoritesFragment;

/**
 * Exactly two pages. Each request creates a new fragment instance.
 */
public final class TabPagerAdapter extends v1_2 {
   public TabPagerAdapter(n1_2 fragmentManager, int behaviour) {
      super(fragmentManager, behaviour);
   }

   @Override
   public final int c() {
      return 2;
   }

   @Override
   public final j0_2 f(int position) {
      switch(position) {
         case 0:
            return (j0_2)(new FavoritesFragment());
         case 1:
            return (j0_2)(new CollectionFragment());
         // Positions beyond 1 fall back to the favorites page.
         default:
            return (j0_2)(new FavoritesFragment());
      }
   }
}
