// Stand-in for Compose UI's TextInputServiceAndroid (internal to the library), as
// app/productdetail/LazyValueProvider.kt (kind 28) builds its plain input connection lazily on the
// view it serves.
package textinput

import android.view.View

class TextInputHost(@JvmField val view: View)
