package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.cargo.CargoComponentView;
import com.lcw.feature.view.qrcode.ShowQRCodeComponentView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwProgressBar;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;
import com.lcw.widget.LcwView;

/**
 * Shared by four layouts. Each constructor fixes type and decides which child goes in which field.
 * As a result, fields such as topDividerView or thirdProgressView may hold text views, groups,
 * progress bars or components depending on type.
 */
public final class OrderDetailBinding implements ViewBinding {
    public final View bottomDividerView;

    public final LcwTextView firstTextView;

    public final LcwImageView imageView;

    public final View middleDividerView;

    public final LcwTextView fifthTextView;

    public final View fourthProgressView;

    public final LcwTextView fourthTextView;

    public final View secondProgressView;

    public final LcwTextView secondTextView;

    public final View thirdProgressView;

    public final LcwTextView thirdTextView;

    public final View topDividerView;

    /**
     * Type 0. The sixth to eighth text views fill the divider fields. The ninth and tenth text
     * views and the plain view fill the progress fields.
     */
    public OrderDetailBinding(LcwConstraintLayout lcwConstraintLayout, LcwImageView lcwImageView, LcwTextView lcwTextView, LcwTextView lcwTextView2, LcwTextView lcwTextView3, LcwTextView lcwTextView4, LcwTextView lcwTextView5, LcwTextView lcwTextView6, LcwTextView lcwTextView7, LcwTextView lcwTextView8, LcwTextView lcwTextView9, LcwTextView lcwTextView10, LcwView lcwView) {
        this.type = 0;
        this.root = lcwConstraintLayout;
        this.imageView = lcwImageView;
        this.firstTextView = lcwTextView;
        this.secondTextView = lcwTextView2;
        this.thirdTextView = lcwTextView3;
        this.fourthTextView = lcwTextView4;
        this.fifthTextView = lcwTextView5;
        this.topDividerView = lcwTextView6;
        this.middleDividerView = lcwTextView7;
        this.bottomDividerView = lcwTextView8;
        this.fourthProgressView = lcwTextView9;
        this.secondProgressView = lcwTextView10;
        this.thirdProgressView = lcwView;
    }

    /**
     * Type 3. Progress bars go to bottomDividerView, secondProgressView and thirdProgressView,
     * while a linear layout goes to fourthProgressView.
     */
    public OrderDetailBinding(LcwConstraintLayout lcwConstraintLayout, LcwProgressBar lcwProgressBar, LcwTextView lcwTextView, LcwImageView lcwImageView, LcwLinearLayout lcwLinearLayout, LcwProgressBar lcwProgressBar2, LcwTextView lcwTextView2, LcwProgressBar lcwProgressBar3, LcwTextView lcwTextView3, LcwTextView lcwTextView4, LcwTextView lcwTextView5, LcwTextView lcwTextView6, LcwTextView lcwTextView7) {
        this.type = 3;
        this.root = lcwConstraintLayout;
        this.bottomDividerView = lcwProgressBar;
        this.firstTextView = lcwTextView;
        this.imageView = lcwImageView;
        this.fourthProgressView = lcwLinearLayout;
        this.secondProgressView = lcwProgressBar2;
        this.secondTextView = lcwTextView2;
        this.thirdProgressView = lcwProgressBar3;
        this.thirdTextView = lcwTextView3;
        this.fourthTextView = lcwTextView4;
        this.fifthTextView = lcwTextView5;
        this.topDividerView = lcwTextView6;
        this.middleDividerView = lcwTextView7;
    }

    /**
     * Type 2. root is a CargoComponentView held in the LcwConstraintLayout field. Two groups fill
     * the top and middle divider slots, and the QR code view fills the bottom one.
     */
    public OrderDetailBinding(CargoComponentView cargoComponentView, Group group, Group group2, ShowQRCodeComponentView showQRCodeComponentView, LcwImageView lcwImageView, LcwImageView lcwImageView2, LcwLinearLayout lcwLinearLayout, LcwRecyclerView lcwRecyclerView, LcwTextView lcwTextView, LcwTextView lcwTextView2, LcwTextView lcwTextView3, LcwTextView lcwTextView4, LcwTextView lcwTextView5) {
        this.type = 2;
        this.root = cargoComponentView;
        this.topDividerView = group;
        this.middleDividerView = group2;
        this.bottomDividerView = showQRCodeComponentView;
        this.imageView = lcwImageView;
        this.fourthProgressView = lcwImageView2;
        this.secondProgressView = lcwLinearLayout;
        this.thirdProgressView = lcwRecyclerView;
        this.firstTextView = lcwTextView;
        this.secondTextView = lcwTextView2;
        this.thirdTextView = lcwTextView3;
        this.fourthTextView = lcwTextView4;
        this.fifthTextView = lcwTextView5;
    }

    /**
     * Type 1. A nested constraint layout goes to bottomDividerView, and another goes to
     * secondProgressView.
     */
    public OrderDetailBinding(LcwConstraintLayout lcwConstraintLayout, LcwConstraintLayout lcwConstraintLayout2, LcwImageView lcwImageView, LcwImageView lcwImageView2, LcwConstraintLayout lcwConstraintLayout3, LcwRecyclerView lcwRecyclerView, LcwTextView lcwTextView, LcwTextView lcwTextView2, LcwTextView lcwTextView3, LcwTextView lcwTextView4, LcwTextView lcwTextView5, LcwTextView lcwTextView6, LcwTextView lcwTextView7) {
        this.type = 1;
        this.root = lcwConstraintLayout;
        this.bottomDividerView = lcwConstraintLayout2;
        this.imageView = lcwImageView;
        this.fourthProgressView = lcwImageView2;
        this.secondProgressView = lcwConstraintLayout3;
        this.thirdProgressView = lcwRecyclerView;
        this.firstTextView = lcwTextView;
        this.secondTextView = lcwTextView2;
        this.thirdTextView = lcwTextView3;
        this.fourthTextView = lcwTextView4;
        this.fifthTextView = lcwTextView5;
        this.topDividerView = lcwTextView6;
        this.middleDividerView = lcwTextView7;
    }

    public final LcwConstraintLayout root;

    public final int type;

    /**
     * Only type 2 casts, to CargoComponentView, matching the root its constructor receives. Every
     * other type returns root unchanged.
     */
    @Override // ViewBinding
    public View getRoot() {
        switch (this.type) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return (CargoComponentView) this.root;
            default:
                return this.root;
        }
    }
}
