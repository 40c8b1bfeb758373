/*
 * Returns StyleQuestionsByShopperProfileResponseSerializer.INSTANCE, the same serializer object on
 * every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class StyleQuestionsByShopperProfileResponseCompanion {
   public final KSerializer serializer() {
      return StyleQuestionsByShopperProfileResponseSerializer.INSTANCE;
   }
}
