package app.peltedor.ui2

import android.text.format.DateUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.peltedor.model.StoryGroupItem as PeltedorGroupItem
import app.peltedor.reels.BindingObserver
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import com.belrator.android.R
import textunit.LayoutInflaterUtils
import views.ViewLookup

class ReelsSidebarView(
    val parent: ViewGroup,
    val config: PeltedorVerticalFeedConfig,
) {

    var isLiked: Boolean? = null

    /** Whether the group shown is liked, under the name its observer (BindingObserver kind 13) sets it by. */
    var liked_: Boolean?
        get() = isLiked
        set(value) {
            isLiked = value
        }

    /** The groups' liked states by group id, kept in the app's preferences. */
    val stateLiveData: Lazy<android.content.SharedPreferences> = lazy {
        parent.context.getSharedPreferences("peltedor_liked_groups", android.content.Context.MODE_PRIVATE)
    }
    var onLikeClick: (() -> Unit)? = null
    var onShareClick: (() -> Any?)? = null

    /** The like callback under the name the like click (ClickDispatcher kind 12) calls it by. */
    val onLike: () -> Unit
        get() = onLikeClick ?: {}

    /** The share callback under the name the reels group view sets it by. */
    var onShareClicked: (() -> Any?)?
        get() = onShareClick
        set(value) {
            onShareClick = value
        }

    var onCloseClicked: (() -> Unit)? = null

    /** The liked states under the name the like click reads them by. */
    val lazyState: Lazy<android.content.SharedPreferences>
        get() = stateLiveData

    /**
     * Looks up each required child in order. missingId always holds the id being looked up, so the
     * exception names the first one absent.
     */
    val binding: i40.b2_2 = run {
        val view = LayoutInflaterUtils.inflate(parent, R.layout.reels_sidebar_view, null, false)
        var missingId = R.id.rls_main_like_container
        val likeContainer = ViewLookup.findChildViewById(R.id.rls_main_like_container, view) as LinearLayout?
        if (likeContainer != null) {
            missingId = R.id.rls_main_like_count_text
            val likeCountText = ViewLookup.findChildViewById(R.id.rls_main_like_count_text, view) as TextView?
            if (likeCountText != null) {
                missingId = R.id.rls_main_like_icon
                val likeIcon = ViewLookup.findChildViewById(R.id.rls_main_like_icon, view) as ImageView?
                if (likeIcon != null) {
                    missingId = R.id.rls_main_like_icon_filled
                    val likeIconFilled = ViewLookup.findChildViewById(R.id.rls_main_like_icon_filled, view) as ImageView?
                    if (likeIconFilled != null) {
                        missingId = R.id.rls_main_share_container
                        val shareContainer = ViewLookup.findChildViewById(R.id.rls_main_share_container, view) as LinearLayout?
                        if (shareContainer != null) {
                            missingId = R.id.rls_main_share_count_text
                            val shareCountText = ViewLookup.findChildViewById(R.id.rls_main_share_count_text, view) as TextView?
                            if (shareCountText != null) {
                                missingId = R.id.rls_main_share_icon
                                val shareIcon = ViewLookup.findChildViewById(R.id.rls_main_share_icon, view) as ImageView?
                                if (shareIcon != null) {
                                    return@run i40.b2_2(
                                        view as FrameLayout,
                                        likeContainer,
                                        likeCountText,
                                        likeIcon,
                                        likeIconFilled,
                                        shareContainer,
                                        shareCountText,
                                        shareIcon,
                                        8
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an id the resources do not know.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val animate by lazy(t3.e1_2(this, 8))

    internal var strGroupItem: PeltedorGroupItem? by BindingObserver(this, 13)

    /** The group shown, under the name the reels group view sets it by. */
    internal var peltedorGroupItem: PeltedorGroupItem?
        get() = strGroupItem
        set(value) {
            strGroupItem = value
        }

    init {
        // Attached only after binding has been built, so the root is added once, on construction.
        parent.addView(binding.b as FrameLayout)
    }

    /**
     * Any running fade is cancelled first, so the new alpha target is not overridden. Both
     * directions take 1000 / 5 = 200 ms.
     */
    fun setAnimatedVisible(animated: Boolean) {
        if (animated) {
            (binding.b as FrameLayout).let { view ->
                view.animate().cancel()
                view.animate()
                    .alpha(1f)
                    .setDuration(DateUtils.SECOND_IN_MILLIS / 5)
                    .withStartAction(s.p0_2(15, this, view))
            }
        } else {
            (binding.b as FrameLayout).let { view ->
                view.animate().cancel()
                // DispatchRunnable type 0 does nothing at start. The end action runs only after
                // the fade to 0 completes.
                view.animate()
                    .alpha(0f)
                    .setDuration(DateUtils.SECOND_IN_MILLIS / 5)
                    .withStartAction(DispatchRunnable(this, 0))
                    .withEndAction(androidx.core.view.e0_2(8, view))
            }
        }
    }

}
