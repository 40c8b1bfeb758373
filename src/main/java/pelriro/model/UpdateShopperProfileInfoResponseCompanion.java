/*
 * Returns UpdateShopperProfileInfoResponseSerializer.INSTANCE, the same serializer object on every
 * call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class UpdateShopperProfileInfoResponseCompanion {
   public final KSerializer serializer() {
      return UpdateShopperProfileInfoResponseSerializer.INSTANCE;
   }
}
