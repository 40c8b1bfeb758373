/*
 * Reacts to rating bar changes on the evaluation screen. Only user changes reach the view model as
 * an UpdateRatingEvent, but every change refreshes the bar's accessibility description.
 */
package app.checkout.sync;

import android.widget.RatingBar;

import com.belrator.android.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ProductEvaluationFragment fragment;

    public RatingChangeListener(ProductEvaluationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ProductEvaluationFragment fragment = this.fragment;
        String string;
        if (fromUser) {
            // The cast truncates, so a rating of 3.5 is sent as 3.
            fragment.getViewModel().onEvent(new UpdateRatingEvent((int) rating));
        }
        if (rating == 0.0F) {
            string = fragment.getStringResourceManager().getString(R.string.accessibilityStarCountNotSelected);
        } else {
            // The float comes before the text, so 4.0 gives "4.0" followed by the star-count
            // string.
            string = rating + fragment.getStringResourceManager().getString(R.string.accessibilityStarCount);
        }
        fragment.getBinding().getRatingBar().setContentDescription(string);
    }
}
