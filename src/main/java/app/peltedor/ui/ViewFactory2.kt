/*
 * Builds one object per kind when invoked. Most kinds return a freshly configured view, and a few
 * return SharedPreferences, a PreferenceStore or an ApiClient. Each view branch creates a new view
 * on every call. The return type is Any, so the caller must cast to the type its kind produces.
 * Any kind not listed falls through to the PreferenceStore branch instead of failing.
 */
package app.peltedor.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.net.FontTextView
import app.net.StoryTextView
import app.network2.ApiClient
import app.prefs.PreferenceStore
import com.fentavio.peltedor.util.ui.STRCardView
import com.belrator.android.R
import kotlin.jvm.internal.Lambda

internal class ViewFactory2(private val context: Context, private val kind: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val relativeLayout = RelativeLayout(context)
                // Turning off clipping of both children and padding lets child views draw outside
                // this layout's bounds and padding area.
                relativeLayout.setClipChildren(false)
                relativeLayout.setClipToPadding(false)
                // Color int 0 is fully transparent, so whatever lies behind the layout shows
                // through.
                relativeLayout.setBackgroundColor(0)
                relativeLayout.setLayoutDirection(0)
                return relativeLayout
            }

            1 -> {
                // The AttributeSet is null, so no XML attributes apply and all styling comes from
                // the setters below.
                val button = AppCompatButton(context, null)
                button.setAllCaps(false)
                button.setSingleLine(true)
                button.setGravity(Gravity.CENTER)
                button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                // Single line plus END ellipsize cuts a long label off with a trailing ellipsis
                // instead of wrapping it.
                button.setEllipsize(TextUtils.TruncateAt.END)
                button.setImportantForAccessibility(2)
                button.setContentDescription(null)
                button.setElevation(0.0f)
                return button
            }

            2 -> {
                val imageView = ImageView(context)
                imageView.setAdjustViewBounds(true)
                imageView.setImageResource(R.drawable.st_swipe_up_single_arrow_up)
                return imageView
            }

            3 -> {
                val linearLayout = LinearLayout(context)
                linearLayout.setClickable(false)
                linearLayout.setOrientation(LinearLayout.VERTICAL)
                return linearLayout
            }

            4 -> {
                // getSharedPreferences returns the same cached instance for a given name within a
                // process, so repeated calls share one store.
                return context.getSharedPreferences("stryly-emoji-selections", 0)
            }

            5 -> {
                val progressBar = LinearLayout(context)
                progressBar.setOrientation(LinearLayout.HORIZONTAL)
                // Unlike the kind 3 layout, this one is clickable, so it consumes taps that reach
                // it instead of passing them on.
                progressBar.setClickable(true)
                progressBar.setClipChildren(false)
                progressBar.setClipToPadding(false)
                return progressBar
            }

            6 -> {
                val view = View(context)
                view.setClickable(false)
                return view
            }

            7 -> {
                val view: View = FrameLayout(context)
                view.setClickable(false)
                return view
            }

            8 -> {
                val fontTextView = FontTextView(context)
                fontTextView.setTextIsSelectable(false)
                fontTextView.setBreakStrategy(0)
                fontTextView.setHyphenationFrequency(0)
                fontTextView.setClickable(false)
                fontTextView.setBackgroundColor(Color.TRANSPARENT)
                // A zero radius removes any shadow layer, and zero padding lets the text touch the
                // view edges.
                fontTextView.setShadowLayer(0.0f, 0.0f, 0.0f, 0)
                fontTextView.setPadding(0, 0, 0, 0)
                return fontTextView
            }

            9 -> {
                val imageView2 = ImageView(context)
                imageView2.setEnabled(false)
                // FIT_CENTER keeps the aspect ratio and scales the whole image to fit inside the
                // bounds.
                imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER)
                return imageView2
            }

            10 -> {
                // The device's Android release string is read at call time and spliced into the
                // agent string handed to ApiClient.
                val str = "Peltedor/4.17.0 (Linux;Android " + Build.VERSION.RELEASE + ") Player/2.18.1"
                return ApiClient(context, str)
            }

            11 -> {
                return RelativeLayout(context)
            }

            12 -> {
                // Uses the same name string as the PreferenceStore built in the else branch.
                return context.getSharedPreferences("stryly-image-quiz-results", 0)
            }

            13 -> {
                return LinearLayout(context)
            }

            14 -> {
                val textView2 = AppCompatTextView(context, null)
                // Text shows on at most two centered lines and is cut off with an ellipsis beyond
                // that.
                textView2.setMaxLines(2)
                textView2.setEllipsize(TextUtils.TruncateAt.END)
                textView2.setGravity(Gravity.CENTER)
                textView2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                textView2.setIncludeFontPadding(false)
                // An extra spacing of 0 with a multiplier of 1 is the default spacing, set
                // explicitly here.
                textView2.setLineSpacing(0.0f, 1.0f)
                textView2.setImportantForAccessibility(2)
                return textView2
            }

            15 -> {
                return RelativeLayout(context)
            }

            16 -> {
                val cardView = STRCardView(context, null)
                cardView.setCardElevation(0.0f)
                cardView.setCardBackgroundColor(0)
                cardView.setClickable(false)
                return cardView
            }

            17 -> {
                val imageView2: View = AppCompatImageView(context, null)
                imageView2.setClickable(false)
                return imageView2
            }

            18 -> {
                val button2 = AppCompatButton(context, null)
                // generateViewId supplies a runtime id that does not collide with ids from
                // resources.
                button2.setId(View.generateViewId())
                button2.setAllCaps(false)
                button2.setClickable(false)
                // A null state-list animator removes any state-driven animation, such as a change
                // in elevation when pressed.
                button2.setStateListAnimator(null)
                button2.setEllipsize(TextUtils.TruncateAt.END)
                button2.setSingleLine(true)
                // With TEXT_ALIGNMENT_GRAVITY, the gravity that the caller sets decides where the
                // text sits.
                button2.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY)
                return button2
            }

            19 -> {
                return View(context)
            }

            20 -> {
                val imageView: ImageView = AppCompatImageView(context, null)
                // CENTER_CROP fills the bounds while keeping the aspect ratio, cropping whatever
                // overflows.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                return imageView
            }

            21 -> {
                val textView = AppCompatTextView(context, null)
                textView.setId(View.generateViewId())
                textView.setSingleLine(true)
                textView.setEllipsize(TextUtils.TruncateAt.END)
                textView.setIncludeFontPadding(false)
                // Gravity.END follows layout direction rather than a fixed right edge.
                textView.setGravity(Gravity.END)
                textView.setLineSpacing(0.0f, 0.0f)
                // ORing in the flag keeps the existing paint flags and draws a line through the
                // text.
                textView.setPaintFlags(textView.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                textView.setHorizontallyScrolling(false)
                return textView
            }

            22 -> {
                val statusLayout = LinearLayout(context)
                statusLayout.setId(View.generateViewId())
                statusLayout.setOrientation(LinearLayout.VERTICAL)
                statusLayout.setGravity(Gravity.END)
                // setGravity(END) sets the horizontal placement. setVerticalGravity then replaces
                // only the vertical bits, so children end up end-aligned and vertically centered.
                statusLayout.setVerticalGravity(Gravity.CENTER_VERTICAL)
                return statusLayout
            }

            23 -> {
                val valuesCountTextView = AppCompatTextView(context, null)
                valuesCountTextView.setId(View.generateViewId())
                valuesCountTextView.setSingleLine(true)
                valuesCountTextView.setEllipsize(TextUtils.TruncateAt.END)
                valuesCountTextView.setGravity(Gravity.END)
                valuesCountTextView.setIncludeFontPadding(false)
                valuesCountTextView.setHorizontallyScrolling(false)
                return valuesCountTextView
            }

            24 -> {
                val valueTextView = AppCompatTextView(context, null)
                valueTextView.setId(View.generateViewId())
                valueTextView.setEllipsize(TextUtils.TruncateAt.END)
                valueTextView.setMaxLines(2)
                // With a minimum of 1 and a maximum of 2 lines, the view keeps one line of height
                // even when empty and wraps to two lines before ellipsizing.
                valueTextView.setMinLines(1)
                valueTextView.setIncludeFontPadding(false)
                valueTextView.setHorizontallyScrolling(false)
                // VIEW_START aligns text to the start edge of the view's own layout direction.
                valueTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
                valueTextView.setBreakStrategy(0)
                return valueTextView
            }

            25 -> {
                val progressBarLayout = LinearLayout(context)
                progressBarLayout.setId(View.generateViewId())
                progressBarLayout.setGravity(Gravity.CENTER)
                return progressBarLayout
            }

            26 -> {
                val imageView3: ImageView = AppCompatImageView(context, null)
                // FIT_XY stretches the image to the bounds separately on each axis, so its aspect
                // ratio can change.
                imageView3.setScaleType(ImageView.ScaleType.FIT_XY)
                return imageView3
            }

            27 -> {
                return StoryTextView(context)
            }

            28 -> {
                return AppCompatTextView(context, null)
            }

            else -> {
                // Any kind outside 0 to 28, including negative values, gets a new PreferenceStore.
                return PreferenceStore(context, "stryly-image-quiz-results")
            }
        }
    }
}
