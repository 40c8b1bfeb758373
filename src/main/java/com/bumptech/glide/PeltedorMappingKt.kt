/*
 * Converts peltedor story groups, stories, components and analytics events into their
 * vertical-feed equivalents, and adds unrelated helpers for building event payloads, URL origins,
 * Compose ancestor item lists, parenthesis checks, indented text blocks and navigation options.
 * The model mappers form a chain: a group maps each of its stories, and each story maps each of
 * its components, so the output tree keeps the input's shape and order. The mappers hold no state
 * and can be called in any order. The only state that outlives a call is the per-install
 * identifier that the payload builder reads from and writes to shared preferences.
 */
package com.bumptech.glide

import app.scatter.i0_2
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.traverseAncestors
import app.nav.h0_2
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryButtonComponent
import com.fentavio.peltedor.StoryCommentComponent
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import com.fentavio.peltedor.StoryEmojiComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.StoryImageQuizComponent
import com.fentavio.peltedor.StoryPollComponent
import com.fentavio.peltedor.StoryProductCardComponent
import com.fentavio.peltedor.StoryProductCatalogComponent
import com.fentavio.peltedor.StoryProductTagComponent
import com.fentavio.peltedor.StoryPromoCodeComponent
import com.fentavio.peltedor.StoryQuizComponent
import com.fentavio.peltedor.StoryRatingComponent
import com.fentavio.peltedor.StorySwipeComponent
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.analytics.VerticalFeedEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.verticalfeed.VerticalFeedGroup
import com.fentavio.peltedor.verticalfeed.VerticalFeedGroupBadgeStyle
import com.fentavio.peltedor.verticalfeed.VerticalFeedGroupStyle
import com.fentavio.peltedor.verticalfeed.VerticalFeedGroupType
import com.fentavio.peltedor.verticalfeed.VerticalFeedItem
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemButtonComponent
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemCommentComponent
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemComponent
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemComponentType
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemEmojiComponent
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemImageQuizComponent
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemPollComponent
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemProductCardComponent
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemProductCatalogComponent
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemProductTagComponent
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemPromoCodeComponent
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemQuizComponent
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemRatingComponent
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemSwipeComponent
import java.util.Locale
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Passed as the flags argument of getPackageInfo in buildEventPayload, so no optional package
 * details are requested.
 */
internal const val NO_FLAGS = 0
internal const val NO_OFFSET = 0
internal const val NO_COUNT = 0
internal const val NO_LIMIT = 0

