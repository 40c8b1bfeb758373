package com.belrator.android.core;

import android.support.v4.app.DialogFragment;

/**
 * v1's dialog base (in no file; written from its dialogs' calls): a support-library dialog
 * fragment; each dialog inflates and binds its own layout.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
