/*
 * Shows a configurable popup driven by SpannablePopupArgs, read from the fragment arguments in
 * onCreateView and otherwise left at defaults. onViewCreated sets visibility, texts, spans, a
 * Glide image and a Lottie animation from those args and wires four debounced click targets. The
 * positive and negative buttons run their listener, set actionInvoked and dismiss; the third
 * button and the header only dismiss. onDismiss then reads actionInvoked to decide whether to fall
 * back to a listener, so back press or a bare dismissal can still reach one.
 */
package garmerix

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.view.binding.OrderConfirmationBinding
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.text.layout.BundleExtras
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.lcw.feature.widget.spannablepopup.SpannablePopupArgs
import com.belrator.android.R
import ui.util.setDebouncedClickListener
import com.bumptech.glide.RequestManager as GlideRequestManager
import lottie.listener.LottieResultListener
import extensions.applyPartSpans

class GarmeRixDialogFragment : DialogFragment() {

  private lateinit var binding: OrderConfirmationBinding
  /**
   * Defaults apply when no arguments are passed or they hold no SpannablePopupArgs.
   */
  @JvmField var popupArgs: SpannablePopupArgs = SpannablePopupArgs()
  var positiveClickListener: (() -> Unit)? = null
  var negativeClickListener: (() -> Unit)? = null
  /**
   * True once a button listener has run or when dismissHandled is set; it suppresses the fallback
   * in onDismiss.
   */
  private var actionInvoked: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Popup_Dialog)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Registered with this fragment as lifecycle owner, so the callback is removed when the
    // fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(
      this,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          dismiss()
        }
      }
    )
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    arguments?.let { args ->
      val dialogArgs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // This branch casts without checking, so a value of another type throws, while the older
        // branch's safe cast yields null and keeps the defaults.
        BundleExtras.getGarmeRixArgs(args) as SpannablePopupArgs?
      } else {
        args.getParcelable<Parcelable>("POPUP_DIALOG_ARGS") as? SpannablePopupArgs
      }
      dialogArgs?.let {
        popupArgs = it
      }
    }
    // Only turns cancellation off; when the flag is false, the dialog's own cancel settings stay
    // as they were.
    if (popupArgs.disableOutsideClick) {
      dialog?.setCanceledOnTouchOutside(false)
      dialog?.setCancelable(false)
    }
    val root = inflater.inflate(R.layout.dialog_spannable_popup, container, false)
    binding = OrderConfirmationBinding.bind(root)
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The binding's fields are cast to the widget types they are used as here; a layout with other
    // types would throw ClassCastException.
    binding.apply {
      (dividerView as ImageView).let { imageView ->
        (actionView as LottieAnimationView).let { lottieView ->
          lottieView.isVisible = popupArgs.topImageType != null
          headerView.isVisible = popupArgs.isCloseButtonVisible
          if (popupArgs.topImageType != null) {
            lottieView.setFailureListener(
              LottieResultListener(binding, 1)
            )
            // A null imageResource falls back to 0, though this block runs only when topImageType
            // is non-null.
            lottieView.setAnimation(popupArgs.topImageType?.imageResource ?: 0)
          }
          imageView.isVisible = popupArgs.topImage != null
          popupArgs.topImage?.let {
            (Glide.with(imageView.context) as GlideRequestManager).asDrawable()
              .load(it).into(imageView)
          }
          // Keep some spacing when neither the top image nor the title is shown
          if (!imageView.isVisible && !subtitleText.isVisible) {
            spacer.visibility = View.VISIBLE
          }
          (iconView as LinearLayout).orientation = popupArgs.buttonOrientation.orientation
          // When dismissHandled is true, onDismiss never calls a listener unless a button already
          // did.
          actionInvoked = popupArgs.dismissHandled

          popupArgs.title?.let { subtitleText.applyPartSpans(it) }
          subtitleText.isVisible =
            popupArgs.title?.fullText.isNullOrBlank()
              .not()

          popupArgs.description?.let { titleText.applyPartSpans(it) }
          titleText.isVisible =
            popupArgs.description?.fullText.isNullOrBlank()
              .not()

          popupArgs.subDescription?.let { priceText.applyPartSpans(it) }
          // Description and title hide on blank text, but this one hides only on null or empty
          // text, so whitespace stays visible.
          priceText.isVisible =
            popupArgs.subDescription?.fullText.isNullOrEmpty()
              .not()

          (contentGroup as TextView).apply {
            isVisible =
              popupArgs.negativeButtonText.isNullOrEmpty()
                .not()
            text = popupArgs.negativeButtonText
            contentDescription = popupArgs.negativeButtonText
          }

          (footerGroup as TextView).apply {
            isVisible =
              popupArgs.positiveButtonText.isNullOrEmpty()
                .not()
            text = popupArgs.positiveButtonText
            contentDescription = popupArgs.positiveButtonText
          }

          (closeView as TextView).apply {
            isVisible =
              popupArgs.thirdButtonText.isNullOrEmpty()
                .not()
            text = popupArgs.thirdButtonText
            isEnabled = popupArgs.isThirdButtonEnabled
            // A disabled third button is still shown, at 35% opacity.
            alpha = if (popupArgs.isThirdButtonEnabled) 1F else 0.35F
          }

          // contentGroup shows negativeButtonText and maps to the negative action, footerGroup to
          // the positive one.
          contentGroup.apply {
            setDebouncedClickListener(600L) {
              handleNegativeClick()
            }
          }
          closeView.apply {
            setDebouncedClickListener(600L) {
              // Leaves actionInvoked untouched, so onDismiss applies its fallback; with
              // negativeButtonText null, tapping the third button ends up invoking
              // positiveClickListener.
              dismissWithoutAction()
            }
          }
          footerGroup.apply {
            setDebouncedClickListener(600L) {
              handlePositiveClick()
            }
          }
          headerView.setDebouncedClickListener(600L) {
            dismissSilently()
          }
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on each resume, after the window exists, so the popup spans the full width and wraps
    // its content height.
    dialog?.window?.setLayout(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
  }

  private fun handlePositiveClick() {
    // actionInvoked is set only when a listener exists; with no positive listener, onDismiss may
    // still call the negative listener.
    positiveClickListener?.let {
      it()
      actionInvoked = true
    }
    super.dismissAllowingStateLoss()
  }

  private fun handleNegativeClick() {
    negativeClickListener?.let {
      it()
      actionInvoked = true
    }
    super.dismissAllowingStateLoss()
  }

  private fun dismissWithoutAction() {
    super.dismissAllowingStateLoss()
  }

  private fun dismissSilently() {
    super.dismissAllowingStateLoss()
  }

  /**
   * Routing dismiss through dismissAllowingStateLoss means back press and the link path also avoid
   * the state-loss exception after onSaveInstanceState.
   */
  override fun dismiss() {
    super.dismissAllowingStateLoss()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Without a button action, dismissing falls back to the positive callback
    // when there is no negative button, otherwise to the negative one
    if (!actionInvoked) {
      // Example: negativeButtonText "Cancel" and a back press give negativeClickListener; with
      // negativeButtonText null, positiveClickListener runs instead.
      if (popupArgs.negativeButtonText == null) {
        positiveClickListener?.invoke()
      } else {
        negativeClickListener?.invoke()
      }
    }
  }
}
