/*
 * Routes each call to one of thirty bodies picked by tag, which is fixed at construction along
 * with descriptor. invoke casts both its argument and descriptor to the types that branch expects,
 * so a mismatched pair fails with ClassCastException. The branches share no state beyond
 * descriptor, and invoke never reassigns tag or descriptor. Most branches return Unit after a side
 * effect. The others return a string, a Boolean, a converted colour, a JSONObject or a lookup
 * result.
 */
package app.scatter

import tracking.CartAction
import android.content.res.Configuration
import android.content.res.Resources
import android.os.CancellationSignal
import android.text.SpannableStringBuilder
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.core.view.ViewCompat

import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRProductItem

import java.net.URLEncoder
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import app.peltedor.model.PeltedorItem
import app.peltedor.model.StoryLayerItem
import app.peltedor.ui2.FeedProgressController
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import tracking.PeltedorTracker

import org.json.JSONArray
import org.json.JSONObject

import t3.f1_2

/**
 * One single-argument function shared by several callbacks; [tag] selects the body that
 * runs against [descriptor].
 */
class MultiActionLambda(val descriptor: Any?, val tag: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The item becomes descriptor and tag 16 is chosen, so invoke appends the item's story id to a
     * JSON array builder.
     */
    constructor(tracker: PeltedorTracker, item: PeltedorItem?) : this(item, 16)

    override fun invoke(value: Any?): Any? {
        // Any tag outside 0..28 falls to the else branch, which casts value to Configuration.
        when (tag) {
          0 -> {
              // Identity, not equals, decides the "(this)" label, so an equal but distinct object
              // is printed through toString.
              return if (value === descriptor) "(this)" else value.toString()
          }
          1 -> {
              return if (value === descriptor) "(this)" else value.toString()
          }
          2 -> {
              return if (value === descriptor) "(this)" else value.toString()
          }
          3 -> {
              // Only a non-null Throwable cancels the signal; a null value returns Unit without
              // touching descriptor.
              if ((value as Throwable?) != null) {
                  (descriptor as CancellationSignal).cancel()
              }
              return Unit
          }
          4 -> {
              // The entry's value must be a View, or the cast throws ClassCastException before any
              // lookup.
              val entry = value as Map.Entry<*, *>
              val names = descriptor as Iterable<*>
              val view = entry.value as View
              // Returns whether the transition name of the entry's view is among descriptor's
              // items.
              return names.contains(ViewCompat.getTransitionName(view))
          }
          5 -> {
              val e = value as Throwable?
              val work = descriptor as androidx.work.i<*>
              // A null error requires a to be done already; otherwise IllegalArgumentException is
              // thrown.
              if (e == null) {
                  if (!work.a.isDone()) {
                      throw IllegalArgumentException("Failed requirement.")
                  }
              } else if (e is CancellationException) {
                  // A CancellationException calls cancel(true) on a instead of being stored as an
                  // error.
                  work.a.cancel(true)
              } else {
                  val future = work.a
                  val cause = e.cause
                  // Other errors are unwrapped by one level: an error with a cause stores the
                  // cause, and one without a cause stores itself.
                  future.setException(if (cause == null) e else cause)
              }
              return Unit
          }
          6 -> {
              val scope = value as b3.h0_2
              val layer = descriptor as b3.k0_2
              // Fields are copied from descriptor into value in a fixed order. For d, j, k, m and
              // q, a distinct bit (4, 2048, 4096, 16384 or 524288) is OR-ed into a only when the
              // stored value differs, so a repeated call with the same layer leaves a unchanged
              // for those fields.
              scope.c(layer.o)
              scope.e(layer.p)
              val targetD = layer.q
              if (scope.d != targetD) {
                  scope.a = scope.a or 4
                  scope.d = targetD
              }
              // m, n and f always receive 0, whatever descriptor holds.
              scope.m(0f)
              scope.n(0f)
              scope.f(0f)
              val targetJ = layer.r
              if (scope.j != targetJ) {
                  scope.a = scope.a or 2048
                  scope.j = targetJ
              }
              val targetK = layer.s
              if (scope.k != targetK) {
                  scope.a = scope.a or 4096
                  scope.k = targetK
              }
              scope.g(layer.t)
              val targetM = layer.u
              if (scope.m != targetM) {
                  scope.a = scope.a or 16384
                  scope.m = targetM
              }
              scope.a(layer.v)
              scope.l(layer.w)
              val targetQ = layer.x
              if (scope.q != targetQ) {
                  scope.a = scope.a or 524288
                  scope.q = targetQ
              }
              return Unit
          }
          7 -> {
              (value as SemanticsPropertyReceiver).role = (descriptor as b4.g_2).a
              return Unit
          }
          8 -> {
              val config = value as SemanticsPropertyReceiver
              val text = descriptor as String
              config.contentDescription = text
              return Unit
          }
          9 -> {
              @Suppress("UNCHECKED_CAST")
              (value as MutableList<Any?>).add((descriptor as () -> Any?).invoke() as Float)
              return true
          }
          10 -> {
              val layerView = descriptor as bg.l0_2
              // r runs only when value is true and the view from B is VISIBLE; INVISIBLE or GONE
              // skips it.
              if ((value as Boolean) && (bg.l0_2.B(layerView).visibility == View.VISIBLE)) {
                  bg.l0_2.r(layerView)
              }
              return Unit
          }
          11 -> {
              val vector = value as AnimationVector4D
              // The v2 and v1 values are clamped to 0..1 and v3 and v4 to -0.5..0.5, so v2 = 1.3
              // becomes 1 and v3 = -0.7 becomes -0.5.
              var clampedB = vector.v2
              if (clampedB < 0f) {
                  clampedB = 0f
              }
              if (clampedB > 1f) {
                  clampedB = 1f
              }
              var clampedC = vector.v3
              if (clampedC < -0.5f) {
                  clampedC = -0.5f
              }
              if (clampedC > 0.5f) {
                  clampedC = 0.5f
              }
              val rawD = vector.v4
              var lowerD = rawD
              if (rawD < -0.5f) {
                  lowerD = -0.5f
              }
              var clampedD = lowerD
              if (lowerD > 0.5f) {
                  clampedD = 0.5f
              }
              // v1 is passed to Color as the fourth argument, after the three colour components.
              val rawA = vector.v1
              var clampedA = rawA
              if (rawA < 0f) {
                  clampedA = 0f
              }
              if (clampedA > 1f) {
                  clampedA = 1f
              }
              // The clamped values are an Oklab colour (lightness, a, b, alpha) in the target space.
              return Color(clampedB, clampedC, clampedD, clampedA, ColorSpaces.Oklab).convert(descriptor as ColorSpace)
          }
          12 -> {
              val list = value as List<*>?
              val catalogView = descriptor as cg.p_2
              // The click is reported before the product URL is read, so it is sent even when the
              // list is null or empty.
              catalogView.`getOnUserReaction$peltedor_release`()
                  .e(CartAction.ProductCatalogClicked, catalogView.`getPeltedorLayerItem$peltedor_release`(), null, null, null)
              val layerItem: StoryLayerItem = catalogView.`getPeltedorLayerItem$peltedor_release`()
              var url: String? = null
              // A null or empty list leaves url null; otherwise the first product's url is used.
              // In both cases the whole list, even null, is passed on.
              if (list != null) {
                  val product = list.firstOrNull() as STRProductItem?
                  if (product != null) {
                      url = product.url
                  }
              }
              xt.b_2.b(catalogView, layerItem, url, list)
              return Unit
          }
          13 -> {
              val intValue = (value as Number).toInt()
              // JSONArray.get throws JSONException for an index outside the array. An element that
              // isn't a JSONObject, such as a number, yields null.
              val element = (descriptor as JSONArray).get(intValue)
              return if (element is JSONObject) element else null
          }
          14 -> {
              val drawScope = value as d3.d_2
              val layer = descriptor as e3.b_2
              val path = layer.l
              // Drawing is wrapped with path only when n and w are true and l is non-null;
              // otherwise c draws directly.
              if (layer.n && layer.w && path != null) {
                  val drawContext = drawScope.f0()
                  val savedSize = drawContext.o()
                  drawContext.n().k()
                  // The finally block calls e() and writes back the value read by o() even if c
                  // throws, pairing with the k() call above.
                  try {
                      ((drawContext.b as yb.c_2).a_3 as d3.DrawContextState).n().p(path)
                      layer.c(drawScope)
                  } finally {
                      drawContext.n().e()
                      drawContext.B(savedSize)
                  }
              } else {
                  layer.c(drawScope)
              }
              return Unit
          }
          15 -> {
              val event = value as h3.b0_2
              val handler = descriptor as h3.c_2
              // g runs before the optional listener i, and both receive the same event; a null
              // listener is skipped.
              handler.g(event)
              val listener = handler.i
              if (listener != null) {
                  listener.invoke(event)
              }
              return Unit
          }
          16 -> {
              val builder = value as JsonArrayBuilder
              val item = descriptor as PeltedorItem?
              var element: JsonElement? = null
              if (item != null) {
                  // toIntOrNull turns "42" into 42. A non-numeric id such as "4a" gives a null
                  // number, which JsonPrimitive maps to JsonNull, and a null item also adds
                  // JsonNull.
                  element = JsonPrimitive(item.storyId.toIntOrNull())
              }
              if (element == null) {
                  element = JsonNull
              }
              builder.add(element)
              return Unit
          }
          17 -> {
              // value is ignored. The writes happen under a lock on e, so code synchronizing on e
              // sees j set and f cleared together.
              val session: fc.i = descriptor as jg.a
              synchronized (session.e) {
                  session.j = true
                  session.f = null
              }
              return Unit
          }
          18 -> {
              val key = value as String
              val params = descriptor as JSONObject
              // opt returns null for a missing key, and the branch then returns null.
              val param = params.opt(key)
              if (param != null) {
                  try {
                      // Both key and value are URL-encoded as UTF-8, so key "q" with value "a b"
                      // gives "q=a+b". An encoding exception is swallowed and null is returned.
                      return URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(param.toString(), "UTF-8")
                  } catch (ignored: Exception) {
                  }
              }
              return null
          }
          19 -> {
              val e = value as Throwable?
              val owner = descriptor as n3.c0_2
              val continuation = owner.c
              if (continuation != null) {
                  // The throwable, possibly null, is passed to c's f; clearing c afterwards makes
                  // a second call skip it.
                  continuation.f(e)
              }
              owner.c = null
              return Unit
          }
          20 -> {
              val event = value as rc.d_2
              // Matches by identity with descriptor and requires a to equal 2; if either check
              // fails, false is returned.
              return event.b === descriptor
                      && event.a == 2
          }
          21 -> {
              val builder = value as SpannableStringBuilder
              (descriptor as AppCompatTextView).setText(builder)
              return Unit
          }
          22 -> {
              val cart = value as STRCart?
              val holder = descriptor as rg.e_2
              // The cart, possibly null, is written through g, with holder and the second entry of
              // j as the other arguments.
              holder.g.setValue(holder, rg.e_2.j[1], cart)
              return Unit
          }
          23 -> {
              val owner = value as t3.a
              val calculator = descriptor as t3.e0_2
              // Nothing happens unless r() returns true. q() runs first when a().b is set, before
              // a().g is read.
              if (owner.r()) {
                  if (owner.a().b) {
                      owner.q()
                  }
                  for (entry in owner.a().g.entries) {
                      // Each entry of a().g is passed with its value converted to Int and
                      // owner.y() as the coordinator.
                      t3.e0_2.a(calculator, entry.key as AlignmentLine, (entry.value as Number).toInt(), owner.y())
                  }
                  // The walk starts at the q of owner.y() and follows q links until it reaches y()
                  // of calculator.a. If the chain hits null first, !! throws NullPointerException.
                  var coordinator: f1_2 = owner.y().q!!
                  while (coordinator != (calculator.a as t3.a).y()) {
                      for (key in calculator.b(coordinator).keys) {
                          val line = key as AlignmentLine
                          // For each key of b(coordinator), the value from c for that coordinator
                          // and line is passed along with the same coordinator.
                          t3.e0_2.a(calculator, line, calculator.c(coordinator, line), coordinator)
                      }
                      coordinator = coordinator.q!!
                  }
              }
              return Unit
          }
          24 -> {
              val node = value as u2.n_2
              (descriptor as k2.b_2).c(node)
              return true
          }
          25 -> {
              val product = value as STRProductItem
              @Suppress("UNCHECKED_CAST")
              return (descriptor as LinkedHashSet<Any?>).contains(product.productId)
          }
          26 -> {
              val longValue = (value as Number).toLong()
              val progress = descriptor as FeedProgressController
              // While seeking, neither the bar nor the listener is updated. A durationMs of 0
              // makes the float division infinite or NaN; toInt then gives Int.MAX_VALUE for a
              // positive numerator and 0 for 0/0.
              if (!progress.isSeeking) {
                  // progress = (elapsed + value) / duration * max, so elapsed = 1000, value = 500,
                  // duration = 3000 and max = 100 give 50.
                  progress.progressBar.progress = ((progress.elapsedMs * 1.0f + longValue) / progress.durationMs * progress.progressBar.max).toInt()
                  // A null pendingJob throws UninitializedPropertyAccessException, but only after
                  // the bar has already been updated.
                  val onTimeUpdated = progress.pendingJob
                  if (onTimeUpdated == null) {
                      throw UninitializedPropertyAccessException("lateinit property onTimeUpdated has not been initialized")
                  }
                  // The listener receives the absolute time, elapsed plus value, together with the
                  // duration.
                  onTimeUpdated.invoke(longValue + progress.elapsedMs, progress.durationMs)
              }
              return Unit
          }
          27 -> {
              val node = value as b4.m_2
              // The lookup key is node.g, and the result is returned unchanged.
              return (descriptor as IntKeyTable).lookup(node.g)
          }
          28 -> {
              return u3.j0_2.c(value as b4.m_2, descriptor as Resources)
          }
          else -> {
              val configuration = value as Configuration
              @Suppress("UNCHECKED_CAST")
              (descriptor as MutableState<Configuration>).value = Configuration(configuration)
              return Unit
          }
        }
    }
}
