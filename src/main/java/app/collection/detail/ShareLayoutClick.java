/*
 * Stateless singleton view action for a tap on the share layout; ScreenActionLambda sends it for
 * id 5.
 */
package app.collection.detail;

public final class ShareLayoutClick implements ViewAction {
   public static final ShareLayoutClick INSTANCE = new ShareLayoutClick();

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ShareLayoutClick)) {
         return false;
      }
      return true;
   }

   public final int hashCode() {
      // A fixed hash, consistent with equals matching any instance.
      return 652416135;
   }

   public final String toString() {
      return "ShareLayoutClick";
   }
}
