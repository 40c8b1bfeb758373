package app.snapshot2;

import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.r2_2;

/**
 * An e1_2 that also exposes its r2_2 through getState.
 */
public interface ObservableState extends e1_2 {
    r2_2 getState();
}
