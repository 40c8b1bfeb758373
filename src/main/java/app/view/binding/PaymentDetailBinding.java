/*
 * Holds the views of one payment layout, handed to the constructor already found, and exposes them
 * as public final fields; getRoot returns the ConstraintLayout passed first. Nothing here
 * inflates, looks up or checks the views.
 */
package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;
import com.mirovia.turkiye.view.MPText;

import androidx.viewbinding.ViewBinding;

public final class PaymentDetailBinding
implements ViewBinding {
    public final LcwTextView infoView;
    public final LcwButtonPrimary primaryButton;
    public final LcwImageView logoView;
    public final LcwButtonPrimary secondaryButton;
    public final LcwTextView labelView;
    public final MPText mpText;
    public final LcwTextView noteView;
    public final CircularProgressIndicator progressView;
    public final ConstraintLayout rootView;
    public final LcwTextView valueView;

    /**
     * Parameter order differs from field order: mpText comes second, then logo, label, value,
     * progress, the primary and then the secondary button, info and note. The two button
     * parameters and the four text parameters share types, so swapped arguments still compile.
     */
    public PaymentDetailBinding(ConstraintLayout constraintLayout, MPText mPText, LcwImageView lcwImageView, LcwTextView lcwTextView, LcwTextView lcwTextView2, CircularProgressIndicator circularProgressIndicator, LcwButtonPrimary lcwButtonPrimary, LcwButtonPrimary lcwButtonPrimary2, LcwTextView lcwTextView3, LcwTextView lcwTextView4) {
        this.rootView = constraintLayout;
        this.mpText = mPText;
        this.logoView = lcwImageView;
        this.labelView = lcwTextView;
        this.valueView = lcwTextView2;
        this.progressView = circularProgressIndicator;
        this.primaryButton = lcwButtonPrimary;
        this.secondaryButton = lcwButtonPrimary2;
        this.infoView = lcwTextView3;
        this.noteView = lcwTextView4;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
