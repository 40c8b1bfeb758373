/*
 * Returns RelevantProductsResponseSerializer.INSTANCE, the same serializer object on every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class RelevantProductsResponseCompanion {
   public final KSerializer serializer() {
      return RelevantProductsResponseSerializer.INSTANCE;
   }
}
