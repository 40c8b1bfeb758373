/*
 * Delegates to Products.Companion, returning whatever serializer it supplies.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class ProductsCompanion {
   public final KSerializer serializer() {
      return Products.Companion.serializer();
   }
}
