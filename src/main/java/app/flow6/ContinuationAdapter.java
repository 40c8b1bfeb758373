package app.flow6;

import app.coroutines.internal.CoroutineContinuation;

/**
 * Resume frame for RemoteConfigRepository.fetchAndActivate. result carries the value delivered to
 * the step named by label.
 */
public final class ContinuationAdapter extends CoroutineContinuation {
  public Object result;

  public int label;

  public final RemoteConfigRepository outer;

  public ContinuationAdapter(RemoteConfigRepository outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    return RemoteConfigRepository.fetchAndActivate(outer, this);
  }
}
