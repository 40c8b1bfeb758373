/*
 * Implements a no-argument function whose body is picked by id each time it is invoked, casting
 * the captured target to the type that branch expects. Most branches run a short UI or view-model
 * action and return Unit, or build and return a new object. Id 2 decodes an image in two
 * BitmapFactory passes over one buffered source: a bounds pass, then a full decode with EXIF
 * orientation, sampling and density scaling applied. Several branches turn order, refund or
 * purchase data into analytics Bundles. A target of the wrong type for its id fails with
 * ClassCastException, and every id not listed as a case, above 28 or negative, falls through to
 * the purchase branch.
 */
package app.media.decode

import analytics.product.ProductEventBundles
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.layout.u_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.z1_2
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.e1_2
import androidx.lifecycle.i1_2
import androidx.lifecycle.v0_2
import androidx.lifecycle.viewModelScope
import app.action.OrderReturnViewModel
import app.analytics.event.RefundClickEvent
import app.analytics.event.RefundEvent
import app.auth.LoginViewModel
import app.binding.ExtraItemsBinding
import app.binding2.AllCommentsLayoutBinding
import app.checkout.adapter.PhotoAdapter
import app.checkout.address.AddressViewModel
import app.checkout.address.DispatchingLambda
import app.checkout.agreement.AgreementCallback
import app.collect.PhoneVerifier
import app.galbevel.TaskContinuation
import app.core2.CommonHelper
import app.editor.MultiRoleHolder
import app.editor.ViewHolderInputHost
import app.events.SampleSizeCalculator
import app.feature.state.CheckoutActionLambda
import app.feature.state.UpdateStoreAddressFragment
import app.file.IllegalBranchException
import app.flow.FlowBuilders
import app.image.BitmapDecoder
import app.image.CapturingStream
import app.image.ExifInputSource
import app.image.ExifTransform
import app.image.ImagePaints
import app.image.ImageSourceProvider
import app.itemlist.ItemListFragment
import app.itemlist.ItemListViewModel
import app.itemlist.adapter.ItemListAdapter
import app.language.LanguageFragment
import app.language2.LanguageAdapter
import ui.loading.LoadingViewModel
import app.map.HuaweiMapView
import app.masterpass.otp.ViewStateUpdateLambda
import app.media3.PsSeeker
import app.nav.NavBackStackHost
import app.navigation4.SavedStateResult
import app.quicklook.QuickLookAction
import app.quicklook.QuickLookFragment
import app.size.ScaleMode
import app.size.Size2
import app.state.StateBinding
import app.story.DecodeContext
import app.story.ImageDefaults
import app.story.StoryDefaults
import app.stylist.PrefsContextHolder
import app.tracking.Purchase
import app.util6.BitmapConfigs
import app.util6.SecurityUtils
import app.webview.OrderListAction
import app.webview.WebViewFragment
import com.lcw.feature.checkout.domain.model.orderdetail.RefundClickEventUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.RefundEventUiModel
import com.lcw.feature.precheckout.data.db.recentsearch.RecentSearchDatabase_Impl
import com.lcw.feature.precheckout.presentation.productdetail.image.compose.PhotoViewActivity
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.navigation.ScreenDestination
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.internals.ViewPropertyKt
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import io.buffer.BufferedSource
import okio.buffer

