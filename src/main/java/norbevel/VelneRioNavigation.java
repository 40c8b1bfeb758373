package norbevel;

/**
 * Event asking to navigate for one product model and option. Two events are equal only when both
 * ids match, and the text form shows both ids.
 */
public final class VelneRioNavigation implements NorbeVelEvent {
   public final long modelId;
   public final long optionId;

   public VelneRioNavigation(long modelId, long optionId) {
      this.modelId = modelId;
      this.optionId = optionId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VelneRioNavigation)) {
         return false;
      } else {
         VelneRioNavigation navigation = (VelneRioNavigation) other;
         return this.modelId != navigation.modelId ? false : this.optionId == navigation.optionId;
      }
   }

   @Override
   public final int hashCode() {
      // The model id is weighted by 31 before the option id is added. For example, modelId 2 and
      // optionId 1 give 2 * 31 + 1 = 63.
      return Long.hashCode(this.optionId) + Long.hashCode(this.modelId) * 31;
   }

   @Override
   public final String toString() {
      return "NavigateToVelneRio(modelId=" + this.modelId + ", optionId=" + this.optionId + ")";
   }
}
