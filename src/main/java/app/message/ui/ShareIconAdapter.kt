/*
 * Shows one row per SharePlatform, each with the platform's icon, a label looked up through
 * labelResolver, and a click handler for that platform. onCreateViewHolder finds the icon and
 * label inside the inflated row and uses the row root itself as the clickable container.
 * onBindViewHolder fills these views for each position.
 */
package app.message.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import views.ViewLookup as ChildViews
import taltatia.ResultLambda
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.view.binding.BottomSheetBinding
import app.ui.adapter2.ItemDiffCallback
import taltatia.SharePlatform
import app.peltedor.ui.ClickDispatcher
import viewutil.ViewInflater

internal class ShareIconAdapter(
    val labelResolver: ResultLambda,
    val secondaryResolver: ResultLambda,
) : ListAdapter<SharePlatform, LinearViewHolder>(ItemDiffCallback { a, b -> a == b }) {

    override fun onBindViewHolder(holder: LinearViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        (binding.bottomSheet as LcwImageView).setImageResource(item.iconRes)
        val sheetContainer: TextView = binding.sheetContainer as LcwTextView
        val owner = holder.owner
        // labelResolver's result is cast to CharSequence, so it must return text for
        // item.labelRes, or the bind throws ClassCastException.
        sheetContainer.text = owner.labelResolver(item.labelRes) as CharSequence
        (binding.stickyContainer as LcwLinearLayout).setOnClickListener(ClickDispatcher(10, owner, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinearViewHolder {
        val view = ViewInflater.inflate(parent, "parent", R.layout.item_share_icon, parent, false)
        var missingId = R.id.ivShare
        val bottomSheet = ChildViews.find(R.id.ivShare, view) as LcwImageView?
        if (bottomSheet != null) {
            // The root is passed twice below, as the binding root and as stickyContainer, so the
            // click listener set on stickyContainer covers the whole row.
            val stickyContainer = view as LcwLinearLayout
            missingId = R.id.tvShare
            val sheetContainer = ChildViews.find(R.id.tvShare, view) as LcwTextView?
            if (sheetContainer != null) {
                val binding = BottomSheetBinding(stickyContainer, bottomSheet, stickyContainer, sheetContainer, 5)
                return LinearViewHolder(this, binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
