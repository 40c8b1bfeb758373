/*
 * Immutable pair of an integer request code and a Bundle of extras.
 */
package app.nav;

import android.os.Bundle;

public final class ResultEntry {
    public final Bundle extras;
    public final int requestCode;

    public ResultEntry(int requestCode, Bundle bundle) {
        this.requestCode = requestCode;
        this.extras = bundle;
    }
}
