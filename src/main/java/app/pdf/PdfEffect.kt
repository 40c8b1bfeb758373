/*
 * Wraps one Intent so it can be emitted as a one-off UI effect.
 */
package app.pdf

import android.content.Intent

data class PdfEffect(val intent: Intent)
