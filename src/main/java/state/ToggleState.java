package state;

import coroutines.flow.ObservableValue;
import coroutines.flow.FlowKt;

public final class ToggleState
{
   public final ObservableValue flow;
   public final ObservableValue state;

   public ToggleState()
   {
      Boolean initial = false;
      ObservableValue stateFlow = FlowKt.createStateFlow(initial);
      this.state = stateFlow;
      // state and flow are the same StateFlow, which starts at false.
      this.flow = stateFlow;
   }

   public final void setFlag(boolean z)
   {
      ObservableValue stateFlow;
      Object oldValue;
      Object newValue;
      // Retries until compareAndSet wins; the old value is read but never shapes the new one.
      do
      {
         stateFlow = this.state;
         Object value;
         oldValue = value = stateFlow.getValue();
         ((Boolean) value).booleanValue();
         newValue = (Boolean) z;
      } while (!stateFlow.compareAndSet(oldValue, newValue));
   }
}
