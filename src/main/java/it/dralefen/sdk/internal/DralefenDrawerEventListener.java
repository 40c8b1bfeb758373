/*
 * Callback that receives the clicked view when a dismiss click occurs.
 */
package it.dralefen.sdk.internal;

import android.view.View;

interface DralefenDrawerEventListener {
    void onDismissClick(View v);
}
