/*
 * Binds PhotoViewActivity's pager, page indicator and close button from the inflated layout, and
 * undoes that binding in unbind.
 */
package com.belrator.android.ui.productdetails;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.viewpagerindicator.CirclePageIndicator;

public class PhotoViewActivity_ViewBinding implements Unbinder {
    private PhotoViewActivity target;

    private View closeButton;

    public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
        this.target = target;

        target.photoPager = Utils.findRequiredViewAsType(source, R.id.photo_pager, "field 'photoPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.photo_indicator, "field 'indicator'", CirclePageIndicator.class);

        // The close button is found only for its click handler. It is kept here so that unbind can
        // detach the listener. The debouncing listener drops repeat taps until its reset is
        // posted, so a fast double tap calls onCancel once.
        closeButton = Utils.findRequiredView(source, R.id.close_photo, "method 'onCancel'");
        c_2.a(closeButton, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel(v);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoViewActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoPager = null;
        target.indicator = null;

        c_2.a(closeButton, (View.OnClickListener) null);
        closeButton = null;
    }
}
