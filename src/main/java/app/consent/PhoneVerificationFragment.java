/*
 * Continuation for CookieSettingsLoader.loadCookieTexts: it keeps the loader, the last result and
 * a label, and on resumption stores the result, sets label's sign bit and calls loadCookieTexts
 * again with itself.
 */
package app.consent;

import app.coroutines.internal.CoroutineContinuation;
import app.pelriro.CookieSettingsLoader;

public final class PhoneVerificationFragment extends CoroutineContinuation {
    
    public int label;

    public final CookieSettingsLoader loader;

    public Object result;

    public PhoneVerificationFragment(CookieSettingsLoader loader, CoroutineContinuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return loader.loadCookieTexts(this);
    }
}
