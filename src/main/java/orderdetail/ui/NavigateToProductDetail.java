/*
 * Immutable effect asking for a product page by model and option id; equality, hash and text use
 * both ids, and the text always reports isDeepLink=false.
 */
package orderdetail.ui;

import app.dispatch4.HashHelper;
import app.file.LongStringAppender;

public final class NavigateToProductDetail implements OrderDetailEffect {
   public final long modelId;
   public final long optionId;

   public NavigateToProductDetail(long modelId, long optionId) {
      this.modelId = modelId;
      this.optionId = optionId;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof NavigateToProductDetail) {
         NavigateToProductDetail that = (NavigateToProductDetail)other;
         if(this.modelId == that.modelId && this.optionId == that.optionId) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode(false) is 1237, so the result is the mixed id hash plus the constant
      // 1237.
      int hash = Long.hashCode(this.modelId);
      hash = HashHelper.mixLong(hash * 31, 31, this.optionId);
      return Boolean.hashCode(false) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = LongStringAppender.start(this.modelId, "NavigateToProductDetail(modelId=", ", optionId=");
      return LongStringAppender.appendLong(this.optionId, ", isDeepLink=false)", builder);
   }
}
