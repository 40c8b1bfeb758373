/*
 * Returns ResultItemSerializer.INSTANCE, the same serializer object on every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class ResultItemCompanion {
   public final KSerializer serializer() {
      return ResultItemSerializer.INSTANCE;
   }
}
