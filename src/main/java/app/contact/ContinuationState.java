/*
 * Holds the suspended state of ContactUiStateMapper.buildContactDetails: L$0 to L$2 keep a view
 * state and two strings across a suspension, and result keeps the value it resumes with. On
 * resume, invokeSuspend stores that value, sets the top bit of flags and calls buildContactDetails
 * again with itself.
 */
package app.contact;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.phoneverification.ContactUiStateMapper;

public final class ContinuationState extends ContinuationImpl {
    public ContactInfoViewState L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int flags;
    public final ContactUiStateMapper this$0;

    public ContinuationState(ContactUiStateMapper contactUiStateMapper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contactUiStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.this$0.buildContactDetails(null, this);
    }
}
