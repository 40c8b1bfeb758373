/*
 * Returns CreateProfilePelriRoResponseSerializer.INSTANCE, the same serializer object on every
 * call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class CreateProfilePelriRoResponseCompanion {
   public final KSerializer serializer() {
      return CreateProfilePelriRoResponseSerializer.INSTANCE;
   }
}
