package app.view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrator.android.R;

/** View binding of layout/dialog_fragment_unsaved_info.xml. */
public final class DialogFragmentUnsavedInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvUnsavedInfoHeader;
    @NonNull
    public final TextView tvUnsavedInfo;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnSave;

    private DialogFragmentUnsavedInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvUnsavedInfoHeader, @NonNull TextView tvUnsavedInfo, @NonNull Button btnClose,
            @NonNull Button btnSave) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvUnsavedInfoHeader = tvUnsavedInfoHeader;
        this.tvUnsavedInfo = tvUnsavedInfo;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentUnsavedInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;
            id = R.id.tvUnsavedInfoHeader;
            TextView tvUnsavedInfoHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvUnsavedInfoHeader == null) break missingId;
            id = R.id.tvUnsavedInfo;
            TextView tvUnsavedInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvUnsavedInfo == null) break missingId;
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) break missingId;
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) break missingId;
            return new DialogFragmentUnsavedInfoBinding((LinearLayout) rootView, ivClose, tvUnsavedInfoHeader,
                    tvUnsavedInfo, btnClose, btnSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
