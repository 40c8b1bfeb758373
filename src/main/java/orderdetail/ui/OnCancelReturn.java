/*
 * Action value carrying one return id. Equality, hash and text depend only on that id, so two
 * instances with the same id compare equal and hash alike.
 */
package orderdetail.ui;

import app.file.LongStringAppender;

public final class OnCancelReturn implements OrderAction {
   public final long returnId;

   public OnCancelReturn(long returnId) {
      this.returnId = returnId;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnCancelReturn)) {
         return false;
      } else {
         OnCancelReturn that = (OnCancelReturn)other;
         return this.returnId == that.returnId;
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.returnId);
   }

   @Override
   public final String toString() {
      return LongStringAppender.wrap(this.returnId, "OnCancelReturn(returnId=", ")");
   }
}
