package app.product.evaluation

import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.databinding.ItemMyEvaluationBinding

/** A row of my evaluations (comment.ui.OptionAdapter), whose show-more toggle (app.product.binding.ItemClickAction) reads its binding. */
class EvaluationViewHolder(val binding: ItemMyEvaluationBinding) : RecyclerView.ViewHolder(binding.root)
