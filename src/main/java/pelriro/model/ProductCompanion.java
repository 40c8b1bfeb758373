/*
 * Returns ProductSerializer.INSTANCE, the same serializer object on every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class ProductCompanion {
   public final KSerializer serializer() {
      return ProductSerializer.INSTANCE;
   }
}
