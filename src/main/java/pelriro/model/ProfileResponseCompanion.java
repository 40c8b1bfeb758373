/*
 * Returns ProfileResponseSerializer.INSTANCE, the same serializer object on every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class ProfileResponseCompanion {
   public final KSerializer serializer() {
      return ProfileResponseSerializer.INSTANCE;
   }
}
