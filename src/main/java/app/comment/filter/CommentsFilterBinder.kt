/*
 * Binds the comments filter layout by looking up each required child view under the given root in
 * a fixed order. The first view that cannot be found stops the lookup and is reported by its
 * resource name in a NullPointerException. Only when every lookup succeeds is the binding built
 * from the root and the found children. The companion exposes one shared function-reference
 * instance and a plain lambda over it.
 */
package app.comment.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.precheckout.presentation.databinding.FragmentCommentsFilterBinding
import app.text.spans.SpanUtils
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A function object from View to the binding; the constructor arguments are only passed on to
 * FunctionReferenceImpl as the reference's metadata.
 */
class CommentsFilterBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {
    /**
     * Returns the binding or throws, and never returns null. The lookup order is ic_top,
     * ivSwitchOnlyComment, ivSwitchOnlyPhoto, ratingButton, rvFilter, toolbarBack, toolbarTitle,
     * toolbar_top, tvOnlyPhoto, tvOnlyPhotoComment, vSeparator.
     */
    override fun invoke(p0: View): FragmentCommentsFilterBinding {
        return p0.let { view: View ->
            // Id of the view currently being looked up, reported if it is missing
            var id = R.id.ic_top
            // A null result counts as missing, but a found view of another type makes the cast
            // throw ClassCastException instead.
            val lcwConstraintLayout1: LcwConstraintLayout? = SpanUtils.findViewByIdRecursive(R.id.ic_top, view) as LcwConstraintLayout?
            if (lcwConstraintLayout1 != null) {
                // id is updated before each lookup so the error below names the view that failed;
                // e.g. if ivSwitchOnlyPhoto is absent, id already holds R.id.ivSwitchOnlyPhoto
                // when control falls through.
                id = R.id.ivSwitchOnlyComment
                val lcwImageView1: LcwImageView? = SpanUtils.findViewByIdRecursive(R.id.ivSwitchOnlyComment, view) as LcwImageView?
                if (lcwImageView1 != null) {
                    id = R.id.ivSwitchOnlyPhoto
                    val lcwImageView2: LcwImageView? = SpanUtils.findViewByIdRecursive(R.id.ivSwitchOnlyPhoto, view) as LcwImageView?
                    if (lcwImageView2 != null) {
                        id = R.id.ratingButton
                        val lcwTextView1: LcwTextView? = SpanUtils.findViewByIdRecursive(R.id.ratingButton, view) as LcwTextView?
                        if (lcwTextView1 != null) {
                            id = R.id.rvFilter
                            val recyclerView1: RecyclerView? = SpanUtils.findViewByIdRecursive(R.id.rvFilter, view) as RecyclerView?
                            if (recyclerView1 != null) {
                                id = R.id.toolbarBack
                                val lcwImageView3: LcwImageView? = SpanUtils.findViewByIdRecursive(R.id.toolbarBack, view) as LcwImageView?
                                if (lcwImageView3 != null) {
                                    id = R.id.toolbarTitle
                                    val lcwTextView2: LcwTextView? = SpanUtils.findViewByIdRecursive(R.id.toolbarTitle, view) as LcwTextView?
                                    if (lcwTextView2 != null) {
                                        id = R.id.toolbar_top
                                        val lcwConstraintLayout2: LcwConstraintLayout? = SpanUtils.findViewByIdRecursive(R.id.toolbar_top, view) as LcwConstraintLayout?
                                        if (lcwConstraintLayout2 != null) {
                                            id = R.id.tvOnlyPhoto
                                            val lcwTextView3: LcwTextView? = SpanUtils.findViewByIdRecursive(R.id.tvOnlyPhoto, view) as LcwTextView?
                                            if (lcwTextView3 != null) {
                                                id = R.id.tvOnlyPhotoComment
                                                val lcwTextView4: LcwTextView? = SpanUtils.findViewByIdRecursive(R.id.tvOnlyPhotoComment, view) as LcwTextView?
                                                if (lcwTextView4 != null) {
                                                    id = R.id.vSeparator
                                                    val separatorView: LcwView? = SpanUtils.findViewByIdRecursive(R.id.vSeparator, view) as LcwView?
                                                    if (separatorView != null) {
                                                        // The root itself must be an LcwConstraintLayout or
                                                        // this cast throws.
                                                        return FragmentCommentsFilterBinding(view as LcwConstraintLayout, lcwImageView1, lcwImageView2, lcwTextView1, recyclerView1, lcwImageView3, lcwTextView2, lcwTextView3, lcwTextView4)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached when any lookup returns null; getResourceName turns the id kept above into
            // its full resource name for the message.
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
    }

    companion object {
        /**
         * Arity 1 matches bind's single View parameter, and the name and JVM signature describe
         * bind on FragmentCommentsFilterBinding.
         */
        @JvmField
        val INSTANCE = CommentsFilterBinder(1, FragmentCommentsFilterBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/lcw/feature/precheckout/presentation/databinding/FragmentCommentsFilterBinding;", 0)

        /** The same bind, typed, as the filter screen hands it to its view binding delegate. */
        val BINDER: (View) -> FragmentCommentsFilterBinding = { view -> INSTANCE.invoke(view) }
    }
}
