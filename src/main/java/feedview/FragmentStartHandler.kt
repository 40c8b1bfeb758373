package feedview

import android.os.Handler
import android.os.Looper
import app.peltedor.model.StoryGroupItem
import com.fentavio.peltedor.storylypresenter.PeltedorDialogFragment
import com.fentavio.peltedor.verticalfeed.VFPlayMode
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView
import reelsdialog.GroupStartRunnable

/**
 * Runs when the player's fragment starts: tells the feed's listener, hands the player its groups and
 * play mode, selects the group at [index] and starts it 150 ms later; the hook then clears itself.
 */
internal class FragmentStartHandler(
    private val view: STRVerticalFeedView,
    private val groupItems: List<StoryGroupItem>,
    private val playMode: VFPlayMode?,
    private val index: Int,
    private val fragment: PeltedorDialogFragment,
) : () -> Unit {
    override fun invoke() {
        view.peltedorVerticalFeedListener?.verticalFeedShown(view)
        view.reelsDialog?.let { dialog ->
            dialog.updateGroupItems(groupItems.toMutableList())
            dialog.playMode = playMode
            val pager = dialog.groupPager()
            pager.selectedPeltedorGroupIndex = index
            Handler(Looper.getMainLooper()).postDelayed(GroupStartRunnable(pager, 0), 150)
        }
        fragment.onFragmentStart = null
    }
}
