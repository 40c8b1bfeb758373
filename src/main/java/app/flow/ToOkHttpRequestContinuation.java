/*
 * Keeps the suspended state of OkHttpBridge.toOkHttpRequest; resuming stores the result, sets
 * label's sign bit and re-enters that method with a null argument.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToOkHttpRequestContinuation extends ContinuationImpl {
   public Object result;
   public int label;

   public ToOkHttpRequestContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return OkHttpBridge.toOkHttpRequest(null, this);
   }
}