/** Maps a peltedor event to a vertical feed event. */
@Suppress("CyclomaticComplexMethod", "LongMethod")
internal fun PeltedorEvent.toVerticalFeedEvent(): VerticalFeedEvent = when (this) {
  // This when has no else branch, so every PeltedorEvent constant must be mapped here or the build
  // fails. The wishlist and bar events map to names without the "Item" part.
  PeltedorEvent.StoryGroupOpened -> VerticalFeedEvent.VerticalFeedGroupOpened
  PeltedorEvent.StoryGroupUserOpened -> VerticalFeedEvent.VerticalFeedGroupUserOpened
  PeltedorEvent.StoryGroupDeepLinkOpened -> VerticalFeedEvent.VerticalFeedGroupDeepLinkOpened
  PeltedorEvent.StoryGroupProgrammaticallyOpened ->
    VerticalFeedEvent.VerticalFeedGroupProgrammaticallyOpened
  PeltedorEvent.StoryGroupCompleted -> VerticalFeedEvent.VerticalFeedGroupCompleted
  PeltedorEvent.StoryGroupPreviousSwiped -> VerticalFeedEvent.VerticalFeedGroupPreviousSwiped
  PeltedorEvent.StoryGroupNextSwiped -> VerticalFeedEvent.VerticalFeedGroupNextSwiped
  PeltedorEvent.StoryGroupClosed -> VerticalFeedEvent.VerticalFeedGroupClosed
  PeltedorEvent.StoryImpression -> VerticalFeedEvent.VerticalFeedItemImpression
  PeltedorEvent.StoryViewed -> VerticalFeedEvent.VerticalFeedItemViewed
  PeltedorEvent.StoryCompleted -> VerticalFeedEvent.VerticalFeedItemCompleted
  PeltedorEvent.StoryPreviousClicked -> VerticalFeedEvent.VerticalFeedItemPreviousClicked
  PeltedorEvent.StoryNextClicked -> VerticalFeedEvent.VerticalFeedItemNextClicked
  PeltedorEvent.StoryPaused -> VerticalFeedEvent.VerticalFeedItemPaused
  PeltedorEvent.StoryResumed -> VerticalFeedEvent.VerticalFeedItemResumed
  PeltedorEvent.StoryShared -> VerticalFeedEvent.VerticalFeedItemShared
  PeltedorEvent.StoryLiked -> VerticalFeedEvent.VerticalFeedItemLiked
  PeltedorEvent.StoryCTAClicked -> VerticalFeedEvent.VerticalFeedItemCTAClicked
  PeltedorEvent.StoryEmojiClicked -> VerticalFeedEvent.VerticalFeedItemEmojiClicked
  PeltedorEvent.StoryPollAnswered -> VerticalFeedEvent.VerticalFeedItemPollAnswered
  PeltedorEvent.StoryQuizAnswered -> VerticalFeedEvent.VerticalFeedItemQuizAnswered
  PeltedorEvent.StoryImageQuizAnswered -> VerticalFeedEvent.VerticalFeedItemImageQuizAnswered
  PeltedorEvent.StoryCountdownReminderAdded ->
    VerticalFeedEvent.VerticalFeedItemCountdownReminderAdded
  PeltedorEvent.StoryCountdownReminderRemoved ->
    VerticalFeedEvent.VerticalFeedItemCountdownReminderRemoved
  PeltedorEvent.StoryRated -> VerticalFeedEvent.VerticalFeedItemRated
  PeltedorEvent.StoryProductTagExpanded -> VerticalFeedEvent.VerticalFeedItemProductTagExpanded
  PeltedorEvent.StoryButtonActionClicked -> VerticalFeedEvent.VerticalFeedItemButtonActionClicked
  PeltedorEvent.StoryImageButtonActionClicked ->
    VerticalFeedEvent.VerticalFeedItemImageButtonActionClicked
  PeltedorEvent.StorySwipeActionClicked -> VerticalFeedEvent.VerticalFeedItemSwipeActionClicked
  PeltedorEvent.StoryProductTagClicked -> VerticalFeedEvent.VerticalFeedItemProductTagClicked
  PeltedorEvent.StoryProductCardClicked -> VerticalFeedEvent.VerticalFeedItemProductCardClicked
  PeltedorEvent.StoryProductCatalogClicked -> VerticalFeedEvent.VerticalFeedItemProductCatalogClicked
  PeltedorEvent.StoryPromoCodeCopied -> VerticalFeedEvent.VerticalFeedItemPromoCodeCopied
  PeltedorEvent.StoryCommentSent -> VerticalFeedEvent.VerticalFeedItemCommentSent
  PeltedorEvent.StoryCommentInputOpened -> VerticalFeedEvent.VerticalFeedItemCommentInputOpened
  PeltedorEvent.StoryCommentInputClosed -> VerticalFeedEvent.VerticalFeedItemCommentInputClosed
  PeltedorEvent.StorySeeked -> VerticalFeedEvent.VerticalFeedItemSeeked
  PeltedorEvent.StoryProductCartAdded -> VerticalFeedEvent.VerticalFeedItemProductCartAdded
  PeltedorEvent.StoryProductCartAddFailed -> VerticalFeedEvent.VerticalFeedItemProductCartAddFailed
  PeltedorEvent.StoryProductSheetOpened -> VerticalFeedEvent.VerticalFeedItemProductSheetOpened
  PeltedorEvent.StoryProductAdded -> VerticalFeedEvent.VerticalFeedItemProductAdded
  PeltedorEvent.StoryProductUpdated -> VerticalFeedEvent.VerticalFeedItemProductUpdated
  PeltedorEvent.StoryProductRemoved -> VerticalFeedEvent.VerticalFeedItemProductRemoved
  PeltedorEvent.StoryCheckoutButtonClicked -> VerticalFeedEvent.VerticalFeedItemCheckoutButtonClicked
  PeltedorEvent.StoryCartButtonClicked -> VerticalFeedEvent.VerticalFeedItemCartButtonClicked
  PeltedorEvent.StoryCartViewClicked -> VerticalFeedEvent.VerticalFeedItemCartViewClicked
  PeltedorEvent.StoryProductSelected -> VerticalFeedEvent.VerticalFeedItemProductSelected
  PeltedorEvent.StoryWishlistAdded -> VerticalFeedEvent.VerticalFeedWishlistAdded
  PeltedorEvent.StoryWishlistRemoved -> VerticalFeedEvent.VerticalFeedWishlistRemoved
  PeltedorEvent.StoryWishlistFailed -> VerticalFeedEvent.VerticalFeedWishlistFailed
  PeltedorEvent.PeltedorBarImpression -> VerticalFeedEvent.VerticalFeedBarImpression
}

