/*
 * Turns an inflated root view into a FragmentAllCommentSortBinding by looking up ten child views
 * by ID in a fixed order, then passing eight of them and the root to the binding's constructor.
 * The class is a function object for FragmentAllCommentSortBinding.bind, so the shared INSTANCE
 * can go wherever a (View) -> Any? is expected. The lookup stops at the first absent ID and throws
 * an exception that names it.
 */
package app.selection

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FragmentAllCommentSortBinding
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import kotlin.jvm.internal.FunctionReferenceImpl
import views.ViewLookup

/**
 * The five constructor values go unchanged to FunctionReferenceImpl, which keeps them as the
 * reference's arity, owning class, name, JVM signature and flags; invoke is the only behaviour
 * defined here.
 */
class AllCommentSortBindingFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<View, Any?> {

    companion object {
        /**
         * One shared instance, describing a one-argument reference to bind on
         * FragmentAllCommentSortBinding; the signature string is its JVM form, taking a View and
         * returning the binding, and flags 0 is passed as is.
         */
        val INSTANCE = AllCommentSortBindingFactory(
            1,
            FragmentAllCommentSortBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lapp/binding2/FragmentAllCommentSortBinding;",
            0
        )
    }

    /**
     * The checks form a ladder of nested ifs: each view found opens the next lookup, and each else
     * throws for the ID at its own level. The reported ID is therefore always the first one
     * missing in the order clHeader, image_view_close, ivInfo, ivSort, lcwCardView2,
     * llSortingAlgorithm, ratingButton, rvSort, tvOrderInfo, tvSort.
     */
    override fun invoke(p0: View): FragmentAllCommentSortBinding {
        // Each ID is kept in a local before its lookup, so the matching else branch can turn the
        // same value into a resource name for its message.
        val id0 = R.id.clHeader
        // clHeader only has to exist; its value is dropped and never reaches the binding. The cast
        // to a nullable type lets a missing view through as null, but a view of another class
        // under this ID raises ClassCastException instead.
        if ((ViewLookup.findChild(id0, p0) as LcwConstraintLayout?) != null) {

            val id1 = R.id.image_view_close
            val imageViewClose = ViewLookup.findChild(id1, p0) as AppCompatImageView?
            if (imageViewClose != null) {

                val id2 = R.id.ivInfo
                val ivInfo = ViewLookup.findChild(id2, p0) as LcwImageView?
                if (ivInfo != null) {

                    val id3 = R.id.ivSort
                    val ivSort = ViewLookup.findChild(id3, p0) as LcwImageView?
                    if (ivSort != null) {

                        val id4 = R.id.lcwCardView2
                        // Like clHeader, lcwCardView2 is checked for presence only and is not a
                        // constructor argument.
                        if ((ViewLookup.findChild(id4, p0) as LcwCardView?) != null) {

                            val id5 = R.id.llSortingAlgorithm
                            val llSortingAlgorithm = ViewLookup.findChild(id5, p0) as LcwLinearLayout?
                            if (llSortingAlgorithm != null) {

                                val id6 = R.id.ratingButton
                                val ratingButton = ViewLookup.findChild(id6, p0) as LcwTextView?
                                if (ratingButton != null) {

                                    val id7 = R.id.rvSort
                                    val rvSort = ViewLookup.findChild(id7, p0) as RecyclerView?
                                    if (rvSort != null) {

                                        val id8 = R.id.tvOrderInfo
                                        val tvOrderInfo = ViewLookup.findChild(id8, p0) as LcwTextView?
                                        if (tvOrderInfo != null) {

                                            val id9 = R.id.tvSort
                                            val tvSort = ViewLookup.findChild(id9, p0) as LcwTextView?
                                            if (tvSort != null) {

                                                // Reached only when all ten lookups succeed. The
                                                // root is cast to ConstraintLayout only here, so a
                                                // root of another type fails with ClassCastException
                                                // after every child ID has been found. The argument
                                                // order must match the binding's constructor.
                                                return FragmentAllCommentSortBinding(
                                                    p0 as ConstraintLayout,
                                                    imageViewClose,
                                                    ivInfo,
                                                    ivSort,
                                                    llSortingAlgorithm,
                                                    ratingButton,
                                                    rvSort,
                                                    tvOrderInfo,
                                                    tvSort
                                                )
                                            } else {
                                                // Example: with the first nine views present and
                                                // tvSort absent, only this branch runs, and the
                                                // message is the prefix followed by
                                                // getResourceName's package:id/tvSort form.
                                                throw NullPointerException(
                                                    "Missing required view with ID: ".plus(
                                                        p0.resources.getResourceName(
                                                            id9
                                                        )
                                                    )
                                                )
                                            }
                                        } else {
                                            throw NullPointerException(
                                                "Missing required view with ID: ".plus(
                                                    p0.resources.getResourceName(
                                                        id8
                                                    )
                                                )
                                            )
                                        }
                                    } else {
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(
                                                p0.resources.getResourceName(
                                                    id7
                                                )
                                            )
                                        )
                                    }
                                } else {
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            p0.resources.getResourceName(
                                                id6
                                            )
                                        )
                                    )
                                }
                            } else {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        p0.resources.getResourceName(
                                            id5
                                        )
                                    )
                                )
                            }
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    p0.resources.getResourceName(
                                        id4
                                    )
                                )
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                p0.resources.getResourceName(
                                    id3
                                )
                            )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p0.resources.getResourceName(
                                id2
                            )
                        )
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        p0.resources.getResourceName(
                            id1
                        )
                    )
                )
            }
        } else {
            // Outermost failure: raised when clHeader is absent, before any other ID is looked up,
            // so a layout missing several views reports only this one.
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p0.resources.getResourceName(
                        id0
                    )
                )
            )
        }
    }
}
