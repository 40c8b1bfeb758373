/*
 * Field-less event asking for the auth screen. Every instance equals every other, hashCode depends
 * only on constants, and toString prints fixed values.
 */
package app.collection.detail;

import android.os.Parcelable;

import app.dispatch4.HashHelper;
import com.lcw.feature.precheckout.presentation.favorites.collectionList.AuthTabs;

public final class OpenAuthEvent implements CollectionDetailEvent {
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof OpenAuthEvent)) {
         return false;
      }
      Parcelable.Creator<AuthTabs> creator = AuthTabs.CREATOR;
      return true;
   }

   public final int hashCode() {
      // Gives the same hash for all instances, which is consistent with equals treating them all
      // as equal.
      int hash = HashHelper.hashCombineBoolean(AuthTabs.LOGIN.hashCode() * 31, 31, false);
      return Boolean.hashCode(true) + hash;
   }

   public final String toString() {
      return "OpenAuthFragment(selectedTab=" + AuthTabs.LOGIN + ", isGuestEnabled=false, isSetResult=true)";
   }
}
