/*
 * Shows progress with a guideline whose percent marks the filled share, together with a text, and
 * accepts clicks only once the progress is complete. Construction inflates the layout, requires
 * its child views, sets the guideline's begin offset to 0 and turns clicks off. setProgressState
 * then moves the guideline, sets the text and colour, and replaces the debounced click handler
 * with one that checks completeness.
 */
package com.lcw.feature.view.progressbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.updateLayoutParams
import app.view.binding.StoreComponentBinding
import ui.util.setDebouncedClickListener
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import extensions.findChildViewById

class LcwProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LcwConstraintLayout(context, attrs) {

    private val binding: StoreComponentBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_lcw_progress_button, this)
        // grayLine must be present but is not kept in the binding
        findChildViewById(R.id.grayLine, this) as LcwView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.grayLine))
        val guideline = findChildViewById(R.id.guideline, this) as Guideline?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.guideline))
        val guidelineNextView = findChildViewById(R.id.guidelineNextView, this) as LcwView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.guidelineNextView))
        val lcwProgressButton = findChildViewById(R.id.lcwProgressButton, this) as Group?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.lcwProgressButton))
        val tvProgress = findChildViewById(R.id.tvProgress, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvProgress))
        binding = StoreComponentBinding(this, guideline, guidelineNextView, lcwProgressButton, tvProgress, 11)

        // Gives the guideline a begin offset of 0 at construction, before any percent is set.
        binding.headerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            guideBegin = 0
        }
        binding.footerView.isClickable = false
    }

    /**
     * currentProgress is a fraction: for example, 0.4f places the guideline 40% of the way across
     * the parent along its orientation.
     */
    fun setProgressState(
        currentProgress: Float,
        text: String,
        isComplete: Boolean,
        onBottomClicked: (() -> Unit)?,
    ) {
        (binding.headerView as Guideline).setGuidelinePercent(currentProgress)
        // footerView accepts clicks only while isComplete is true; a later call with false turns
        // clicks off again.
        binding.footerView.isClickable = isComplete
        (binding.secondView as LcwTextView).text = text
        binding.firstView.setBackgroundColor(context.getColor(R.color.lcwNewBlack))
        // Each call replaces the handler, using a 600 ms debounce interval and capturing this
        // call's isComplete and callback. While the state is incomplete, clicks are ignored.
        binding.rootGroup.setDebouncedClickListener(600L) {
            if (isComplete) {
                onBottomClicked?.invoke()
            }
        }
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
    }
}
