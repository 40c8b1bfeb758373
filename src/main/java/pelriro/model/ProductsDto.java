package pelriro.model;

import app.network.model.BaseResponse;
import app.network.model.ResponseStatus;
import kotlinx.serialization.Serializable;

@Serializable
public final class ProductsDto extends BaseResponse {
   public static final RelevantProductsResponseCompanion Companion = new RelevantProductsResponseCompanion();
   /**
    * This is null whenever bit 1 of seen is clear, even if a non-null argument was passed. Seen 1
    * gives null and seen 3 keeps results.
    */
   public final RelevantProductsResults results;

   /** The results, under the name the serializer writes them by (the answer's "result"). */
   public RelevantProductsResults getResult() {
      return results;
   }

   public ProductsDto(int seen, ResponseStatus status, RelevantProductsResults results) {
      super(seen, status);
      // bit 1 of the mask tells whether results was present in the input
      if ((seen & 2) == 0) {
         this.results = null;
      } else {
         this.results = results;
      }
   }
}
