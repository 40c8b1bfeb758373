/*
 * Returns OutfitSerializer.INSTANCE, the same serializer object on every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class OutfitCompanion {
   public final KSerializer serializer() {
      return OutfitSerializer.INSTANCE;
   }
}