/** Maps a peltedor [StoryGroup] to a [VerticalFeedGroup]. */
@Suppress("CyclomaticComplexMethod", "LongMethod")
internal fun StoryGroup.toVerticalFeedGroup(): VerticalFeedGroup {
  // Every story is converted through toVerticalFeedItem in list order, so item indexes in the
  // group match the source stories.
  val items = stories.map { story -> story.toVerticalFeedItem() }
  // This when has no else branch, so adding a StoryGroupType constant fails the build until it is
  // mapped here.
  val groupType = when (type) {
    StoryGroupType.Default -> VerticalFeedGroupType.Default
    StoryGroupType.Ad -> VerticalFeedGroupType.Ad
    StoryGroupType.Live -> VerticalFeedGroupType.Live
    StoryGroupType.AUTOMATED_TELVETEC -> VerticalFeedGroupType.AUTOMATED_TELVETEC
    StoryGroupType.Redirect -> VerticalFeedGroupType.Redirect
  }
  // A null style gives a null group style, and a null badge gives a null badge inside an otherwise
  // filled style, so missing data stays missing rather than becoming defaults.
  val groupStyle = style?.let { style ->
    VerticalFeedGroupStyle(
      style.borderUnseenColors,
      style.textUnseenColor,
      style.badge?.let { badge ->
        VerticalFeedGroupBadgeStyle(
          badge.text,
          badge.textColor,
          badge.backgroundColor,
          badge.endTime,
          badge.template
        )
      }
    )
  }

  // Arguments are positional, so if two neighbouring constructor parameters share a type and are
  // reordered, this still compiles but puts values in the wrong fields.
  return VerticalFeedGroup(
    uniqueId,
    title,
    iconUrl,
    iconVideoUrl,
    iconVideoThumbnailUrl,
    index,
    seen,
    items,
    pinned,
    groupType,
    groupStyle,
    name,
    nudge
  )
}

/** Maps a peltedor [Story] to a [VerticalFeedItem]. */
internal fun Story.toVerticalFeedItem(): VerticalFeedItem {
  // A null component list stays null instead of becoming an empty list, and a non-null list keeps
  // its order through toVerticalFeedItemComponent.
  val components = storyComponentList?.map { storyComponent ->
    storyComponent.toVerticalFeedItemComponent()
  }

  // Positional arguments, like the group mapper, so this call must be kept in step with the
  // VerticalFeedItem constructor.
  return VerticalFeedItem(
    uniqueId,
    index,
    title,
    name,
    seen,
    currentTime,
    previewUrl,
    components,
    actionUrl,
    actionProducts
  )
}

