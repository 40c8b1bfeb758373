/*
 * Continuation object for ContactUiStateMapper.buildGeoBlockingInfo. It keeps the mapper to
 * resume, nine public string fields and the last resumed value. When the coroutine machinery
 * resumes it, invokeSuspend stores that value and calls the method again, passing itself.
 */
package app.phoneverification;

import app.coroutines.internal.CoroutineContinuation;

public final class ProfileContinuation extends CoroutineContinuation {
   public final ContactUiStateMapper source;
   public String tempString1;
   public String tempString2;
   public String tempString3;
   public String tempString4;
   public String tempString5;
   public String tempString6;
   public String tempString7;
   public String tempString8;
   public String tempString9;
   public Object result;
   public int suspendFlags;

    public ProfileContinuation(ContactUiStateMapper source, CoroutineContinuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public Object invokeSuspend(Object i) {
        this.result = i;
        // The sign bit of suspendFlags is set and result is stored before buildGeoBlockingInfo is re-entered with
        // this continuation.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.source.buildGeoBlockingInfo(this);
    }
}
