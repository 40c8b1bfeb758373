/*
 * Turns an inflated evaluation-camera layout root into a FragmentEvaluationCameraBinding. It looks
 * up each required child view by resource ID and passes the root, plus the looked-up views it
 * selects, to the binding's constructor. The class is a Kotlin function reference shaped (View) ->
 * binding, so the shared companion instance can go wherever a View-to-binding function is
 * expected. Lookups run one after another and stop at the first absent ID with a
 * NullPointerException naming that resource. A view that is present but of the wrong class fails
 * its cast instead.
 */
package app.camera

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.Guideline
import app.view.binding.FragmentEvaluationCameraBinding
import com.google.android.material.appbar.AppBarLayout
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import kotlin.jvm.internal.FunctionReferenceImpl
import views.ViewLookup

/**
 * Extends the Kotlin runtime's function-reference base, so the object carries the callable's
 * arity, owning class, name, JVM signature and flags. It also implements Function1, so callers can
 * simply invoke it with a View. The companion instance supplies these constructor values.
 */
class EvaluationCameraBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {

    /**
     * Builds the binding from the root view it receives. Each child is fetched with
     * ViewLookup.findChildViewById and cast with a nullable as. An absent view yields null and
     * falls into the elvis branch, while a present view of another class throws ClassCastException
     * at once. The lookups run in the order written, so when several IDs are missing only the
     * first one, counting from bottomBar, is reported. The return type narrows Function1's Any? to
     * the concrete binding class.
     */
    override fun invoke(value: View): FragmentEvaluationCameraBinding {
        val bottomBar = (ViewLookup.findChildViewById(R.id.bottomBar, value) as LcwConstraintLayout?
            ?: run {
                // Resolving the name turns the bare integer ID into Android's package:type/entry
                // resource name, one ending in id/bottomBar here, so the failure message points at
                // the layout element that is missing.
                val idName = value.resources.getResourceName(R.id.bottomBar)
                // Throwing here aborts the whole bind: no partial binding is returned and none of
                // the later IDs are checked.
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val bottomBar2 = (ViewLookup.findChildViewById(R.id.bottomBar2, value) as LcwConstraintLayout?
            ?: run {
                val idName = value.resources.getResourceName(R.id.bottomBar2)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val cameraIcon = (ViewLookup.findChildViewById(R.id.cameraIcon, value) as LcwImageView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.cameraIcon)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val capturedImage = (ViewLookup.findChildViewById(R.id.capturedImage, value) as AppCompatImageView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.capturedImage)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val changeImageButton = (ViewLookup.findChildViewById(R.id.changeImageButton, value) as LcwConstraintLayout?
            ?: run {
                val idName = value.resources.getResourceName(R.id.changeImageButton)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val clCorner = (ViewLookup.findChildViewById(R.id.clCorner, value) as LcwConstraintLayout?
            ?: run {
                val idName = value.resources.getResourceName(R.id.clCorner)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val flashIcon = (ViewLookup.findChildViewById(R.id.flashIcon, value) as LcwImageView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.flashIcon)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val flashLayout = (ViewLookup.findChildViewById(R.id.flashLayout, value) as LcwConstraintLayout?
            ?: run {
                val idName = value.resources.getResourceName(R.id.flashLayout)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val flashText = (ViewLookup.findChildViewById(R.id.flashText, value) as LcwTextView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.flashText)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val flipCameraIcon = (ViewLookup.findChildViewById(R.id.flipCameraIcon, value) as LcwImageView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.flipCameraIcon)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val flipLayout = (ViewLookup.findChildViewById(R.id.flipLayout, value) as LcwConstraintLayout?
            ?: run {
                val idName = value.resources.getResourceName(R.id.flipLayout)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val galleryIcon = (ViewLookup.findChildViewById(R.id.galleryIcon, value) as LcwImageView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.galleryIcon)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val galleryLayout = (ViewLookup.findChildViewById(R.id.galleryLayout, value) as LcwConstraintLayout?
            ?: run {
                val idName = value.resources.getResourceName(R.id.galleryLayout)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        // Guideline is a ConstraintLayout helper rather than a visible widget, so the cast targets
        // Guideline. The lookup still fails if the layout declares the guideline under a different
        // ID.
        val guideline = (ViewLookup.findChildViewById(R.id.guideline, value) as Guideline?
            ?: run {
                val idName = value.resources.getResourceName(R.id.guideline)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val imageLayout = (ViewLookup.findChildViewById(R.id.imageLayout, value) as LcwConstraintLayout?
            ?: run {
                val idName = value.resources.getResourceName(R.id.imageLayout)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val ivClose = (ViewLookup.findChildViewById(R.id.ivClose, value) as LcwImageView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.ivClose)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val ivLeftBottomCorner = (ViewLookup.findChildViewById(R.id.ivLeftBottomCorner, value) as LcwImageView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.ivLeftBottomCorner)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val ivLeftTopCorner = (ViewLookup.findChildViewById(R.id.ivLeftTopCorner, value) as LcwImageView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.ivLeftTopCorner)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val ivRightBottomCorner = (ViewLookup.findChildViewById(R.id.ivRightBottomCorner, value) as LcwImageView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.ivRightBottomCorner)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val ivRightTopCorner = (ViewLookup.findChildViewById(R.id.ivRightTopCorner, value) as LcwImageView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.ivRightTopCorner)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        // The camera preview surface must be a CameraX PreviewView. Any other View class under
        // this ID ends in ClassCastException rather than the missing-view error.
        val previewView = (ViewLookup.findChildViewById(R.id.previewView, value) as PreviewView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.previewView)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        // takePhotoIcon is expected as an AppCompatImageButton, unlike the other icons, which are
        // cast to LcwImageView.
        val takePhotoIcon = (ViewLookup.findChildViewById(R.id.takePhotoIcon, value) as AppCompatImageButton?
            ?: run {
                val idName = value.resources.getResourceName(R.id.takePhotoIcon)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val toolbarTitle = (ViewLookup.findChildViewById(R.id.toolbarTitle, value) as LcwTextView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.toolbarTitle)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        // This ID is spelled in snake case, toolbar_top, while the local name is camel case. The
        // generated R field must keep that exact spelling for the reference to compile.
        val toolbarTop = (ViewLookup.findChildViewById(R.id.toolbar_top, value) as AppBarLayout?
            ?: run {
                val idName = value.resources.getResourceName(R.id.toolbar_top)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val tvApplyPhoto = (ViewLookup.findChildViewById(R.id.tvApplyPhoto, value) as LcwTextView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.tvApplyPhoto)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val tvFlip = (ViewLookup.findChildViewById(R.id.tvFlip, value) as LcwTextView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.tvFlip)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val tvGallery = (ViewLookup.findChildViewById(R.id.tvGallery, value) as LcwTextView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.tvGallery)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        val tvNewPhoto = (ViewLookup.findChildViewById(R.id.tvNewPhoto, value) as LcwTextView?
            ?: run {
                val idName = value.resources.getResourceName(R.id.tvNewPhoto)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        // useButton is the last lookup. Reaching the constructor below means every listed ID
        // resolved to a view of its expected class.
        val useButton = (ViewLookup.findChildViewById(R.id.useButton, value) as LcwConstraintLayout?
            ?: run {
                val idName = value.resources.getResourceName(R.id.useButton)
                throw NullPointerException("Missing required view with ID: ".plus(idName))
            })
        // The root itself is cast to LcwConstraintLayout only here, after all child lookups, so a
        // wrong root type surfaces as ClassCastException even when every child exists. The
        // arguments are positional, so their order must match the binding's parameter order: the
        // root first, then bottomBar through useButton as written.
        return FragmentEvaluationCameraBinding(
            value as LcwConstraintLayout, bottomBar, bottomBar2, capturedImage, changeImageButton,
            flashLayout, flashText, flipLayout, galleryIcon, ivClose, previewView, takePhotoIcon,
            toolbarTitle, tvApplyPhoto, tvFlip, tvGallery, tvNewPhoto, useButton
        )
    }

    /**
     * Holds the single reference object used for binding. It stores only metadata, and each invoke
     * call performs a fresh set of lookups on the view it is given.
     */
    companion object {
        /**
         * JvmField exposes binder as a plain static field of the outer class, so Java code reads
         * EvaluationCameraBinder.binder without a Companion accessor. Arity 1 matches invoke's
         * single View parameter.
         */
        @JvmField
        val binder = EvaluationCameraBinder(
            1,
            FragmentEvaluationCameraBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lcw/feature/checkout/presentation/databinding/FragmentEvaluationCameraBinding;",
            0
        )
    }
}
