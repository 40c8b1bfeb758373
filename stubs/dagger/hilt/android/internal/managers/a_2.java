// Hilt's ActivityComponentManager under the shrinker's name (the other version's Hilt_* activity
// bases create it): the served class.
package dagger.hilt.android.internal.managers;

import android.app.Activity;

public class a_2 extends ActivityComponentManager {
    public a_2(Activity activity) {
        super(activity);
    }
}
