package app.favorite.ui;

import com.google.firebase.messaging.t_2;

/**
 * Continuation for the suspending call made through source; each resume re-enters that call with
 * this object.
 */
public final class MessagingContinuation extends xv0.c_2 {
   public FavoriteContainerUiState state;
   public boolean flag;
   public Object result;
   public int label;
   public final t_2 source;

   public MessagingContinuation(t_2 source, xv0.c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the call as resumed so the suspended method continues where it stopped
      this.label |= 0x80000000;
      return this.source.r(null, this);
   }
}
