/*
 * Returns ShopperProfilesByShopperHashResponseSerializer.INSTANCE, the same serializer object on
 * every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class ShopperProfilesByShopperHashResponseCompanion {
   public final KSerializer serializer() {
      return ShopperProfilesByShopperHashResponseSerializer.INSTANCE;
   }
}