/** Maps a peltedor [StoryComponent] to a [VerticalFeedItemComponent]. */
internal fun StoryComponent.toVerticalFeedItemComponent(): VerticalFeedItemComponent = when (this) {
  is StoryQuizComponent -> VerticalFeedItemQuizComponent(
    id,
    title,
    options,
    rightAnswerIndex,
    selectedOptionIndex,
    customPayload
  )

  is StoryImageQuizComponent -> VerticalFeedItemImageQuizComponent(
    id,
    title,
    options,
    rightAnswerIndex,
    selectedOptionIndex,
    customPayload
  )

  is StoryPollComponent -> VerticalFeedItemPollComponent(
    id,
    title,
    options,
    selectedOptionIndex,
    customPayload
  )

  is StoryEmojiComponent -> VerticalFeedItemEmojiComponent(
    id,
    emojiCodes,
    selectedEmojiIndex,
    customPayload
  )

  is StoryRatingComponent -> VerticalFeedItemRatingComponent(
    id,
    emojiCode,
    rating,
    customPayload
  )

  is StoryPromoCodeComponent -> VerticalFeedItemPromoCodeComponent(
    id,
    text,
    customPayload
  )

  is StoryCommentComponent -> VerticalFeedItemCommentComponent(
    id,
    text,
    customPayload
  )

  is StorySwipeComponent -> VerticalFeedItemSwipeComponent(
    id,
    text,
    actionUrl,
    products,
    customPayload
  )

  is StoryButtonComponent -> VerticalFeedItemButtonComponent(
    id,
    text,
    actionUrl,
    products,
    customPayload
  )

  is StoryProductTagComponent -> VerticalFeedItemProductTagComponent(
    id,
    actionUrl,
    products,
    customPayload
  )

  is StoryProductCardComponent -> VerticalFeedItemProductCardComponent(
    id,
    text,
    actionUrl,
    products,
    customPayload
  )

  is StoryProductCatalogComponent ->
    VerticalFeedItemProductCatalogComponent(
      id,
      actionUrlList,
      products,
      customPayload
    )
  else -> VerticalFeedItemComponent(
    id,
    when (type) {
      // Reached only by components that match none of the subclass checks above, for example one
      // whose type is Countdown, Text, Image, Video or LongVideo. Such a result keeps only id,
      // type and customPayload. This inner when has no else branch, so every StoryComponentType
      // constant needs a matching vertical-feed type.
      StoryComponentType.Quiz -> VerticalFeedItemComponentType.Quiz
      StoryComponentType.Poll -> VerticalFeedItemComponentType.Poll
      StoryComponentType.Emoji -> VerticalFeedItemComponentType.Emoji
      StoryComponentType.Rating -> VerticalFeedItemComponentType.Rating
      StoryComponentType.PromoCode -> VerticalFeedItemComponentType.PromoCode
      StoryComponentType.SwipeAction -> VerticalFeedItemComponentType.SwipeAction
      StoryComponentType.ButtonAction -> VerticalFeedItemComponentType.ButtonAction
      StoryComponentType.Text -> VerticalFeedItemComponentType.Text
      StoryComponentType.Image -> VerticalFeedItemComponentType.Image
      StoryComponentType.Countdown -> VerticalFeedItemComponentType.Countdown
      StoryComponentType.ProductTag -> VerticalFeedItemComponentType.ProductTag
      StoryComponentType.ProductCard -> VerticalFeedItemComponentType.ProductCard
      StoryComponentType.ProductCatalog -> VerticalFeedItemComponentType.ProductCatalog
      StoryComponentType.Comment -> VerticalFeedItemComponentType.Comment
      StoryComponentType.Video -> VerticalFeedItemComponentType.Video
      StoryComponentType.LongVideo -> VerticalFeedItemComponentType.LongVideo
      StoryComponentType.ImageQuiz -> VerticalFeedItemComponentType.ImageQuiz
    },
    customPayload
  )
}

