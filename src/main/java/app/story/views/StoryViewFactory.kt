/*
 * Builds one freshly configured object per call, chosen by the integer viewType fixed at
 * construction. Most results are Android views: linear, frame and card layouts, text and image
 * views, a scroll container and a story list. For type 9 the result is instead an okio Path to a
 * data-store file. The class is itself a zero-argument function, so it can be passed wherever a
 * Function0 factory is expected and invoked repeatedly. Each invoke builds a new instance, and
 * nothing is cached or shared between calls.
 */
package app.story.views

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import app.adapter3.StoryListView
import com.fentavio.peltedor.util.ui.STRCardView
import androidx.datastore.dataStoreFile
import com.belrator.android.R
import kotlin.jvm.internal.Lambda
import kotlin.properties.ReadOnlyProperty
import okio.Path.Companion.toPath

/**
 * Holds only the context used to build each object and the type number that selects which one.
 * Both are read on every invoke and never changed afterwards.
 */
class StoryViewFactory(
    val context: Context,
    val viewType: Int
) : Lambda<Any>(0), Function0<Any> {

    // Always produces the configuration-parameters file path (case 9), for the data store delegate
    // that passes itself.
    constructor(
        context: Context,
        @Suppress("UNUSED_PARAMETER") repository: ReadOnlyProperty<Context, *>
    ) : this(context, 9)

    /**
     * Returns Any because case 9 yields a Path rather than a View, so callers must cast to the
     * type they asked for. Several cases build identical objects: 2, 6, 18 and 21 are all vertical
     * LinearLayouts without an id, 3 and 7 are both centred vertical ones, and 5 and 8 are the
     * same three-line text view.
     */
    override fun invoke(): Any {
        when (this.viewType) {
            // Cases 0, 1, 13, 14, 15 and 16 assign an id generated at runtime, distinct from other
            // generateViewId results, so the view can later be referenced by id. The remaining
            // cases leave the view without an id.
            0 -> return LinearLayout(this.context).apply {
                this.id = View.generateViewId()
                this.orientation = LinearLayout.HORIZONTAL
                this.gravity = 15
            }
            1 -> return LinearLayout(this.context).apply {
                this.id = View.generateViewId()
                orientation = LinearLayout.VERTICAL
            }
            2 -> return LinearLayout(this.context).apply {
                this.orientation = LinearLayout.VERTICAL
            }
            3 -> return LinearLayout(this.context).apply {
                this.orientation = LinearLayout.VERTICAL
                this.gravity = Gravity.CENTER
            }
            // SRC_IN keeps the drawable's shape and alpha but replaces its colour, so the basket
            // icon renders solid black.
            4 -> return AppCompatImageView(this.context, null).apply {
                this.setImageResource(R.drawable.st_basket)
                this.scaleType = ImageView.ScaleType.FIT_XY
                setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
            }
            // Wraps to between one and three lines and cuts any overflow with a trailing ellipsis.
            // With horizontal scrolling off, long text wraps instead of running along a single
            // line.
            5 -> return AppCompatTextView(this.context, null).apply {
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 3
                minLines = 1
                includeFontPadding = false
                setHorizontallyScrolling(false)
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#212121"))
                textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                breakStrategy = 0 // Layout.BREAK_STRATEGY_SIMPLE
            }
            6 -> return LinearLayout(this.context).apply {
                this.orientation = LinearLayout.VERTICAL
            }
            7 -> return LinearLayout(this.context).apply {
                this.orientation = LinearLayout.VERTICAL
                this.gravity = Gravity.CENTER
            }
            8 -> return AppCompatTextView(this.context, null).apply {
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 3
                minLines = 1
                includeFontPadding = false
                setHorizontallyScrolling(false)
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#212121"))
                textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                breakStrategy = 0 // Layout.BREAK_STRATEGY_SIMPLE
            }
            // Resolves the data-store file named configuration-parameters under the app's files
            // directory and converts its absolute path string into an okio Path without
            // normalizing it.
            9 -> return this.context.dataStoreFile("configuration-parameters").absolutePath.toPath(false)
            // Setting the elevation to zero makes the card flat, with no shadow.
            10 -> return STRCardView(this.context, null as AttributeSet?).apply {
                cardElevation = 0f
            }
            11 -> return View(this.context)
            12 -> return ImageView(this.context).apply {
                this.scaleType = ImageView.ScaleType.FIT_XY
            }
            13 -> return LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                id = View.generateViewId()
            }
            14 -> return AppCompatTextView(context, null).apply {
                id = View.generateViewId()
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                includeFontPadding = false
                gravity = 15
                setLineSpacing(0f, 0f)
                // OR-ing keeps any flags already set on the paint and adds strike-through, so this
                // single-line text is always drawn crossed out.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                setHorizontallyScrolling(false)
            }
            15 -> return AppCompatTextView(context, null).apply {
                id = View.generateViewId()
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                gravity = 15
                includeFontPadding = false
                setHorizontallyScrolling(false)
            }
            16 -> return LinearLayout(context).apply {
                id = View.generateViewId()
                gravity = Gravity.CENTER
            }
            17 -> return AppCompatImageView(context, null).apply {
                scaleType = ImageView.ScaleType.FIT_XY
            }
            18 -> return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            19 -> return AppCompatTextView(context, null).apply {
                gravity = Gravity.START
                setTextColor(Color.parseColor("#212121"))
                includeFontPadding = false
                setHorizontallyScrolling(false)
            }
            20 -> return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.END
            }
            21 -> return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            // Starts hidden and takes no layout space until something sets it visible.
            22 -> return LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                visibility = View.GONE
            }
            23 -> return AppCompatImageView(context, null).apply {
                setImageResource(R.drawable.st_round_error)
                scaleType = ImageView.ScaleType.FIT_XY
            }
            // Similar to case 5, but start-aligned and with no minimum line count.
            24 -> return AppCompatTextView(context, null).apply {
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 3
                includeFontPadding = false
                setHorizontallyScrolling(false)
                gravity = Gravity.START
                setTextColor(Color.parseColor("#212121"))
                textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                breakStrategy = 0 // Layout.BREAK_STRATEGY_SIMPLE
            }
            25 -> return StoryListView(
                context
            )
            26 -> return NestedScrollView(
                context, null
            )
            27 -> return FrameLayout(context).apply {
                setBackgroundColor(Color.parseColor("#EEEEEE"))
            }
            // Case 28 and any unlisted number, including negative ones, produce the same empty
            // FrameLayout, so an unknown type number yields a plain container instead of throwing.
            28 -> return FrameLayout(context)
            else -> return FrameLayout(context)
        }
    }
}
