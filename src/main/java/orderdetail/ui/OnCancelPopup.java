/*
 * Action value carrying one return id. Equality, hash and text depend only on that id, so two
 * instances with the same id are interchangeable, for example as map keys.
 */
package orderdetail.ui;

import app.file.LongStringAppender;

public final class OnCancelPopup implements OrderAction {
   public final long returnId;

   public OnCancelPopup(long returnId) {
      this.returnId = returnId;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnCancelPopup)) {
         return false;
      } else {
         OnCancelPopup that = (OnCancelPopup)other;
         return this.returnId == that.returnId;
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.returnId);
   }

   @Override
   public final String toString() {
      return LongStringAppender.wrap(this.returnId, "OnCancelPopup(returnId=", ")");
   }
}
