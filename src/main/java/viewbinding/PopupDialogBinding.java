package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrator.android.R;

/** The views of fragment_popup_dialog that PopupDialogFragment binds. */
public final class PopupDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout clInnerRoot;
    public final LottieAnimationView lottieImageType;
    public final ImageView ivTopImage;
    public final TextView tvDialogTitle;
    public final TextView tvDescription;
    public final LinearLayout clSubDescription;
    public final TextView tvSubDescription;
    public final LinearLayout llButtonContainer;
    public final Button btnDialogNegative;
    public final Button btnDialogPositive;
    public final Button thirdButton;
    public final TextView tvBottomDesc;
    public final FrameLayout clImageRoot;
    public final ImageView ivInfo;
    public final ImageView ivClose;

    private PopupDialogBinding(FrameLayout root) {
        this.root = root;
        this.clInnerRoot = root.findViewById(R.id.clInnerRoot);
        this.lottieImageType = root.findViewById(R.id.lottieImageType);
        this.ivTopImage = root.findViewById(R.id.ivTopImage);
        this.tvDialogTitle = root.findViewById(R.id.tvDialogTitle);
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.clSubDescription = root.findViewById(R.id.clSubDescription);
        this.tvSubDescription = root.findViewById(R.id.tvSubDescription);
        this.llButtonContainer = root.findViewById(R.id.llButtonContainer);
        this.btnDialogNegative = root.findViewById(R.id.btnDialogNegative);
        this.btnDialogPositive = root.findViewById(R.id.btnDialogPositive);
        this.thirdButton = root.findViewById(R.id.thirdButton);
        this.tvBottomDesc = root.findViewById(R.id.tvBottomDesc);
        this.clImageRoot = root.findViewById(R.id.clImageRoot);
        this.ivInfo = root.findViewById(R.id.ivInfo);
        this.ivClose = root.findViewById(R.id.ivClose);
    }

    public static PopupDialogBinding bind(View view) {
        return new PopupDialogBinding((FrameLayout) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
