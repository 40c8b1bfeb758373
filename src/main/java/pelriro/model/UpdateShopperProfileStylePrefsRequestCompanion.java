/*
 * Returns UpdateShopperProfileStylePrefsRequestSerializer.INSTANCE, the same serializer object on
 * every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class UpdateShopperProfileStylePrefsRequestCompanion {
   public final KSerializer serializer() {
      return UpdateShopperProfileStylePrefsRequestSerializer.INSTANCE;
   }
}
