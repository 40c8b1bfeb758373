/*
 * Builds a ProductDescriptionBinding from an inflated root view by looking up each child view by
 * ID and casting it to its widget type. The lookups run in a fixed order and stop at the first
 * missing ID with a NullPointerException naming that resource, so the layout must contain every
 * listed ID. The root itself must be an LcwConstraintLayout, and the found views reach the
 * binding's constructor by position.
 */
package app.productdescription

import android.view.View
import app.binding2.ProductDescriptionBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R.id as ViewIds

/**
 * Written as a function object so it can be passed wherever a View-to-binding mapper is expected.
 */
internal object ProductDescriptionBindingFunction : (View) -> ProductDescriptionBinding {
    override fun invoke(p1: View): ProductDescriptionBinding {
        // findViewById searches p1 and its descendants; the elvis turns a null result into an
        // error whose message resolves the numeric ID to its resource name, so a missing
        // clMaintenanceInformation is reported by name rather than as a raw integer.
        val clMaintenanceInformation = p1.findViewById<LcwConstraintLayout>(ViewIds.clMaintenanceInformation) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.clMaintenanceInformation)))
        val clProductContentFeature = p1.findViewById<LcwConstraintLayout>(ViewIds.clProductContentFeature) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.clProductContentFeature)))
        val clProductDescription = p1.findViewById<LcwConstraintLayout>(ViewIds.clProductDescription) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.clProductDescription)))
        // The generic type is a cast, not a filter: if a view with this ID exists but has a
        // different class, the assignment fails with a ClassCastException instead.
        val headerComponentView = p1.findViewById<HeaderComponentView>(ViewIds.headerComponentView) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.headerComponentView)))
        val nvProductDesc = p1.findViewById<LcwNestedScrollView>(ViewIds.nvProductDesc) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.nvProductDesc)))
        // An empty RecyclerView still passes the lookup; only an absent ID fails.
        val rvSubProperties = p1.findViewById<LcwRecyclerView>(ViewIds.rvSubProperties) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.rvSubProperties)))
        val rvWashClothes = p1.findViewById<LcwRecyclerView>(ViewIds.rvWashClothes) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.rvWashClothes)))
        // The text views from here on follow the same required-lookup rule; reordering them
        // changes only which missing ID is reported first.
        val tvFabricContent = p1.findViewById<LcwTextView>(ViewIds.tvFabricContent) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.tvFabricContent)))
        val tvFabricGuide = p1.findViewById<LcwTextView>(ViewIds.tvFabricGuide) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.tvFabricGuide)))
        val tvLegacyValue = p1.findViewById<LcwTextView>(ViewIds.tvLegacyValue) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.tvLegacyValue)))
        val tvMaintenanceInformation = p1.findViewById<LcwTextView>(ViewIds.tvMaintenanceInformation) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.tvMaintenanceInformation)))
        val tvMannequinInfoDesc = p1.findViewById<LcwTextView>(ViewIds.tvMannequinInfoDesc) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.tvMannequinInfoDesc)))
        val tvMannequinPlusInfoDesc = p1.findViewById<LcwTextView>(ViewIds.tvMannequinPlusInfoDesc) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.tvMannequinPlusInfoDesc)))
        val tvMannequinPlusInfoLegacySize = p1.findViewById<LcwTextView>(ViewIds.tvMannequinPlusInfoLegacySize) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.tvMannequinPlusInfoLegacySize)))
        val tvModelCode = p1.findViewById<LcwTextView>(ViewIds.tvModelCode) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.tvModelCode)))
        val tvProductCodeText = p1.findViewById<LcwTextView>(ViewIds.tvProductCodeText) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.tvProductCodeText)))
        val tvProductContentFeatureTitle = p1.findViewById<LcwTextView>(ViewIds.tvProductContentFeatureTitle) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.tvProductContentFeatureTitle)))
        val tvProductDescription = p1.findViewById<LcwTextView>(ViewIds.tvProductDescription) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.tvProductDescription)))
        val tvWashClothesTitle = p1.findViewById<LcwTextView>(ViewIds.tvWashClothesTitle) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(ViewIds.tvWashClothesTitle)))
        // Cast after all lookups, so a missing child is reported before a wrong root type; a root
        // of any other class throws ClassCastException.
        val rootView = p1 as LcwConstraintLayout
        // Arguments are positional, so their order must match the constructor's parameters;
        // swapping two views of the same type would compile but bind the wrong widget.
        return ProductDescriptionBinding(rootView, clMaintenanceInformation, headerComponentView, rvSubProperties, rvWashClothes, tvFabricContent, tvFabricGuide, tvLegacyValue, tvMaintenanceInformation, tvMannequinInfoDesc, tvMannequinPlusInfoDesc, tvMannequinPlusInfoLegacySize, tvModelCode, tvProductCodeText, tvProductContentFeatureTitle, tvProductDescription, tvWashClothesTitle)
    }
}
