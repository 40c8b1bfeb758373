package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The nested binding of an info-price row, which ProductBoxBinding's variant 11 holds in place of a
 * view; nothing reads its children.
 */
public final class InfoPriceItemBinding implements ViewBinding {
    public final View root;

    public InfoPriceItemBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
