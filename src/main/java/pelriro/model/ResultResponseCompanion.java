/*
 * Returns ResultResponseSerializer.INSTANCE, the same serializer object on every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class ResultResponseCompanion {
   public final KSerializer serializer() {
      return ResultResponseSerializer.INSTANCE;
   }
}
