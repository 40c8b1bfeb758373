/*
 * A single lens entry in the picker. It inflates a selected or unselected layout, shows the
 * model's label, and sets its icon from the shared theme's lens-picker drawable for that lens and
 * selection state. getLensId exposes the model's id for click handling.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.widget.FrameLayout;
import android.widget.TextView;

import it.dralefen.sdk.R;

public class LensPickerItemView extends FrameLayout {
    private final LensPickerViewModel lens;

    public LensPickerItemView(Context context, LensPickerViewModel lens, boolean isSelected) {
        super(context);
        this.lens = lens;
        setupView(isSelected);
    }

    public String getLensId() {
        return lens.getLensId();
    }

    private void setupView(boolean isSelected) {
        // The selection state is fixed at construction. Changing it means building a new item,
        // which LensPickerView.populateLensPicker does on every repopulate.
        final int viewLayoutId = isSelected
                ? R.layout.dralefen_lens_picker_item_view_selected
                : R.layout.dralefen_lens_picker_item_view_unselected;
        inflate(getContext(), viewLayoutId, this);

        // These ids must exist in both layouts, because findViewById returns null otherwise and
        // the following calls would fail.
        AppCompatImageView imageView = (AppCompatImageView) findViewById(R.id.dralefenLensPickerItemView_imageView_icon);
        TextView textView = (TextView) findViewById(R.id.dralefenLensPickerItemView_textView_label);

        // The theme is cast to DralefenThemeImpl, so the shared instance must return that
        // implementation.
        DralefenThemeImpl theme = (DralefenThemeImpl) SharedInstanceManager.getInstance(getContext()).getDralefenTheme();
        imageView.setImageDrawable(theme.getLensPickerOpenStateListDrawable(getContext(), getLensId(), isSelected));
        textView.setText(lens.getLabel());

        DralefenThemeImpl dralefenTheme = (DralefenThemeImpl) SharedInstanceManager.getInstance(getContext())
                .getDralefenTheme();
        imageView.setImageDrawable(dralefenTheme.getLensPickerOpenStateListDrawable(getContext()
                , lens.getLensId()
                , isSelected));
    }
}
