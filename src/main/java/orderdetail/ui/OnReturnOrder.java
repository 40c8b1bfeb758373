/*
 * Action value for returning an order, identified by shipping id, order id and the seller store
 * flag; equality, hash and text cover all three fields.
 */
package orderdetail.ui;

import app.dispatch4.HashHelper;
import app.file.LongStringAppender;

public final class OnReturnOrder implements OrderAction {
   public final long shippingId;
   public final long orderId;
   public final boolean isSellerStore;

   /**
    * The flag comes first in the constructor although it is stored last. Swapping the two long ids
    * still compiles, so call sites must keep shipping id before order id.
    */
   public OnReturnOrder(boolean isSellerStore, long shippingId, long orderId) {
      this.shippingId = shippingId;
      this.orderId = orderId;
      this.isSellerStore = isSellerStore;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnReturnOrder)) {
         return false;
      } else {
         OnReturnOrder that = (OnReturnOrder)other;
         if(this.shippingId != that.shippingId) {
            return false;
         } else if(this.orderId != that.orderId) {
            return false;
         } else {
            return this.isSellerStore == that.isSellerStore;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = Long.hashCode(this.shippingId);
      hash = HashHelper.mixLong(hash * 31, 31, this.orderId);
      // Boolean.hashCode adds 1231 for true or 1237 for false to the mixed id hash, so instances
      // that differ only in the flag hash differently.
      return Boolean.hashCode(this.isSellerStore) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = LongStringAppender.start(this.shippingId, "OnReturnOrder(shippingId=", ", orderId=");
      builder.append(this.orderId);
      builder.append(", isSellerStore=");
      builder.append(this.isSellerStore);
      builder.append(")");
      return builder.toString();
   }
}
