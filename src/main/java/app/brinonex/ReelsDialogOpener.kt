/*
 * Opens the vertical feed's reels dialog on a given group. It notifies the feed listener, loads
 * the dialog with a fresh mutable copy of the items, sets its play mode and selects the group at
 * index. It then schedules work on the group view 150 ms later on the main thread.
 */
package app.brinonex

import android.os.Handler
import android.os.Looper
import app.widget3.BasketArgs
import com.fentavio.peltedor.storylypresenter.PeltedorDialogFragment
import com.fentavio.peltedor.verticalfeed.VFPlayMode
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView
import app.peltedor.model.StoryLayerItem

class ReelsDialogOpener(
    private val view: STRVerticalFeedView,
    private val items: List<StoryLayerItem>,
    private val mode: VFPlayMode,
    private val index: Int,
    private val fragment: PeltedorDialogFragment
) : Function0<Unit> {
    override fun invoke() {
        view.peltedorVerticalFeedListener?.verticalFeedShown(view)
        val dialog = view.reelsDialog

        dialog?.setItems(items.toMutableList())

        view.reelsDialog?.let { it.mode = mode }

        view.reelsDialog?.let { reelsDialog ->
            val groupView = reelsDialog.getGroupView()
            groupView.setSelectedPeltedorGroupIndex(index)
            Handler(Looper.getMainLooper()).postDelayed(BasketArgs(groupView, 0), 150)
        }
        // The field is cleared even when reelsDialog is null and none of the steps above ran.
        fragment.onFragmentStart = null
    }
}
