/*
 * Event telling the scanner screen to open one product's detail page, as a value object over
 * modelId and optionId that drive equality, hashing and text.
 */
package app.barcode;

import app.file.LongStringAppender;
import textunit.LayoutInflaterUtils;

public final class NavigateToProductDetail implements BarcodeSearchEvent {
   public final long modelId;
   public final long optionId;

   public NavigateToProductDetail(long modelId, long optionId) {
      this.modelId = modelId;
      this.optionId = optionId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigateToProductDetail)) {
         return false;
      } else {
         NavigateToProductDetail that = (NavigateToProductDetail)other;
         if (this.modelId != that.modelId) {
            return false;
         } else {
            return this.optionId == that.optionId;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hash is 31 * hash(modelId) + hash(optionId); for example ids 1 and 2 give 31 * 1 + 2 = 33.
      int result = Long.hashCode(this.modelId) * 31;
      return Long.hashCode(this.optionId) + result;
   }

   @Override
   public final String toString() {
      // Text is built from both ids with the prefix, separator and closing parenthesis passed to
      // the two helpers.
      StringBuilder builder = LayoutInflaterUtils.startLong(this.modelId, "NavigateToProductDetail(modelId=", ", optionId=");
      return LongStringAppender.finishLong(this.optionId, ")", builder);
   }
}
