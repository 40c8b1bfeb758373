// Stand-in for androidx.core's font request result (FontRequestWorker.TypefaceResult, package-private
// in the library) as app.editor.AddressRepository hands it on: the typeface on success, else the
// status code of the failure.
package fonts

import android.graphics.Typeface

class FontResult(@JvmField val typeface: Typeface?, @JvmField val status: Int)
