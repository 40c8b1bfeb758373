/*
 * Shows a popup dialog whose texts, images, buttons and layout come from a PopupDialogArgs, and
 * reports the outcome through optional callbacks. onCreate sets the style, onCreateView loads the
 * args from the arguments bundle and inflates the layout, and onViewCreated binds the views and
 * wires the clicks. Each button handler runs its callback, marks callbackInvoked and dismisses.
 * onDismiss then runs onDismissCallback and, if no handler marked a click, falls back to the
 * dismiss or positive callback. Every dismissal path in this class goes through
 * dismissAllowingStateLoss.
 */
package lottie.listener

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import app.image6.loadImage
import app.text.layout.BundleExtras
import app.text.spans.SpanUtils
import app.util8.fromHtml
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.lcw.feature.widget.PopupDialogArgs
import com.belrator.android.R
import ui.util.setDebouncedClickListener
import viewbinding.PopupDialogBinding

class PopupDialogFragment : DialogFragment() {
    private lateinit var binding: PopupDialogBinding
    /**
     * onCreateView replaces this when the arguments bundle holds a PopupDialogArgs, so a value
     * assigned directly lasts only without such a bundle.
     */
    @JvmField var args: PopupDialogArgs = PopupDialogArgs(secondaryStartImage = null)
    /**
     * Runs on every dismissal, before onDismiss picks a fallback callback.
     */
    var onDismissCallback: (() -> Unit)? = null
    var positiveCallback: (() -> Unit)? = null
    var negativeCallback: (() -> Unit)? = null
    var thirdCallback: (() -> Unit)? = null
    /**
     * Run by the close icon, and by onDismiss as the fallback when the args have no negative
     * button text.
     */
    var dismissCallback: (() -> Unit)? = null
    /**
     * Becomes true once a button handler has run a non-null callback. onViewCreated seeds it from
     * args.disableOutsideClick, so with that flag set onDismiss never runs a fallback.
     */
    private var callbackInvoked = false
    /**
     * When set, replaces the description text and forces it visible. The content description still
     * comes from args.description.
     */
    var spannableMessage: SpannableString? = null

    /** A title set on the built dialog (the saved cards screen's); overrides args.title. */
    var title: CharSequence? = null

    /**
     * The positive and negative callbacks under the names the saved cards screen sets them by. Its
     * cancel callback dismisses the dialog itself, so the tap counts as handled before it runs (else
     * that dismissal would fall back to the positive callback).
     */
    var onConfirmClick: (() -> Unit)?
        get() = positiveCallback
        set(value) { positiveCallback = value }
    var onCancelClick: (() -> Unit)?
        get() = negativeCallback
        set(value) { negativeCallback = value?.let { { callbackInvoked = true; it() } } }

    /**
     * The flag is set only if a callback exists. With no negative callback it stays false, so this
     * dismissal still reaches the fallback in onDismiss.
     */
    private fun invokeNegativeAndDismiss() {
        negativeCallback?.let {
            it.invoke()
            callbackInvoked = true
        }
        super.dismissAllowingStateLoss()
    }

    private fun invokePositiveAndDismiss() {
        positiveCallback?.let {
            it.invoke()
            callbackInvoked = true
        }
        super.dismissAllowingStateLoss()
    }

    private fun invokeThirdAndDismiss() {
        thirdCallback?.let {
            it.invoke()
            callbackInvoked = true
        }
        super.dismissAllowingStateLoss()
    }

    /**
     * Tied to the close icon. If dismissCallback is null and the args have negative button text,
     * onDismiss then runs the positive callback instead.
     */
    private fun invokeDismissAndDismiss() {
        dismissCallback?.let {
            it.invoke()
            callbackInvoked = true
        }
        super.dismissAllowingStateLoss()
    }

    /**
     * Leaves callbackInvoked unchanged, so onDismiss still applies its fallback unless
     * disableOutsideClick seeded the flag.
     */
    private fun dismissWithoutCallback() {
        super.dismissAllowingStateLoss()
    }

