/*
 * Shows an error layer: it inflates its layout, tints the alert icon and close button from the
 * theme, and binds five view-model values (a flag, image, code, headline and subtitle) to its
 * views. Observers are added in onResume and removed in onPause, and only when the view model is a
 * DralefenErrorLayerViewModel, so updates reach the views only while the fragment is resumed. A
 * close click is forwarded to eventDelegate as a layer event. On attach, the layer title is sent
 * to layerListener if one is set.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import it.dralefen.sdk.R;

public class DralefenErrorLayerFragment extends DralefenBaseLayerFragment {

    private TextView code;
    private TextView headline;
    private TextView subtitle;

    private AppCompatImageView imageView;
    private AppCompatImageView alertIcon;

    private FrameLayout closeBtn;
    private TextView closeText;

    /**
     * Sends a layer event with this fragment as source and the "dralefen.error.button.ok" name,
     * leaving what happens next to eventDelegate.
     */
    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            eventDelegate.onLayerEvent(new DralefenLayerEvent(DralefenErrorLayerFragment.this, "dralefen.error.button.ok", null));
        }
    };

    private DralefenViewModelObserver<Boolean> isSystemErrorObserver = new DralefenViewModelObserver<Boolean>() {
        @Override
        public void onChanged(Boolean val) {
            updateVisibility(val);
        }

        public void updateVisibility(Boolean val) {
            // Only an explicit true hides the icon; null or false shows it, so a missing value
            // falls back to showing the alert.
            alertIcon.setVisibility( (val != null && val) ? View.GONE : View.VISIBLE );
        }
    };

    private DralefenViewModelObserver<Bitmap> imageObserver = new DralefenViewModelObserver<Bitmap>() {
        @Override
        public void onChanged(Bitmap image) {
            updateImage(image);
        }

        public void updateImage(Bitmap image) {
            imageView.setImageBitmap(image);
        }
    };

    private DralefenViewModelObserver<Integer> errorCodeObserver = new DralefenViewModelObserver<Integer>() {
        @Override
        public void onChanged(Integer val) {
            updateErrorCode(val);
        }

        public void updateErrorCode(Integer val) {
            // A null code is formatted as 0, so the text always shows a number, e.g. null gives
            // the same text as code 0.
            code.setText(String.format(getString(R.string.dralefen_debug_layer_error_errorCode), (val != null) ? val : 0));
        }
    };

    private DralefenViewModelObserver<String> errorHeadlineObserver = new DralefenViewModelObserver<String>() {
        @Override
        public void onChanged(String text) {
            updateHeadline(text);
        }

        public void updateHeadline(String text) {
            headline.setText(text);
        }
    };

    private DralefenViewModelObserver<String> errorSubtitleObserver = new DralefenViewModelObserver<String>() {
        @Override
        public void onChanged(String text) {
            updateSubtitle(text);
        }

        public void updateSubtitle(String text) {
            subtitle.setText(text);
        }
    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // layerListener may still be null at attach time, in which case no title is sent.
        if (layerListener != null) {
            layerListener.onTitleUpdate(getString(R.string.dralefen_layer_error_title));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dralefen_error_layer, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These lookups must finish before onResume, because the observers write straight into
        // these fields and would fail on null views.
        alertIcon = view.findViewById(R.id.dralefenErrorLayer_imageView_alert);

        imageView = view.findViewById(R.id.dralefenErrorLayer_imageView);

        closeBtn = view.findViewById(R.id.dralefenErrorLayer_viewGroup_closeButton);
        closeText = view.findViewById(R.id.dralefenErrorLayer_textView_close);

        code = view.findViewById(R.id.dralefenErrorLayer_textView_errorCode);
        headline = view.findViewById(R.id.dralefenErrorLayer_textView_errorHeadline);
        subtitle = view.findViewById(R.id.dralefenErrorLayer_textView_errorSubtitle);

        // SRC_IN keeps the drawable's shape (its alpha) but replaces its colors with the theme
        // color.
        alertIcon.getBackground().setColorFilter(theme.getGlobalErrorColor(), PorterDuff.Mode.SRC_IN);

        closeBtn.getForeground().setColorFilter(theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);

        closeBtn.setOnClickListener(closeClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // With any other view model type nothing is observed and the views keep their layout
        // defaults.
        if (viewModel instanceof DralefenErrorLayerViewModel) {
            DralefenErrorLayerViewModel errorViewModel = (DralefenErrorLayerViewModel) viewModel;

            errorViewModel.getVisible().addObserver(isSystemErrorObserver);
            errorViewModel.getErrorImage().addObserver(imageObserver);
            errorViewModel.getErrorCode().addObserver(errorCodeObserver);
            errorViewModel.getErrorTitle().addObserver(errorHeadlineObserver);
            errorViewModel.getErrorMessage().addObserver(errorSubtitleObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors onResume with the same observer instances, so the view model stops updating this
        // fragment's views while it is paused.
        if (viewModel instanceof DralefenErrorLayerViewModel) {
            DralefenErrorLayerViewModel errorViewModel = (DralefenErrorLayerViewModel) viewModel;

            errorViewModel.getVisible().removeObserver(isSystemErrorObserver);
            errorViewModel.getErrorImage().removeObserver(imageObserver);
            errorViewModel.getErrorCode().removeObserver(errorCodeObserver);
            errorViewModel.getErrorTitle().removeObserver(errorHeadlineObserver);
            errorViewModel.getErrorMessage().removeObserver(errorSubtitleObserver);
        }
    }


    /**
     * Fixed id string that identifies this layer.
     */
    @Override
    public String getLayerId() {
        return "dralefen.layer.default.error";
    }
}
