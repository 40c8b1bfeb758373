package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.header.BaseSdkFragment;
import ui.header.HeaderData;

/**
 * The payment SDK's screen header (layout obremex_sdk_main_header): the title or the app's logo,
 * and the back and close actions, bound from the screen and its header data.
 */
public abstract class MainHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout headerLayout;
    public final ImageView imageView;
    public final TextView titleView;

    public BaseSdkFragment<?, ?> fragment;
    public HeaderData headerData;

    protected MainHeaderBinding(Object component, View root, ConstraintLayout headerLayout, ImageView imageView, TextView titleView) {
        super(component, root, 0);
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setFragment(BaseSdkFragment<?, ?> fragment);

    public abstract void setHeaderData(HeaderData headerData);
}
