/*
 * Wires the dialog's capture and gallery buttons to its onClick method and undoes this in unbind.
 * The constructor finds each required view and keeps it in a field. It then passes the view to
 * c_2.a along with a DebouncingOnClickListener that forwards to target.onClick. unbind passes the
 * same views with a null listener.
 */
package com.belrator.android.ui.products.visualsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;

public class ChooseGalleryOrCameraDialog_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value means the bindings are already gone.
     */
    private ChooseGalleryOrCameraDialog target;

    private View capturePhotoView;

    private View pickFromGalleryView;

    @UiThread
    public ChooseGalleryOrCameraDialog_ViewBinding(ChooseGalleryOrCameraDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the text names the bound method for
        // that error.
        view = Utils.findRequiredView(source, R.id.btnCapturePhoto, "method 'onClick'");
        capturePhotoView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPickFromGallery, "method 'onClick'");
        pickFromGalleryView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        c_2.a(capturePhotoView, (View.OnClickListener) null);
        // Dropping the view references lets the views be collected along with the layout.
        capturePhotoView = null;
        c_2.a(pickFromGalleryView, (View.OnClickListener) null);
        pickFromGalleryView = null;
    }
}
