/*
 * Property reference whose get() returns the receiver's Compose State value when kind is 0 or 1,
 * and otherwise returns the receiver's simple class name.
 */
package lazy.list.adapter

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl

class PropertyValueGetter(
  flags: Int,
  val kind: Int,
  owner: Class<*>,
  instance: Any?,
  propName: String,
  signature: String
) : PropertyReference0Impl(instance, owner, propName, signature, flags) {

  override fun get(): Any? {
    return when (kind) {
      0 -> (receiver as State<*>).value
      1 -> (receiver as State<*>).value
      else -> receiver.javaClass.simpleName
    }
  }
}