// Each id selects one of the bundled lambda bodies, run against the captured target.
class AmountInfoDtoSerializer(val target: Any?, val id: Int) :
    Function0<Any?> {
  /**
   * The result type depends on the branch: Unit for side-effect actions, true for id 15, otherwise
   * whatever the branch builds or returns.
   */
  override operator fun invoke(): Any? {
    return when (id) {
      // Maps the amount type's ordinal to the same number for ordinals 0 to 3; any other ordinal
      // throws IllegalBranchException.
      0 -> when ((target as BasketArgs).amountType.ordinal) {
        0 -> 0
        1 -> 1
        2 -> 2
        3 -> 3
        else -> throw IllegalBranchException(0)
      }
      1 -> (target as AddressViewModel).addressListUseCase.invoke()
      2 -> {
        val decoder: BitmapDecoder = target as BitmapDecoder
        val bitmapFactoryOptions: BitmapFactory.Options = BitmapFactory.Options()
        val decodeContext: DecodeContext = decoder.options
        // The capturing wrapper keeps a read exception in its exception field; it is checked and
        // rethrown after each decode pass, because BitmapFactory reports failure only as a null
        // result.
        val boundsSource: CapturingStream = CapturingStream((decoder.source as ImageSourceProvider).source())
        val bufferedSource: BufferedSource = boundsSource.buffer()
        // First pass only reads the bounds and MIME type.
        bitmapFactoryOptions.inJustDecodeBounds = true
        // peek() reads ahead without consuming, so the buffered source still holds the whole image
        // for the EXIF read and the final decode.
        BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, bitmapFactoryOptions)
        val exception = boundsSource.exception
        if (exception != null) {
          throw exception
        }
        bitmapFactoryOptions.inJustDecodeBounds = false
        val paint: Paint = ImagePaints.paint
        val mimeType: String? = bitmapFactoryOptions.outMimeType
        val exifTransform: ExifTransform
        // EXIF orientation is read only for these four formats; any other or unknown MIME type
        // gets ExifTransform.NONE.
        if (mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp" ||
                mimeType == "image/heic" || mimeType == "image/heif")) {
          val exifInput: ExifInputSource = ExifInputSource(bufferedSource.peek().inputStream())
          val reader = h6.g_2(exifInput)
          val orientation: Int = reader.d(1, "Orientation")
          // Follows the EXIF orientation convention: values 2, 4, 5 and 7 are mirrored, 3 and 4
          // add 180 degrees, 5 and 8 add 270, 6 and 7 add 90, and 1 or anything else means no
          // change.
          val flipped: Boolean = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
          val rotation: Int = when (reader.d(1, "Orientation")) {
            3, 4 -> 180
            5, 8 -> 270
            6, 7 -> 90
            else -> 0
          }
          exifTransform = ExifTransform(flipped, rotation)
        } else {
          exifTransform = ExifTransform.NONE
        }
        val rotationDegrees: Int = exifTransform.rotationDegrees
        val isFlipped: Boolean = exifTransform.isFlipped
        val exifException = boundsSource.exception
        if (exifException != null) {
          throw exifException
        }
        // Immutable output is requested; a rotated or flipped result is in any case a new bitmap
        // drawn below.
        bitmapFactoryOptions.inMutable = false
        val sdkInt: Int = Build.VERSION.SDK_INT
        if (sdkInt >= 26) {
          // Only on API 26 and later, and only when a non-null ColorSpace comes back for
          // nullOption, is a preferred color space set; otherwise the platform default applies.
          if (xa.m_2.e(decodeContext, ImageDefaults.nullOption) as ColorSpace? != null) {
            bitmapFactoryOptions.inPreferredColorSpace = xa.m_2.e(decodeContext,
                ImageDefaults.nullOption) as ColorSpace?
          }
        }
        val premultipliedAlpha: Boolean = xa.m_2.e(decodeContext,
            ImageDefaults.enabledOption) as Boolean
        val context: Context = decodeContext.context
        bitmapFactoryOptions.inPremultiplied = premultipliedAlpha
        var preferredConfig: Bitmap.Config? = xa.m_2.e(decodeContext, ImageDefaults.bitmapConfigOption)
            as Bitmap.Config?
        if ((isFlipped || rotationDegrees > 0) && (preferredConfig == null ||
            BitmapConfigs.isHardware(preferredConfig))) {
          preferredConfig = Bitmap.Config.ARGB_8888
        }
        // When falseOption is true, a JPEG that would decode as ARGB_8888 uses RGB_565 instead,
        // since JPEG carries no alpha channel.
        if (xa.m_2.e(decodeContext, ImageDefaults.falseOption) as Boolean &&
            preferredConfig == Bitmap.Config.ARGB_8888 && bitmapFactoryOptions.outMimeType == "image/jpeg") {
          preferredConfig = Bitmap.Config.RGB_565
        }
        // If the bounds pass reports an RGBA_F16 source on API 26 or later, F16 is kept unless a
        // hardware config was asked for, so wide-range data is not narrowed.
        bitmapFactoryOptions.inPreferredConfig = if (sdkInt >= 26 && bitmapFactoryOptions.outConfig ==
            Bitmap.Config.RGBA_F16 && preferredConfig != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else preferredConfig
        if (bitmapFactoryOptions.outWidth > 0 && bitmapFactoryOptions.outHeight > 0) {
          // For 90 or 270 degree rotation, width and height are swapped so the target size is
          // matched against the image as it will be shown.
          val srcWidth: Int = if (rotationDegrees != 90 && rotationDegrees != 270) bitmapFactoryOptions.outWidth else bitmapFactoryOptions.outHeight
          val srcHeight: Int = if (rotationDegrees != 90 && rotationDegrees != 270) bitmapFactoryOptions.outHeight else bitmapFactoryOptions.outWidth
          val targetSize: Size2 = decodeContext.size
          val scale: mb.g_2 = decodeContext.scale
          val dstSize: Size2 = xa.m_2.e(decodeContext, StoryDefaults.mapSerializer) as Size2
          // Width is packed into the high 32 bits, height into the low 32 bits.
          val srcDstSize: Long = SampleSizeCalculator.computeDstSize(srcWidth, srcHeight, targetSize, scale,
              dstSize)
          val dstWidth: Int = (srcDstSize shr 32).toInt()
          val dstHeight: Int = (srcDstSize and 0xffffffffL).toInt()
          // Each ratio is rounded down to a power of two, matching how inSampleSize is applied.
          // Example: 4000x3000 into 1200x900 gives 4000/1200 = 3 and 3000/900 = 3, so both become
          // 2.
          val widthSampleSize: Int = Integer.highestOneBit(srcWidth / dstWidth)
          val heightSampleSize: Int = Integer.highestOneBit(srcHeight / dstHeight)
          // Ordinal 0 takes the smaller factor so the decode stays at least as large as the target
          // in both directions; ordinal 1 takes the larger one.
          var sampleSize: Int = when (scale.ordinal) {
            0 -> Math.min(widthSampleSize, heightSampleSize)
            1 -> Math.max(widthSampleSize, heightSampleSize)
            else -> throw IllegalBranchException(0)
          }
          // A target larger than the source makes the integer ratio 0, and highestOneBit(0) is 0,
          // so the sample size is raised to 1 (no subsampling).
          if (sampleSize < 1) {
            sampleSize = 1
          }
          bitmapFactoryOptions.inSampleSize = sampleSize
          // These give the scale still needed after sampling. Continuing the example with sample
          // 2: 1200 / (4000 / 2) = 0.6 and 900 / (3000 / 2) = 0.6.
          val fdstWidth: Double = dstWidth / (srcWidth / sampleSize.toDouble())
          val fdstHeight: Double = dstHeight / (srcHeight / sampleSize.toDouble())
          // Ordinal 0 takes the larger factor and ordinal 1 the smaller, the reverse of the
          // sample-size choice, so the sampled image is finally scaled to the chosen fit.
          var scaleFactor: Double = when (scale.ordinal) {
            0 -> Math.max(fdstWidth, fdstHeight)
            1 -> Math.min(fdstWidth, fdstHeight)
            else -> throw IllegalBranchException(0)
          }
          // In INEXACT mode the image is never scaled up; scaling down still applies.
          if (decodeContext.precision == ScaleMode.INEXACT && scaleFactor > 1.0) {
            scaleFactor = 1.0
          }
          val isUnscaled: Boolean = scaleFactor == 1.0
          bitmapFactoryOptions.inScaled = !isUnscaled
          if (!isUnscaled) {
            if (scaleFactor > 1.0) {
              // BitmapFactory scales by inTargetDensity / inDensity, so fixing one side at
              // Int.MAX_VALUE keeps the ratio as precise as an Int allows. For 0.6, inDensity is
              // MAX_VALUE and inTargetDensity is round(MAX_VALUE * 0.6).
              bitmapFactoryOptions.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
              bitmapFactoryOptions.inTargetDensity = Int.MAX_VALUE
            } else {
              bitmapFactoryOptions.inDensity = Int.MAX_VALUE
              bitmapFactoryOptions.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
            }
          }
        } else {
          // If the bounds pass found no usable size, the image is decoded as is, with no sampling
          // or scaling.
          bitmapFactoryOptions.inSampleSize = 1
          bitmapFactoryOptions.inScaled = false
        }
        // use closes the buffered source after the final decode, so the source is not read again
        // past this point.
        val decoded: Bitmap? = bufferedSource.use {
          BitmapFactory.decodeStream(it.inputStream(), null, bitmapFactoryOptions)
        }
        val readException = boundsSource.exception
        if (readException != null) {
          throw readException
        }
        if (decoded == null) {
          throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
        }
        var bitmap: Bitmap = decoded
        // Resets the density, which the scaling trick would otherwise leave at the huge target
        // value, so the drawable is sized for the display.
        bitmap.density = context.resources.displayMetrics.densityDpi
        if (isFlipped || rotationDegrees > 0) {
          // The flip and the rotation both pivot on the bitmap's center, with the flip applied
          // first.
          val matrix: Matrix = Matrix()
          val px: Float = bitmap.width / 2.0f
          val py: Float = bitmap.height / 2.0f
          if (isFlipped) {
            matrix.postScale(-1.0f, 1.0f, px, py)
          }
          if (rotationDegrees > 0) {
            matrix.postRotate(rotationDegrees.toFloat(), px, py)
          }
          // Rotating about the center pushes the image partly off the origin, so the mapped bounds
          // give the shift needed. Example: 400x300 rotated 90 degrees maps to left 50, top -50,
          // so the image is translated by (-50, 50) into a 300x400 bitmap.
          val mappedRect: RectF = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
          matrix.mapRect(mappedRect)
          if (mappedRect.left != 0.0f || mappedRect.top != 0.0f) {
            matrix.postTranslate(-mappedRect.left, -mappedRect.top)
          }
          val rotatedBitmap: Bitmap
          if (rotationDegrees != 90 && rotationDegrees != 270) {
            rotatedBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
          } else {
            rotatedBitmap = Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
          }
          // The new bitmap keeps the decoded config, or ARGB_8888 if that is null. The source
          // bitmap is recycled once drawn, and only the rotated copy is used after this.
          Canvas(rotatedBitmap).drawBitmap(bitmap, matrix, paint)
          bitmap.recycle()
          bitmap = rotatedBitmap
        }
        val resources: Resources = context.resources
        val image = xa.m_2.c(BitmapDrawable(resources, bitmap))
        // Marks the result as reduced when any subsampling or density scaling was set.
        val isSampled: Boolean = bitmapFactoryOptions.inSampleSize > 1 || bitmapFactoryOptions.inScaled
        ab.j_2(image, isSampled)
      }
      3 -> {
        val photoAdapter = target as PhotoAdapter
        // first() throws NoSuchElementException if the adapter's current list is empty; only the
        // first photo's URL is passed on.
        photoAdapter.onSeeMoreClick.invoke(photoAdapter.differ.currentList.first().imageUrl)
        Unit
      }
      4 -> {
        (target as QuickLookFragment).viewModel.onAction(QuickLookAction)
        Unit
      }
      5 -> {
        val recomposer = target as z1_2
        // The awaiter is fetched and the state is checked while holding the lock. If the state is
        // at or below ShuttingDown, CancellationException is thrown and nothing resumes; otherwise
        // resume runs after the lock is released.
        val continuation = synchronized(recomposer.b) {
          val awaiter = recomposer.w()
          if (recomposer.t.value <= Recomposer.State.ShuttingDown) {
            throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                .apply { initCause(recomposer.d) }
          }
          awaiter
        }
        continuation?.resume(Unit)
        Unit
      }
      6 -> v0_2.g(target as i1_2)
      7 -> {
        val fragment = target as UpdateStoreAddressFragment
        // Both inputs are validated before either result is read, so both fields show their errors
        // even when the first one fails.
        fragment.binding.nameInput.validate()
        fragment.binding.phoneInput.validate()
        val isNameValid: Boolean = fragment.binding.nameInput.isValid()
        val isPhoneValid: Boolean = fragment.binding.phoneInput.isValid()
        if (isNameValid && isPhoneValid) {
          val areaCode: String = fragment.binding.phoneInput.getAreaCode()
          val number: String = fragment.binding.phoneInput.getPhoneNumber()
          val viewModel = fragment.viewModel
          val addressName: String = fragment.binding.nameInput.getText()
          // The number is saved as area code plus local number joined with no separator, for
          // example "532" + "1234567".
          val phoneNumber: String = areaCode + number
          val address = viewModel.address
          // With no address in the view model, nothing is sent; the update flow is launched only
          // when one is present.
          if (address != null) {
            val updateFlow = LoadingViewModel.loadContent(viewModel, null,
                CheckoutActionLambda(viewModel, address, addressName, phoneNumber, 0), 3)
            // The update flow is collected in viewModelScope, so collection stops when the view
            // model is cleared.
            FlowBuilders.observe(ViewStateUpdateLambda(viewModel, null, 5), updateFlow)
                .launchIn(viewModel.viewModelScope)
          }
        }
        Unit
      }
      8 -> {
        ((target as MultiRoleHolder).primary as View).context.getSystemService("input_method") as InputMethodManager
      }
      9 -> {
        BaseInputConnection((target as ViewHolderInputHost).view, false)
      }
      10 -> {
        val viewModel = target as OrderReturnViewModel
        val orderStatusArgs: ScreenDestination.OrderReturn = viewModel.orderReturnArgs
        // A logged-in user fetches by order id and shipping id, with the three text fields empty.
        // A guest passes a null order id and identifies the order by email, phone and order
        // number, each defaulting to "" when null. Ids that do not parse as Long are sent as null.
        if (viewModel.authManager.isLoggedIn()) {
          viewModel.orderRepository.fetchOrder(orderStatusArgs.orderId.toLongOrNull(),
              orderStatusArgs.shippingId.toLongOrNull(), "", "", "")
        } else {
          viewModel.orderRepository.fetchOrder(null, orderStatusArgs.shippingId.toLongOrNull(),
              orderStatusArgs.email ?: "", orderStatusArgs.phoneNumber ?: "", orderStatusArgs.orderNumber ?: "")
        }
      }
      11 -> {
        val holder = target as AllCommentsLayoutBinding
        val container: View = (holder.binding.content as ExtraItemsBinding).extraItemsContainer
        // A visibility of 0 (VISIBLE) becomes 8 (GONE); any other value, including INVISIBLE,
        // becomes VISIBLE.
        container.visibility = if ((holder.binding.content as ExtraItemsBinding).extraItemsContainer.visibility
                == 0) 8 else 0
        Unit
      }
      12 -> {
        // Returns encrypted preferences for the "digital_stylist_shared_pref" file, opened with
        // the holder's context.
        SecurityUtils.getEncryptedPreferences((target as PrefsContextHolder).context, "digital_stylist_shared_pref")
      }
      13 -> {
        LanguageAdapter(DispatchingLambda(target as LanguageFragment, 5))
      }
      14 -> {
        val mapView = target as HuaweiMapView
        // The clustering object is built from the map view's context and its map instance.
        com.huawei.clustering.d_2(mapView.context, mapView.huaweiMap)
      }
      15 -> {
        val node = target as c2.g_2
        node.y = null
        t3.i.m(node)
        t3.i.l(node)
        t3.i.k(node)
        true
      }
      16 -> {
        (target as AgreementCallback).onAgreementClick()
        Unit
      }
      17 -> {
        (target as WebViewFragment).viewModel.handleAction(OrderListAction)
        Unit
      }
      18 -> {
        // The model starts with every field null and stays that way when no refund data is found,
        // so the bundle then carries null values.
        val model: RefundEventUiModel = RefundEventUiModel(null, null, null, null, null, null, null, null)
        // Only the first shipment's refund model, across all components and shipment details in
        // order, is used.
        val source: RefundEventUiModel? = (target as RefundEvent).orderDetailComponent
            ?.asSequence()
            ?.flatMap { it.shipmentDetails }
            ?.flatMap { it.shipmentUiModels }
            ?.map { it.refundEventUiModel }
            ?.firstOrNull()
        if (source != null) {
          model.transactionId = source.transactionId ?: ""
          model.currency = source.currency ?: ""
          model.action = source.action ?: ""
          model.category = source.category ?: ""
          model.label = source.label ?: ""
          model.pageUrl = source.pageUrl ?: ""
          model.deliveryType = source.deliveryType ?: ""
          model.productEventInfo = source.productEventInfo
        }
        // Each product becomes its own event bundle; with no product info the list is empty.
        val itemsBundle: List<Bundle> = model.productEventInfo?.map {
          ProductEventBundles.buildEventBundleWithDefaultList(it, null, 6)
        } ?: emptyList()
        val refundEventBundle: Bundle = bundleOf(
            "transaction_id" to model.transactionId,
            "currency" to model.currency,
            "action" to model.action,
            "pageUrl" to model.pageUrl,
            "category" to model.category,
            "label" to model.label,
            "deliveryType" to model.deliveryType)
        // Item bundles are merged into the event bundle in order, so a key repeated across items
        // keeps the last item's value.
        for (itemBundle in itemsBundle) {
          refundEventBundle.putAll(itemBundle)
        }
        refundEventBundle
      }
      19 -> {
        val model: RefundClickEventUiModel = RefundClickEventUiModel(null, null, null)
        val components = (target as RefundClickEvent).orderDetailComponent
        if (components != null) {
          // Every shipment is visited and each non-null click event overwrites the fields, so the
          // last one found wins; null fields inside it become "".
          for (component in components) {
            for (shipmentDetail in component.shipmentDetails) {
              for (shipment in shipmentDetail.shipmentUiModels) {
                val clickEvent: RefundClickEventUiModel? = shipment.refundClickEventUiModel
                if (clickEvent != null) {
                  model.action = clickEvent.action ?: ""
                  model.pageUrl = clickEvent.pageUrl ?: ""
                  model.category = clickEvent.category ?: ""
                }
              }
            }
          }
        }
        bundleOf("action" to model.action, "page_url" to model.pageUrl, "category" to model.category)
      }
      20 -> {
        val holder = (target as NavBackStackHost).holder
        // Order matters: the entry must first be on the back stack, then not destroyed, before its
        // SavedStateHandle can be reached.
        if (!holder.isAdded) {
          throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
        }
        if (holder.lifecycle.state == Lifecycle.State.DESTROYED) {
          throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
        }
        // The handle comes from the SavedStateResult obtained through a provider built on the
        // entry's SavedStateHandle and view-model store owner.
        CommonHelper.createProvider(holder.savedStateHandle, holder.viewModelStoreOwner.value as e1_2)
            .get(SavedStateResult::class).handle
      }
      21 -> StateBinding(target as RecentSearchDatabase_Impl)
      22 -> {
        val fragment = target as ItemListFragment
        ItemListAdapter(u_2(fragment, 13), DispatchingLambda(fragment, 6))
      }
      23 -> {
        val viewModel = target as ItemListViewModel
        val seeker: PsSeeker = viewModel.dependencies.seeker
        // The upstream flow body runs on the context held in seeker.buffer. The observed flow is
        // returned without being launched, so the caller decides when to collect it.
        val seekerFlow = flow(TaskContinuation(seeker, null, 25)).flowOn(seeker.buffer)
        FlowBuilders.observe(ViewStateUpdateLambda(viewModel, null, 14), seekerFlow)
      }
      24 -> {
        (target as PhotoViewActivity).onBackPressedDispatcher.onBackPressed()
        Unit
      }
      25 -> Balloon.Builder.a(target as Runnable)
      26 -> ViewPropertyKt.a(target as View)
      27 -> (target as LoginViewModel).sessionStore.invoke()
      28 -> {
        val verifier = target as PhoneVerifier
        // A missing destination phone is passed as an empty string.
        verifier.accountRepository.invoke(verifier.destination.phone ?: "")
      }
      else -> {
        val purchase = target as Purchase
        val list: ArrayList<ProductEventInfoUiModel> = ArrayList()
        // Each purchased item adds one product model to the list in order; no items gives an empty
        // items bundle.
        val items = purchase.items
        if (items != null) {
          for (item in items) {
            list.add(item.productEventInfoUiModel)
          }
        }
        val itemsBundle: Bundle = ProductEventBundles.buildItemsBundle(list)
        // Only the first coupon is reported, or "" when there are none.
        val coupon: String = purchase.coupons?.firstOrNull() ?: ""
        val purchaseBundle: Bundle = bundleOf(
            "transaction_id" to purchase.transactionId,
            "coupon" to coupon,
            "shipping" to purchase.shipping,
            "value" to purchase.value,
            "payment_type" to purchase.paymentType,
            "delivery_type" to purchase.deliveryType)
        // Item keys are merged after the purchase fields, so an item key that matches a purchase
        // key replaces the purchase value.
        purchaseBundle.putAll(itemsBundle)
        purchaseBundle
      }
    }
  }
}