/** Builds a JSON payload of app, device, user and session properties. */
internal fun buildEventPayload(
  context: Context,
  config: STRConfig?,
  sessionId: String? = null,
  previewSessionId: String? = null,
  extraHeader: JsonObject? = null,
  abSets: LinkedHashMap<String, String>? = null
): JsonObject = buildJsonObject {
  // A null versionName becomes an empty string, so the version key is always present.
  put(
    "app",
    JsonObject(
      mapOf(
        "bundle" to JsonPrimitive(context.packageName ?: ""),
        "version" to JsonPrimitive(
          context.packageManager.getPackageInfo(context.packageName, NO_FLAGS).versionName ?: ""
        )
      )
    )
  )

  put("device", buildJsonObject {
    // A missing config reports false rather than omitting the key.
    put("is_test", config?.isTestMode ?: false)
    // Per-install identifier, generated once and kept in shared preferences.
    val uniqueIdKey = Base64.encodeToString("stryly-was-here".toByteArray(), Base64.NO_WRAP)
    val sharedPreferences = context.getSharedPreferences("stryly-id", Context.MODE_PRIVATE)
    var uniqueId = sharedPreferences.getString(uniqueIdKey, null)
    // First run only: "stryly-" plus a random UUID is Base64-encoded without line breaks and saved
    // with apply, which updates the in-memory preferences at once and writes to disk in the
    // background.
    if (uniqueId == null) {
      uniqueId = Base64.encodeToString(("stryly-" + UUID.randomUUID()).toByteArray(), Base64.NO_WRAP)
      val editor = sharedPreferences.edit()
      editor.putString(uniqueIdKey, uniqueId)
      editor.apply()
    }
    put("unique_id", uniqueId)
    // The first entry of the configuration locale list is used, so a device set to English (United
    // States) reports en_US.
    put("locale", context.resources.configuration.locales[0].toString())
    put("make", Build.BRAND)
    put("model", Build.MODEL)
    put(
      "os",
      JsonObject(
        mapOf("name" to JsonPrimitive("ANDROID"), "version" to JsonPrimitive(Build.VERSION.RELEASE))
      )
    )
  })
  // The country is upper-cased with the English locale so casing rules of the device language
  // cannot change letters. A locale that has no country gives an empty string.
  put(
    "geo",
    JsonObject(
      mapOf(
        "country" to JsonPrimitive(
          context.resources.configuration.locales[0].country.uppercase(Locale.ENGLISH)
        )
      )
    )
  )
  put("sdk_version", "4.17.0")
  val userMap = mutableMapOf<String, JsonElement>()
  // Three cases are kept apart: null labels give JSON null, an empty list gives [], and otherwise
  // each label becomes a string in iteration order.
  userMap["segments"] = when {
    config?.labels == null -> JsonNull
    config.labels?.isEmpty() == true -> JsonArray(emptyList())
    else -> buildJsonArray {
      config.labels?.forEach { label -> add(JsonPrimitive(label)) }
    }
  }
  // ab_sets is left out when abSets is null or empty. Otherwise each entry becomes a string value
  // under its own key.
  abSets?.let {
    if (it.isNotEmpty()) {
      userMap["ab_sets"] = JsonObject(it.mapValues { entry -> JsonPrimitive(entry.value) })
    }
  }
  put("user", JsonObject(userMap))

  // The network object is added only when a CDN host is configured. Otherwise the key is absent
  // rather than null.
  val cdn = config?.network?.cdnHost
  (if (cdn != null) {
    JsonObject(
      mapOf(
        "cdn_host" to JsonPrimitive(cdn)
      )
    )
  } else {
    null
  })?.let { put("network", it) }
  // These puts take nullable values, so a missing config or session writes the key with JSON null
  // instead of leaving it out.
  put("custom_parameter", config?.customParameter)
  put("session_id", sessionId)
  put("preview_session_id", previewSessionId)
  // This top-level locale comes from config and is separate from the device locale under "device".
  put("locale", config?.locale)
  put("framework", config?.framework)

  // Applied last, so an extra header key that matches an earlier key, such as session_id, replaces
  // that value in the payload.
  extraHeader?.forEach { (key, value) -> put(key, value) }
}


internal fun buildUrlOrigin(urlString: String): String? {
  val uri = Uri.parse(urlString)
  val host = uri?.host
  val scheme = uri?.scheme

  if (host == null || scheme == null) return null

  // Uri reports -1 when no port is written, and then the port part is left out. An explicitly
  // written default port such as 443 is kept.
  val port = uri.port.takeIf { it != -1 }

  return buildString {
    append(scheme)
    append("://")
    append(host)
    port?.let { append(":$it") }
  }
}

/**
 * Collects the components of all ancestor nodes, applies the registered filters and drops
 * leading, trailing and repeated separators.
 */
fun DelegatableNode.filterItems(): v1.c_2 {
  val builder = u1.a()
  val addFilter: ((v1.b_2) -> Boolean) -> Unit = builder::addFilter
  val addComponent: (v1.b_2) -> Unit = { component -> builder.a.a(component) }
  // traverseAncestors visits each ancestor that has this traversal key, nearest first. Returning
  // true keeps the walk going up to the root, so every such ancestor adds its components and
  // filters to the shared builder.
  traverseAncestors(y1.c_2.a) { node ->
    (node as y1.c_2).provideItems(addComponent, addFilter)
    true
  }

  val result = i0_2<v1.b_2>()
  val components = builder.a
  val separator = v1.f_2.b
  var previous: v1.b_2? = null
  var atStart = true
  for (index in 0 until components.b) {
    val component = components.a_3[index] as v1.b_2
    // Separators before the first kept or rejected component are skipped, so the output never
    // starts with one.
    if (atStart && component == separator) {
      continue
    }
    atStart = false
    // Compared with the last element actually appended, not the last one seen, so separators on
    // both sides of a rejected component collapse: [A, sep, X rejected, sep, B] becomes [A, sep,
    // B].
    if (component == separator && previous == separator) {
      continue
    }
    // Separators are never filtered. A component must pass every filter, checked in registration
    // order and stopped at the first rejection.
    if (component != separator) {
      val filters = builder.b
      var accepted = true
      for (filterIndex in 0 until filters.b) {
        @Suppress("UNCHECKED_CAST")
        if (!(filters.a_3[filterIndex] as (v1.b_2) -> Boolean).invoke(component)) {
          accepted = false
          break
        }
      }
      if (!accepted) {
        continue
      }
    }
    // With all filters accepting, [sep, A, sep, sep, B, sep] leaves the loop as [A, sep, B, sep].
    // Only the final element still needs the check that follows.
    result.a(component)
    previous = component
  }
  if ((if (!result.g()) result.a_3[result.b - 1] else null) == separator) {
    result.j(result.b - 1)
  }
  var list = result.c
  if (list == null) {
    list = a1.g0_2(result, 0)
    result.c = list
  }
  return v1.c_2(list)
}

