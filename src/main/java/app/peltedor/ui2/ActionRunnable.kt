/*
 * Runnable that runs one group-view action: selector 0 tracks an impression, and any other value
 * refreshes.
 */
package app.peltedor.ui2

class ActionRunnable(
  val groupView: PeltedorReelsGroupView,
  val selector: Int,
) : Runnable {
  override fun run() {
    when (selector) {
      0 -> this.groupView.trackImpression()
      else -> this.groupView.refresh()
    }
  }
}
