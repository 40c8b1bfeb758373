/*
 * Serializable BaseResponse subclass with products and two banner strings, left null by the
 * constructor, which passes only seen and status on; its Companion yields
 * RelevantOutfitsWSimilarProductsResponseSerializer.
 */
package pelriro.model;

import app.network.model.BaseResponse;
import app.network.model.ResponseStatus;
import kotlinx.serialization.Serializable;

@Serializable
public final class OutfitsDto extends BaseResponse {
   public static final RelevantOutfitsWSimilarProductsResponseCompanion Companion = new RelevantOutfitsWSimilarProductsResponseCompanion();
   public Products products;
   public String banners;
   public String outfitsBanner;

   public OutfitsDto(int seen, ResponseStatus status) {
      super(seen, status);
   }
}
