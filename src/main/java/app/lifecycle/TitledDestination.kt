/*
 * A destination shown as a floating window that carries an optional title, read from XML
 * attributes on inflation or set directly.
 */
package app.lifecycle

import android.content.Context
import android.util.AttributeSet
import app.nav.Destination
import app.nav.FloatingWindow
import app.nav.HomeViewModel

class TitledDestination(homeViewModel: HomeViewModel) : Destination(homeViewModel), FloatingWindow {
  var title: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The title takes part in equality, so two destinations that are equal in the base class but
    // have different titles are not equal.
    return other is TitledDestination && super.equals(other) && title == other.title
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // Mixes the title into the base hash with the usual 31 multiplier, counting a null title as 0,
    // so that equal objects hash alike.
    result = 31 * result + (title?.hashCode() ?: 0)
    return result
  }

  override fun onInflate(context: Context, set: AttributeSet) {
    super.onInflate(context, set)
    val a = context.resources.obtainAttributes(set, AddressRepository.attributes)
    val title = a.getString(0)
    // If the attribute is missing, any title already set is kept rather than cleared.
    if (title != null) {
      this.title = title
    }
    a.recycle()
  }
}
