/*
 * Builds one UI view or app service per call, chosen by the index given at construction. Because
 * it is a Function0, it can serve directly as the initializer for Kotlin's lazy, as
 * InteractiveStateManager does for its result stores. Each invoke constructs a fresh object, so
 * any sharing comes only from the caller caching it. The result is typed Any, so every caller must
 * cast it to the type its index builds, and a wrong cast fails at runtime. Indexes outside 0 to
 * 28, including negative ones, fall to the else branch.
 */
package app.interactive

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Build
import android.renderscript.RenderScript
import android.text.Layout
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView

import com.belrator.android.R

import app.prefs.AbSetStore
import app.prefs.LoadCompletedEvent
import app.prefs.OnScreenEvent
import app.prefs.PreferenceStore
import app.prefs.SeenState
import app.prefs.TutorialEvent
import app.network2.ApiClient
import app.reels.ReelsTutorialView
import app.resources.ConfiguredStringProvider

internal class ComponentFactory(
    private val context: Context,
    private val index: Int
) : Function0<Any> {

    /**
     * None of the views built here get layout params, so whoever adds them to a parent must supply
     * those.
     */
    override fun invoke(): Any {
        when (index) {
            // The store-backed objects are each bound to a fixed name. Indexes 0 and 1 back the
            // poll and quiz results that InteractiveStateManager reads by condition name.
            0 -> return PreferenceStore(context, "stryly-poll-results")
            1 -> return PreferenceStore(context, "stryly-quiz-results")
            2 -> return RenderScript.create(context)
            3 -> return AbSetStore(context, "stryly-ab-sets")
            // The header string embeds the device's Android release, read when the client is
            // constructed.
            4 -> return ApiClient(
                context,
                "Peltedor/4.17.0 (Linux;Android ${Build.VERSION.RELEASE}) Player/2.18.1"
            )
            // This case returns a Boolean rather than an object. It is true only on API 28 or
            // newer, when the context is an Activity whose decor view currently has root insets
            // that report a display cutout. A non-Activity context, a view not yet attached (null
            // insets) or an older API all give false.
            5 -> return if (Build.VERSION.SDK_INT >= 28) {
                (context as? Activity)?.window?.decorView?.rootWindowInsets?.displayCutout != null
            } else false
            6 -> return ReelsTutorialView(context)
            7 -> return TutorialEvent(context, "stryly-tutorial-event")
            8 -> return View(context)
            // Generated ids are unique among generated ones and never clash with resource ids, so
            // other views can refer to these views by id.
            9 -> return FrameLayout(context).apply { id = View.generateViewId() }
            10 -> return ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            11 -> return LinearLayout(context).apply {
                id = View.generateViewId()
                gravity = Gravity.CENTER
                orientation = LinearLayout.HORIZONTAL
            }
            // Single-line, end-ellipsized text. The strike-through flag is OR-ed into the existing
            // paint flags, so the other flags are kept.
            12 -> return AppCompatTextView(context, null).apply {
                id = View.generateViewId()
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                includeFontPadding = false
                setLineSpacing(0f, 0f)
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                setTextColor(Color.parseColor("#757575"))
                setHorizontallyScrolling(false)
            }
            13 -> return LinearLayout(context).apply {
                id = View.generateViewId()
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_VERTICAL
            }
            // Indexes 14, 15 and 16 share the single-line, ellipsized setup. Indexes 15 and 16
            // also align text to the view start, and 16 differs from 15 only in text colour.
            14 -> return AppCompatTextView(context, null).apply {
                id = View.generateViewId()
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                includeFontPadding = false
                setTextColor(Color.parseColor("#212121"))
                setHorizontallyScrolling(false)
            }
            15 -> return AppCompatTextView(context, null).apply {
                id = View.generateViewId()
                ellipsize = TextUtils.TruncateAt.END
                isSingleLine = true
                includeFontPadding = false
                setHorizontallyScrolling(false)
                setTextColor(Color.parseColor("#212121"))
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
            16 -> return AppCompatTextView(context, null).apply {
                id = View.generateViewId()
                ellipsize = TextUtils.TruncateAt.END
                isSingleLine = true
                includeFontPadding = false
                setTextColor(Color.parseColor("#616161"))
                setHorizontallyScrolling(false)
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
            17 -> return LoadCompletedEvent(context, "stryly-load-completed-event")
            18 -> return ConfiguredStringProvider(context)
            19 -> return OnScreenEvent(context, "stryly-on-screen-event")
            20 -> return SeenState(context, "stryly-seen-state")
            21 -> return LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            22 -> return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.END
            }
            23 -> return FrameLayout(context).apply {
                setBackgroundColor(Color.parseColor("#EEEEEE"))
            }
            24 -> return LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                // Starts GONE, so it takes no space until a caller makes it visible.
                visibility = View.GONE
            }
            25 -> return AppCompatImageView(context, null).apply {
                setImageResource(R.drawable.st_round_error)
                // FIT_XY stretches the error drawable to the view's bounds without keeping its
                // aspect ratio.
                scaleType = ImageView.ScaleType.FIT_XY
            }
            26 -> return AppCompatTextView(context, null).apply {
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 3
                includeFontPadding = false
                setHorizontallyScrolling(false)
                gravity = Gravity.START
                setTextColor(Color.parseColor("#212121"))
                // Text wraps to at most three lines and then ellipsizes. TEXT_ALIGNMENT_GRAVITY
                // makes the START gravity above decide the alignment.
                textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
            }
            27 -> return NestedScrollView(context, null)
            28 -> return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            else -> return AppCompatImageView(context, null).apply {
                // Fallback for every other index: the arrow drawable, stretched, with a white
                // tint. SRC_IN keeps the drawable's alpha shape and replaces its colours.
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.st_right_arrow_icon)
                setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
