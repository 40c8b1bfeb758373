/*
 * Returns PelriRoProfileCommonResponseSerializer.INSTANCE, the same serializer object on every
 * call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class PelriRoProfileCommonResponseCompanion {
   public final KSerializer serializer() {
      return PelriRoProfileCommonResponseSerializer.INSTANCE;
   }
}
