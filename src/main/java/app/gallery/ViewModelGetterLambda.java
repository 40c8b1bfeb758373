/*
 * Supplies one ViewModel piece of the activity, read fresh on each invoke. Kind 0 returns its
 * default ViewModelProvider factory, kind 1 its ViewModelStore, and any other kind its default
 * creation extras.
 */
package app.gallery;

import com.lcw.feature.precheckout.presentation.productdetail.image.compose.PhotoViewActivity;

public final class ViewModelGetterLambda implements gw0.a {
    public final int kind;
    public final PhotoViewActivity activity;

    public ViewModelGetterLambda(PhotoViewActivity photoViewActivity, int i) {
        this.kind = i;
        this.activity = photoViewActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
