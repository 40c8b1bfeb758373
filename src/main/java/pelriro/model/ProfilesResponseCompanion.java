/*
 * Delegates to ProfilesResponse.Companion, returning whatever serializer it supplies.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class ProfilesResponseCompanion {
   public final KSerializer serializer() {
      return ProfilesResponse.Companion.serializer();
   }
}
