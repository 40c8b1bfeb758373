// Stand-in for a view that fades its content in (app.dispatch7.DispatchTask kind 6).
package app.fade

import android.view.View

class FadingContent(val view: View)
