/*
 * Returns CreateProfilePelriRoSerializer.INSTANCE, the same serializer object on every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class CreateProfilePelriRoCompanion {
   public final KSerializer serializer() {
      return CreateProfilePelriRoSerializer.INSTANCE;
   }
}
