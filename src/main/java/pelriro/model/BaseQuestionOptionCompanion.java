/*
 * Returns BaseQuestionOptionSerializer.INSTANCE, the same serializer object on every call.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class BaseQuestionOptionCompanion {
   public final KSerializer serializer() {
      return BaseQuestionOptionSerializer.INSTANCE;
   }
}
