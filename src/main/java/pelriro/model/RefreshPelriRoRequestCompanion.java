/*
 * Returns RefreshPelriRoRequestSerializer.INSTANCE, the same serializer object on every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class RefreshPelriRoRequestCompanion {
   public final KSerializer serializer() {
      return RefreshPelriRoRequestSerializer.INSTANCE;
   }
}
