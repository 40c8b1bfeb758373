package pelriro.model;

import app.network.model.BaseResponse;
import app.network.model.ResponseStatus;
import kotlinx.serialization.Serializable;

@Serializable
public final class ShopperProfilesByShopperHashResponse extends BaseResponse {
   public static final ShopperProfilesByShopperHashResponseCompanion Companion = new ShopperProfilesByShopperHashResponseCompanion();
   /**
    * The constructor never sets this, so it stays null until assigned later.
    */
   public ProfilesResponse profiles;

   public ShopperProfilesByShopperHashResponse(int seen, ResponseStatus status) {
      super(seen, status);
   }

   /** The profiles, under the name the serializer reads and writes them by (the answer's "result"). */
   public ProfilesResponse getResult() {
      return profiles;
   }

   public void setResult(ProfilesResponse result) {
      this.profiles = result;
   }
}
