/*
 * Returns UpdateShopperProfileInfoRequestSerializer.INSTANCE, the same serializer object on every
 * call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class UpdateShopperProfileInfoRequestCompanion {
   public final KSerializer serializer() {
      return UpdateShopperProfileInfoRequestSerializer.INSTANCE;
   }
}
