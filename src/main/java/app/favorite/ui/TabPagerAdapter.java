/*
 * Pager adapter with two pages: FavoritesFragment at position 0 and CollectionFragment at position
 * 1. It builds a new fragment each time getItem is asked.
 */
package app.favorite.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import collection.CollectionFragment;
import favorites.ui.FavoritesFragment;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
   public TabPagerAdapter(FragmentManager fragmentManager, int behaviour) {
      super(fragmentManager, behaviour);
   }

   @Override
   public final int getCount() {
      return 2;
   }

   @Override
   public final Fragment getItem(int position) {
      switch(position) {
         case 0:
            return (new FavoritesFragment());
         case 1:
            return (new CollectionFragment());
         // Any position other than 0 or 1 falls back to the favourites page, so getItem never
         // returns null.
         default:
            return (new FavoritesFragment());
      }
   }
}
