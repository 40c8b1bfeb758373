/*
 * Delegates to OptionSummary.Companion, returning whatever serializer it supplies.
 */
package pelriro.model;

import kotlinx.serialization.KSerializer;

public final class OptionSummaryCompanion {
   public final KSerializer serializer() {
      return OptionSummary.Companion.serializer();
   }
}