    /** This dialog with [args] as its arguments, under the key it reads them by. */
    fun newInstance(args: PopupDialogArgs): PopupDialogFragment = apply {
        // Call this before the dialog is shown, because onCreateView reads the bundle. Below
        // Android 13 it reads it by this key; from Android 13 it goes through BundleExtras.
        arguments = Bundle().apply { putParcelable("POPUP_DIALOG_ARGS", args) }
    }

    /** Sets the positive button's callback, for a chained build of the dialog. */
    fun setPositiveButtonCallback(callback: () -> Unit): PopupDialogFragment = apply { positiveCallback = callback }

    /** Sets the negative button's callback, for a chained build of the dialog. */
    fun setNegativeButtonCallback(callback: () -> Unit): PopupDialogFragment = apply { negativeCallback = callback }

    /**
     * Routes plain dismiss calls through the state-loss path as well, so dismissing after the host
     * has saved its state does not throw.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before onCreateDialog builds the dialog, so it is set here in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Popup_Dialog)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Enabled from the start and bound to this fragment's lifecycle. The activity's back press
        // dismisses the dialog, and that dismissal passes through onDismiss like any other.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@PopupDialogFragment.dismissAllowingStateLoss()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this, callback
        )

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        arguments?.let { args ->
            val parcelableArgs: Parcelable? = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> BundleExtras.getPopupDialogArgs(args) as? Parcelable
                else -> args.getParcelable("POPUP_DIALOG_ARGS")
            }

            (parcelableArgs as? PopupDialogArgs)?.let {
                this.args = it
            }
        }
        // With a third button enabled, neither outside taps nor cancel close the dialog. Only the
        // handlers wired in onViewCreated close it.
        if (args.isThirdButtonEnabled){
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
        }
        return inflater.inflate(R.layout.fragment_popup_dialog, container, false).also { view ->
            binding =
                PopupDialogBinding.bind(view)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
        // dismissed without a handled button click: fall back to a default callback
        if (!callbackInvoked) {
            // Example: if negativeButtonText is "Cancel" and the user taps outside,
            // positiveCallback runs. With no negative text, dismissCallback runs instead.
            if (args.negativeButtonText == null) {
                dismissCallback?.invoke()
            } else {
                positiveCallback?.invoke()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Done on resume because the window exists only once the dialog is shown. The dialog takes
        // full width, and its height fits the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val positiveButton = binding.btnDialogPositive
        val lottieImageType: LottieAnimationView = binding.lottieImageType
        val thirdButton = binding.thirdButton
        val title = binding.tvDialogTitle
        val topImage = binding.ivTopImage
        val description = binding.tvDescription
        val innerRoot = binding.clInnerRoot
        val subDescriptionRoot = binding.clSubDescription
        val subDescription = binding.tvSubDescription
        val closeButton = binding.ivClose
        val imageInfo = binding.ivInfo
        val negativeButton = binding.btnDialogNegative
        val buttonContainer = binding.llButtonContainer
        val bottomDescription = binding.tvBottomDesc

        // The inner root and clImageRoot below never show together: a null image shows the inner
        // root, and any image shows the image root.
        innerRoot.visibility = when (args.image) {
            null -> View.VISIBLE
            else -> View.GONE
        }

        lottieImageType.visibility = when (args.topImageType) {
            null -> View.GONE
            else -> View.VISIBLE
        }

        closeButton.visibility = when (args.isCloseButtonVisible) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        // The failure listener is attached first, so it is in place when setAnimation starts
        // loading. A missing resource falls back to 0.
        if (args.topImageType != null) {
            lottieImageType.apply {
                setFailureListener(LottieResultListener(binding, 0))
                setAnimation(args.topImageType?.imageResource ?: 0)
            }
        }

        // title here is the TextView, which shadows the title field that is read below through
        // this.title.
        title.text = args.title
        title.visibility = when (args.title) {
            null -> View.GONE
            else -> View.VISIBLE
        }
        // overrides args.title
        this.title?.let {
            title.text = it
            title.visibility = View.VISIBLE
        }


        description.movementMethod = LinkMovementMethod.getInstance()
        // Newlines become <br> so they survive HTML rendering. For example, "Line one\nLine two"
        // shows on two lines.
        description.text = args.description?.replace("\n", "<br>")?.fromHtml()
        // Blank text hides the view even though the text was set above. The sub description and
        // the buttons hide only on null or empty text.
        description.visibility = when (args.description.isNullOrBlank()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        // Screen readers get the raw args string, not the rendered or spannable text.
        description.contentDescription = args.description

        // overrides args.description
        spannableMessage?.let {
            description.text = it
            description.visibility = View.VISIBLE
        }

        subDescriptionRoot.visibility = when (args.subDescription.isNullOrEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        subDescription.text = args.subDescription

        negativeButton.visibility = when (args.negativeButtonText.isNullOrEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        negativeButton.text = args.negativeButtonText
        negativeButton.contentDescription = args.negativeButtonText

        positiveButton.visibility = when (args.positiveButtonText.isNullOrEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        positiveButton.text = args.positiveButtonText
        positiveButton.contentDescription = args.positiveButtonText

        thirdButton.visibility = when (args.thirdButtonText.isNullOrEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        thirdButton.text = args.thirdButtonText
        // dismissHandled disables the third button and dims it to 35% opacity. The button stays
        // visible if it has text.
        thirdButton.isEnabled = args.dismissHandled.not()
        thirdButton.alpha = when (args.dismissHandled) {
            true -> 0.35f
            else -> 1f
        }


        binding.clImageRoot.visibility = when (args.image) {
            null -> View.GONE
            else -> View.VISIBLE
        }
        imageInfo.setImageResource(args.image ?: 0)


        val topImageUrl = args.topImageUrl
        val topImageRes = args.topImage
        // A URL takes precedence over a resource. Only the URL path passes the warning
        // placeholder.
        when {
            topImageUrl != null -> {
                topImage.loadImage(
                    topImageUrl, placeHolder = R.drawable.ic_pop_up_black_warning
                )
                topImage.visibility = View.VISIBLE
            }
            topImageRes != null -> {
                Glide.with(topImage.context).asDrawable().load(topImageRes)
                    .into(topImage)
                topImage.visibility = View.VISIBLE
            }
            else -> {
                topImage.visibility = View.GONE
            }
        }




        buttonContainer.orientation = args.buttonOrientation.orientation

        bottomDescription.text = args.bottomDesc

        bottomDescription.visibility = when (args.bottomDesc.isNullOrEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        // Lets links inside bottomDesc respond to taps. The click listener set below also fires on
        // any tap of the view.
        bottomDescription.movementMethod = LinkMovementMethod.getInstance()

        
        // These checks read the views, so a title from the title field or a spannableMessage also
        // counts. Focus goes to the title first, otherwise to the description. It is posted so it
        // runs after view creation finishes.
        val hasTitle = title.visibility == View.VISIBLE && title.text.isNotEmpty()
        val hasDescription = description.visibility == View.VISIBLE && description.text.isNotEmpty()
        if (hasTitle) {
            title.post {
                title.requestFocus()
                title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        } else if (hasDescription) {
            description.post {
                description.requestFocus()
                description.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }

        // Seeded before any listener is wired, so every later dismissal sees the right starting
        // value.
        callbackInvoked = args.disableOutsideClick

        // 600 is the debounce interval passed to each debounced button. Each handler dismisses
        // after its callback.
        binding.btnDialogNegative.setDebouncedClickListener(600) { invokeNegativeAndDismiss() }


        binding.thirdButton.setDebouncedClickListener(600) { invokeThirdAndDismiss() }



        binding.btnDialogPositive.setDebouncedClickListener(600) { invokePositiveAndDismiss() }


        // Not debounced. Forwards the URL and text to SpanUtils.performUrlClickListener if one is
        // set, then dismisses without marking a handled click.
        binding.tvBottomDesc.setOnClickListener {
            SpanUtils.performUrlClickListener?.invoke(
                SpanUtils.UrlData(args.bottomUrl.toString(), args.bottomDesc.orEmpty())
            )
            dismissWithoutCallback()
        }

        // The close icon runs dismissCallback and then dismisses.
        binding.ivClose.setDebouncedClickListener(600) { invokeDismissAndDismiss() }
    }


}
