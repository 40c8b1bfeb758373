/*
 * Returns RelevantOutfitsWSimilarProductsResponseSerializer.INSTANCE; OutfitsDto uses this
 * companion, so it names its serializer.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class RelevantOutfitsWSimilarProductsResponseCompanion {
   public final KSerializer serializer() {
      return RelevantOutfitsWSimilarProductsResponseSerializer.INSTANCE;
   }
}
