/*
 * A suspend lambda that takes four strings and a continuation and returns the four strings as a
 * list, in argument order. invoke builds a fresh instance bound to the given continuation, copies
 * the four strings into its fields, then runs invokeSuspend directly. invokeSuspend never
 * suspends: it rethrows a failed result and otherwise returns the list at once.
 */
package app.card;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.coroutines.internal.LambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

public final class StringArrayCoroutine extends LambdaBase implements Function5<Object, Object, Object, Object, Object, Object> {
   public String first;
   public String second;
   public String third;
   public String fourth;

   @Override
   public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
      String firstValue = (String)arg1;
      String secondValue = (String)arg2;
      String thirdValue = (String)arg3;
      String fourthValue = (String)arg4;
      Continuation continuation = (Continuation)arg5;
      // The arity of 5 counts the four string arguments plus the trailing continuation.
      StringArrayCoroutine coroutine = new StringArrayCoroutine(5, continuation);
      coroutine.first = firstValue;
      coroutine.second = secondValue;
      coroutine.third = thirdValue;
      coroutine.fourth = fourthValue;
      return coroutine.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows the exception carried by a failed result before any list is built.
      ResultKt.throwOnFailure(result);
      String[] values = new String[]{this.first, this.second, this.third, this.fourth};
      // The list keeps field order first, second, third, fourth, and keeps any null field as a
      // null element.
      return CollectionsKt.listOf(values);
   }

   public StringArrayCoroutine(int arity, Continuation completion) {
      super(arity, completion);
   }
}
