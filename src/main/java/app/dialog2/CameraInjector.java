package app.dialog2;

import androidx.fragment.app.DialogFragment;

import app.util4.CryptoHelper;

import kotlin.jvm.functions.Function0;

/**
 * The dialog that DismissCallback closes: index 1 runs onDismiss, the callback stored on it, before
 * the dialog is dismissed. cryptoHelper is the shared helper the other indices read.
 */
public class CameraInjector extends DialogFragment {
    public static CryptoHelper cryptoHelper;

    public Function0 onDismiss;
}
