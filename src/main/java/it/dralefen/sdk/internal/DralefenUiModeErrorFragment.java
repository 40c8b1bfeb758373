/*
 * Shown when the device is in an unsupported UI mode. onAttach fetches the shared theme,
 * onCreateView inflates the layout, and onViewCreated tints the OK button with the theme's accent
 * color and wires its click to finish the host activity. The fragment lifecycle runs onAttach
 * before onViewCreated, so the theme field is set before the tint reads it.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.dralefen.sdk.R;

/**
 * Fragment presented to the user when the device is not in the UI mode required to run.
 */
public class DralefenUiModeErrorFragment extends Fragment {
    //
    // OS Fragment Functions
    //

    public static DralefenUiModeErrorFragment newInstance() {
        DralefenUiModeErrorFragment fragment = new DralefenUiModeErrorFragment();

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast requires the shared theme to be a DralefenThemeImpl; any other implementation
        // throws ClassCastException here.
        theme = (DralefenThemeImpl) SharedInstanceManager.getInstance(context).getDralefenTheme();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ui_mode_error, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ok button
        okBtn = (ViewGroup) view.findViewById(R.id.dralefenUiModeError_viewGroup_okButton);
        // SRC_IN keeps the background's shape and alpha but replaces its color with the accent
        // color.
        okBtn.getBackground().setColorFilter(theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);
        com.appdynamics.eumagent.runtime.c_2.a(okBtn, okBtnClickListener);
    }

    //
    // Private
    //

    //region Private

    //
    // Members
    //

    //region Members
    private DralefenThemeImpl theme;

    private ViewGroup okBtn;
    //endregion

    // Listeners
    private View.OnClickListener okBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Finishes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    };

    //endregion
}
