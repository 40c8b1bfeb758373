/*
 * Returns PelriRoQuestionResponseSerializer.INSTANCE, the same serializer object on every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class PelriRoQuestionResponseCompanion {
   public final KSerializer serializer() {
      return PelriRoQuestionResponseSerializer.INSTANCE;
   }
}
