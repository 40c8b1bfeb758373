/*
 * A horizontal lens picker plus a close control. Every constructor inflates the layout and tints
 * the close control from the shared theme. populateLensPicker replaces the row of
 * LensPickerItemView children from a model list, marking the one whose id matches the current
 * lens. onClick reports either the tapped lens id or a cancel to the registered
 * LensPickerSelectionListener.
 */
package it.dralefen.sdk.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ImageViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;

import java.util.List;

public class LensPickerView extends LinearLayout implements View.OnClickListener {

    private ImageView closeIcon;
    private LinearLayout lensContainer;
    private ViewGroup close;
    private LensPickerSelectionListener listener;

    /**
     * All four constructors call setupViews, so the child view fields are set before
     * populateLensPicker or onClick can use them.
     */
    public LensPickerView(Context context) {
        super(context);
        setupViews();
    }

    public LensPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public LensPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    @TargetApi(21)
    public LensPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupViews();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while no listener is registered. An item whose lens id is null or
        // empty is also ignored, and any other view that is not the close group does nothing.
        if (listener != null) {
            if (v instanceof LensPickerItemView) {
                LensPickerItemView itemView = (LensPickerItemView) v;
                String lensId = itemView.getLensId();
                if (!TextUtils.isEmpty(lensId)) {
                    listener.onLensSelected(itemView, lensId);
                }
            } else if (v.getId() == R.id.dralefenLensPickerView_viewGroup_close) {
                listener.onLensSelectionCancelled();
            }
        }
    }

    public void populateLensPicker(List<LensPickerViewModel> lenses, String currentLensId) {
        // clear previous lens collection
        lensContainer.removeAllViews();

        if (lenses != null) {
            for (LensPickerViewModel lens : lenses) {
                if (lens != null) {
                    // A null currentLensId leaves every item unselected. Null list entries and a
                    // null list are skipped, so the row can end up empty.
                    boolean isSelected = currentLensId != null && currentLensId.equals(lens.getLensId());
                    LensPickerItemView lensItemView = new LensPickerItemView(getContext(), lens, isSelected);
                    c_2.a(lensItemView, this);
                    lensContainer.addView(lensItemView);
                }
            }
        }
    }

    public void setLensPickerSelectionListener(LensPickerSelectionListener listener) {
        this.listener = listener;
    }

    private void setupViews() {
        inflate(getContext(), R.layout.dralefen_lens_picker_view, this);

        closeIcon = (ImageView) findViewById(R.id.dralefenLensPickerView_imageView_icon);
        lensContainer = (LinearLayout) findViewById(R.id.dralefenLensPickerView_viewGroup_lensContainer);
        close = (ViewGroup) findViewById(R.id.dralefenLensPickerView_viewGroup_close);

        c_2.a(close, this);

        DralefenThemeImpl dralefenTheme = (DralefenThemeImpl) SharedInstanceManager.getInstance(getContext()).getDralefenTheme();
        // The close group's background and its icon are tinted separately, each from its own theme
        // color state list.
        ViewCompat.setBackgroundTintList(close, dralefenTheme.getLensCloseBackgroundColorStateList());
        ImageViewCompat.setImageTintList(closeIcon, dralefenTheme.getLensCloseTintColorStateList());
    }
}
