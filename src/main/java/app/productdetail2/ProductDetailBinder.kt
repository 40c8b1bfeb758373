/*
 * Binds the product detail fragment's root view by hand. It looks up eight required child views by
 * resource ID, one at a time in a fixed order, and stops at the first missing one by throwing a
 * NullPointerException that names that ID. Only when every lookup succeeds does it build a
 * FragmentProductDetailBinding from the root, cast to LcwConstraintLayout, and the found children.
 */
package app.productdetail2

import android.view.View
import com.lcw.feature.precheckout.presentation.productdetail.component.addbasket.AddBasketComponent
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R
import com.lcw.feature.precheckout.presentation.databinding.FragmentProductDetailBinding

/**
 * Singleton function object, so it can be passed wherever a (View) -> FragmentProductDetailBinding
 * is expected without creating an instance.
 */
object ProductDetailBinder : (View) -> FragmentProductDetailBinding{

    /**
     * Each nested else block shadows i with the next ID, so every error message names the ID being
     * checked at that depth.
     */
    public override fun invoke(view: View): FragmentProductDetailBinding {
        val i = R.id.btnAddToCart
        // findViewById searches this view and its descendants and returns null when none has the
        // ID; a view of another class fails the cast instead of giving null.
        var Primary : LcwButtonPrimary? = view.findViewById<LcwButtonPrimary?>(i)
        if (Primary == null) {
            // getResourceName gives the package:type/entry form, ending here in id/btnAddToCart,
            // so the message tells which view is missing.
            val message = "Missing required view with ID: ".plus((view.resources).getResourceName(i))
            // Throwing here means no later IDs are checked, so only the first missing view is ever
            // reported.
            throw NullPointerException(message.toString())
        } else {
            val i = R.id.btnShareProduct
            var ImageView : LcwImageView? = view.findViewById<LcwImageView?>(i)
            if (ImageView == null) {
                val message = "Missing required view with ID: ".plus((view.resources).getResourceName(i))
                throw NullPointerException(message.toString())
            } else {
                val i = R.id.clButton
                var ConstraintLayout : LcwConstraintLayout? = view.findViewById<LcwConstraintLayout?>(i)
                if (ConstraintLayout == null) {
                    val message = "Missing required view with ID: ".plus((view.resources).getResourceName(i))
                    throw NullPointerException(message.toString())
                } else {
                    val i = R.id.constraint_header
                    var ConstraintLayout1 : LcwConstraintLayout? = view.findViewById<LcwConstraintLayout?>(i)
                    if (ConstraintLayout1 == null) {
                        val message = "Missing required view with ID: ".plus((view.resources).getResourceName(i))
                        throw NullPointerException(message.toString())
                    } else {
                        val i = R.id.ivClose
                        var ImageView1 : LcwImageView? = view.findViewById<LcwImageView?>(i)
                        if (ImageView1 == null) {
                            val message = "Missing required view with ID: ".plus((view.resources).getResourceName(i))
                            throw NullPointerException(message.toString())
                        } else {
                            val i = R.id.ivProductDetailFavorite
                            var ImageView2 : LcwImageView? = view.findViewById<LcwImageView?>(i)
                            if (ImageView2 == null) {
                                val message = "Missing required view with ID: ".plus((view.resources).getResourceName(i))
                                throw NullPointerException(message.toString())
                            } else {
                                val i = R.id.rvProductDetailComponent
                                var RecyclerView : LcwRecyclerView? = view.findViewById<LcwRecyclerView?>(i)
                                if (RecyclerView == null) {
                                    val message = "Missing required view with ID: ".plus((view.resources).getResourceName(i))
                                    throw NullPointerException(message.toString())
                                } else {
                                    val i = R.id.slideBasketLayout
                                    // Last check: slideBasketLayout must be present before the
                                    // binding is created.
                                    var AddBasketComponent : AddBasketComponent? = view.findViewById<AddBasketComponent?>(i)
                                    if (AddBasketComponent == null)
                                    {
                                        val message = "Missing required view with ID: ".plus((view.resources).getResourceName(i))
                                        throw NullPointerException(message.toString())
                                    } else {
                                        // The cast requires the root view itself to be an
                                        // LcwConstraintLayout; the seven children follow in lookup
                                        // order.
                                        var binder = FragmentProductDetailBinding(view as LcwConstraintLayout,
                                            Primary,
                                            ImageView,
                                            ConstraintLayout,
                                            ConstraintLayout1,
                                            ImageView1,
                                            ImageView2,
                                            RecyclerView)
                                        return binder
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
