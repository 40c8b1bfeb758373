/*
 * Boolean state flow that starts false; flow and state are the same object. setFlag replaces the
 * value with a compare-and-set retry loop.
 */
package state;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ToggleState
{
   public final MutableStateFlow flow;
   public final MutableStateFlow state;

   public ToggleState()
   {
      Boolean initial = false;
      MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(initial);
      this.state = stateFlow;
      this.flow = stateFlow;
   }

   public final void setFlag(boolean z)
   {
      MutableStateFlow stateFlow;
      Object oldValue;
      Object newValue;
      do
      {
         stateFlow = this.state;
         Object value;
         oldValue = value = stateFlow.getValue();
         ((Boolean) value).booleanValue();
         // The new value does not depend on the old one, so the loop ends on the first
         // compareAndSet that finds the value unchanged since it was read.
         newValue = (Boolean) z;
      } while (!stateFlow.compareAndSet(oldValue, newValue));
   }
}