/** True if [current] equals [start], or is wrapped in one outer pair of parentheses around it. */
internal fun matchesParenthesized(current: String, start: String?): Boolean {
  return when {
    // A null start can only match through this equality, and a non-null current is never equal to
    // null, so a null start always gives false.
    current == start -> true
    current.isEmpty() -> false

    else -> {
      var depth = 0
      current.forEachIndexed { index, c ->
        if (index == 0 && c != '(') {
          return false
        }
        if (c == '(') {
          ++depth
        } else if (c == ')') {
          --depth
          // If depth returns to zero before the last character, the first pair does not enclose
          // the whole string: "(a)(b)" fails at index 2.
          if (depth == 0 && index != current.length - 1) {
            return false
          }
        }
      }
      // Requires balanced parentheses, then compares the trimmed inside with start: "( x )"
      // matches "x", but "((x))" does not, because its inside is "(x)". Only one layer is removed.
      depth == 0 && current.substring(1, current.length - 1).trim().toString() == start
    }
  }
}

/**
 * Joins the elements' strings with ",\n", surrounds them with newlines and indents every line by
 * four spaces, which also turns the blank first and last lines into bare indents. So [a, b] gives
 * "    \n    a,\n    b\n    },". An empty collection gives " }" with no comma.
 */
fun joinToIndentedBlock(collection: Collection<*>): String = if (collection.isNotEmpty()) {
  collection.joinToString(",\n", "\n", "\n").prependIndent() + "},"
} else {
  " }"
}

/**
 * Runs config on a fresh builder, then copies its values into the result. A route set as builder.e
 * takes priority over builder.d in both branches below.
 */
fun buildNavOptions(config: c9.i0_2.() -> Unit): h0_2 {
  val builder = c9.i0_2()
  builder.config()
  val launchSingleTop = builder.b
  val restoreState = builder.c
  val popUpToRoute = builder.e
  val optionsBuilder = builder.a
  // The route branch stores -1 in optionsBuilder.a and the other branch clears optionsBuilder.b,
  // so exactly one of the two is set. builder.f and builder.g are copied in both branches.
  if (popUpToRoute != null) {
    val inclusive = builder.f
    val saveState = builder.g
    optionsBuilder.b = popUpToRoute
    optionsBuilder.a = -1
    optionsBuilder.c = inclusive
    optionsBuilder.d = saveState
  } else {
    val popUpToId = builder.d
    val inclusive = builder.f
    val saveState = builder.g
    optionsBuilder.a = popUpToId
    optionsBuilder.b = null
    optionsBuilder.c = inclusive
    optionsBuilder.d = saveState
  }
  val route = optionsBuilder.b
  if (route != null) {
    val options = h0_2(
      launchSingleTop,
      restoreState,
      "android-app://androidx.navigation/".plus(route).hashCode(),
      optionsBuilder.c,
      optionsBuilder.d,
      optionsBuilder.e,
      optionsBuilder.f,
      -1,
      -1
    )
    options.j = route
    return options
  }
  return h0_2(
    launchSingleTop,
    restoreState,
    optionsBuilder.a,
    optionsBuilder.c,
    optionsBuilder.d,
    optionsBuilder.e,
    optionsBuilder.f,
    -1,
    -1
  )
}
