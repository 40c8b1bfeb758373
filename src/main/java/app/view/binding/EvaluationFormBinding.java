/*
 * Holds the views of one evaluation form for callers that look them up themselves and pass them
 * in. There is no inflate, bind or variant, so the constructor is the only way in and getRoot
 * always returns rootLayout.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lcw.feature.checkout.presentation.auth.evaluations.components.photoUpload.PhotoUploadComponentView;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwTextView;

public final class EvaluationFormBinding implements ViewBinding {
    /**
     * getRoot returns this; every other field is a view under it.
     */
    public final LcwConstraintLayout rootLayout;
    /**
     * This is one of three TextInputEditText fields; the third, thirdInput, is the last
     * constructor parameter rather than next to these two.
     */
    public final TextInputEditText firstInput;
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together, so
     * hiding it hides those views without touching each one.
     */
    public final Group ratingGroup;
    public final TextInputEditText secondInput;
    public final LcwTextView titleText;
    public final LcwTextView subtitleText;
    public final LcwButtonPrimary submitButton;
    public final ImageView closeImage;
    public final LcwImageView avatarImage;
    public final LcwTextView nameText;
    /**
     * The two rating bars have the same type and sit side by side in the parameter list, so
     * swapping them still compiles.
     */
    public final AppCompatRatingBar ratingBar;
    public final AppCompatRatingBar secondRatingBar;
    public final LcwLinearLayout reviewRow;
    public final LcwTextView reviewText;
    /**
     * photoImage and deleteImage share a type and are adjacent parameters, so passing them in the
     * wrong order goes unnoticed by the compiler.
     */
    public final LcwImageView photoImage;
    public final LcwImageView deleteImage;
    public final LcwTextView dateText;
    public final LcwTextView sizeText;
    public final LcwTextView colorText;
    public final LcwTextView sellerText;
    public final LcwTextView brandText;
    public final LcwTextView countText;
    public final LcwTextView priceText;
    public final LcwTextView shippingText;
    public final LcwTextView stockText;
    public final LcwTextView rateText;
    public final LcwTextView helpText;
    public final LcwTextView errorText;
    public final LcwTextView counterText;
    public final LcwTextView footerText;
    public final LcwTextView hintText;
    /**
     * This is the only custom component view among the fields; the binding stores it as given and
     * does not reach into its inner views.
     */
    public final PhotoUploadComponentView photoUploadView;
    public final TextInputEditText thirdInput;

    /**
     * Parameters come in field declaration order. The long runs of LcwTextView parameters, from
     * dateText to hintText, mean a misplaced argument compiles and only shows up at run time as
     * the wrong view being updated.
     */
    public EvaluationFormBinding(LcwConstraintLayout rootLayout, TextInputEditText firstInput, Group ratingGroup,
                                  TextInputEditText secondInput, LcwTextView titleText, LcwTextView subtitleText,
                                  LcwButtonPrimary submitButton, ImageView closeImage, LcwImageView avatarImage,
                                  LcwTextView nameText, AppCompatRatingBar ratingBar, AppCompatRatingBar secondRatingBar,
                                  LcwLinearLayout reviewRow, LcwTextView reviewText, LcwImageView photoImage,
                                  LcwImageView deleteImage, LcwTextView dateText, LcwTextView sizeText,
                                  LcwTextView colorText, LcwTextView sellerText, LcwTextView brandText,
                                  LcwTextView countText, LcwTextView priceText, LcwTextView shippingText,
                                  LcwTextView stockText, LcwTextView rateText, LcwTextView helpText,
                                  LcwTextView errorText, LcwTextView counterText, LcwTextView footerText,
                                  LcwTextView hintText, PhotoUploadComponentView photoUploadView,
                                  TextInputEditText thirdInput) {
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.ratingGroup = ratingGroup;
        this.secondInput = secondInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.closeImage = closeImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.ratingBar = ratingBar;
        this.secondRatingBar = secondRatingBar;
        this.reviewRow = reviewRow;
        this.reviewText = reviewText;
        this.photoImage = photoImage;
        this.deleteImage = deleteImage;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.colorText = colorText;
        this.sellerText = sellerText;
        this.brandText = brandText;
        this.countText = countText;
        this.priceText = priceText;
        this.shippingText = shippingText;
        this.stockText = stockText;
        this.rateText = rateText;
        this.helpText = helpText;
        this.errorText = errorText;
        this.counterText = counterText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.photoUploadView = photoUploadView;
        this.thirdInput = thirdInput;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
