/*
 * Returns StyleQuestionsByShopperProfileRequestSerializer.INSTANCE, the same serializer object on
 * every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class StyleQuestionsByShopperProfileRequestCompanion {
   public final KSerializer serializer() {
      return StyleQuestionsByShopperProfileRequestSerializer.INSTANCE;
   }
}
