/*
 * Returns PictureSerializer.INSTANCE, the same serializer object on every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class PictureCompanion {
   public final KSerializer serializer() {
      return PictureSerializer.INSTANCE;
   }
}
