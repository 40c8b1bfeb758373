package app.snapshot2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.r2_2;

/**
 * A MutableState that also exposes its r2_2 through getState.
 */
public interface ObservableState extends MutableState {
    r2_2 getState();
}
