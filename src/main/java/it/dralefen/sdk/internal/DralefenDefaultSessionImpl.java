/*
 * Session whose invalidate only logs a warning, leaving the inherited session state untouched.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.util.Log;

class DralefenDefaultSessionImpl extends DralefenSessionImpl {

    DralefenDefaultSessionImpl(Context context) {
        super(context);
    }

    @Override
    public void invalidate() {
        Log.w("Dralefen","Default Session cannnot be invalidated");
    }
}
