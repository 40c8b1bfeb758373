/*
 * Returns ProfileDataSerializer.INSTANCE, the same serializer object on every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class ProfileDataCompanion {
   public final KSerializer serializer() {
      return ProfileDataSerializer.INSTANCE;
   }
}
