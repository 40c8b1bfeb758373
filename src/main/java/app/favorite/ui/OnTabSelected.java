/*
 * Event carrying the index of a chosen tab, sent to TabViewModel.onEvent. Two instances are equal
 * exactly when their positions match, so hashing and the text form use only the position.
 */
package app.favorite.ui;

public final class OnTabSelected implements FavoriteContainerEvent {
   public final int position;

   public OnTabSelected(int position) {
      this.position = position;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnTabSelected)) {
         return false;
      } else {
         OnTabSelected event = (OnTabSelected) other;
         // TabViewModel sends 0 from its primary button and 1 from its secondary button.
         return this.position != event.position ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.position);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("OnTabSelected(position=");
      builder.append(this.position);
      builder.append(')');
      return builder.toString();
   }
}
