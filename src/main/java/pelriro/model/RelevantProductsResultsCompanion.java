/*
 * Returns RelevantProductsResultsSerializer.INSTANCE, the same serializer object on every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class RelevantProductsResultsCompanion {
   public final KSerializer serializer() {
      return RelevantProductsResultsSerializer.INSTANCE;
   }
}
