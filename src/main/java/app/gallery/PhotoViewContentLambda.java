/*
 * Two-argument Compose content function for a PhotoViewActivity, taking a Composer and an int of
 * change bits and returning d0_2.a. Kind 0 calls PhotoViewTheme.themeContent with a nested kind 1
 * instance wrapped by q2.i.d. Kind 1, which is also used for any other kind value, calls the
 * activity's renderPhotoContent with c_2.b. Both kinds call Q instead when N rejects the bits.
 */
package app.gallery;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import com.lcw.feature.precheckout.presentation.productdetail.image.compose.PhotoViewActivity;

import gw0.e_2;

import qv0.d0_2;

public final class PhotoViewContentLambda implements e_2 {
    public final int kind;
    public final PhotoViewActivity activity;

    public PhotoViewContentLambda(PhotoViewActivity photoViewActivity, int i) {
        this.kind = i;
        this.activity = photoViewActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        d0_2 unit = d0_2.a;
        PhotoViewActivity activity = this.activity;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // kind 0 wraps the photo content in the theme, kind 1 renders the photo content itself
        switch (i) {
            case 0: {
                int defaultInt = PhotoViewActivity.DEFAULT_INT;
                u_2 composerImpl = (u_2) composer;
                // The second argument to N is false only when the low two bits equal 2: for
                // intValue 2 it is false, and for 0 or 3 it is true.
                if (composerImpl.N(intValue & 1, (intValue & 3) != 2)) {
                    // The nested instance holds the same activity, so both kinds work on one
                    // PhotoViewActivity; 48 is the changed value themeContent receives.
                    PhotoViewTheme.themeContent(false, q2.i.d(-1176574138, new PhotoViewContentLambda(activity, 1), composerImpl), composerImpl, 48);
                    return unit;
                }
                composerImpl.Q();
                return unit;
            }
            default: {
                int defaultInt = PhotoViewActivity.DEFAULT_INT;
                u_2 composerImpl = (u_2) composer;
                if (composerImpl.N(intValue & 1, (intValue & 3) != 2)) {
                    activity.renderPhotoContent(c_2.b, composerImpl, 6);
                } else {
                    composerImpl.Q();
                }
                return unit;
            }
        }
    }
}
