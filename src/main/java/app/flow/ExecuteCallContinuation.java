/*
 * Saves the suspended state of CallFactoryNetworkClient.executeCall in its fields; on resume it
 * stores the result, sets label's sign bit to mark a resumed call, and re-enters executeCall with
 * null arguments, since the state comes from this object.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ExecuteCallContinuation extends ContinuationImpl {
   public Function2 block;
   public Object client;
   public Object result;
   public int label;

   public ExecuteCallContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return CallFactoryNetworkClient.executeCall(null, null, null, this);
   }
}
