/*
 * Returns QuestionsResponseSerializer.INSTANCE, the same serializer object on every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class QuestionsResponseCompanion {
   public final KSerializer serializer() {
      return QuestionsResponseSerializer.INSTANCE;
   }
}
