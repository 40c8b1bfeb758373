package com.lcw.widget

import android.app.Activity
import android.graphics.Paint
import android.widget.FrameLayout
import android.widget.TextView
import app.decoration.AccessibilityType
import com.belrator.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import views.ViewLookup

/** The lcw widgets read their layout attributes by index; the wrong index shows the wrong look. */
@RunWith(RobolectricTestRunner::class)
class WidgetAttributesTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun textViewAppliesUnderlineStrikeThroughAndAccessibilityFromItsAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.lcwUnderLine, "true")
            .addAttribute(R.attr.lcwStrikeThruLine, "true")
            .addAttribute(R.attr.lcwAccessibilityType, "button")
            .build()

        val view = LcwTextView(activity, attrs)

        assertTrue(view.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        assertTrue(view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(AccessibilityType.Button, view.accessibilityType)
    }

    @Test
    fun layoutAnnouncesHeadingsAndUnknownTypesFallBackToNone() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.lcwAccessibilityType, "heading").build()
        val layout = LcwConstraintLayout(activity, attrs)

        assertEquals(" başlık", layout.contentDescription.toString())
        assertEquals(AccessibilityType.None, AccessibilityType.findById(42))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun materialButtonTakesTheTextSizeItsLayoutSets() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.textSize, "20sp").build()
        val density = activity.resources.displayMetrics.scaledDensity

        assertEquals(20 * density, LcwMaterialButton(activity, attrs).textSize, 0.5f)
        assertEquals(16 * density, LcwMaterialButton(activity, null).textSize, 0.5f)
    }

    @Test
    fun viewLookupFindsNestedChildrenButNeitherTheRootNorMissingIds() {
        val root = FrameLayout(activity).apply { id = 1 }
        val group = FrameLayout(activity)
        val text = TextView(activity).apply { id = 2 }
        group.addView(text)
        root.addView(group)

        assertSame(text, ViewLookup.findChildViewById(2, root))
        assertNull(ViewLookup.findChildViewById(1, root))
        assertNull(ViewLookup.findChildViewById(3, root))
    }
}
