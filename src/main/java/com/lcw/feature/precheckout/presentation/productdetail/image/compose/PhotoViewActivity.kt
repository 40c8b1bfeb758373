/*
 * Shows a full-screen gallery of product images: a swipeable pager sharing one zoom state, a
 * thumbnail strip that both follows and drives the current page, and a close button that finishes
 * the activity. The image list and selected position come from GalleryViewModel's uiState,
 * collected only while the activity is at least STARTED. Before that, attachBaseContext rebuilds
 * the context with a locale read from shared preferences, and injection runs when the context
 * becomes available, so the injected helpers are set before onCreate uses them. onCreate must call
 * injectAndCreate first; it runs super.onCreate and stores the SavedStateHandleHolder that
 * onDestroy clears.
 */
package com.lcw.feature.precheckout.presentation.productdetail.image.compose

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.belrator.android.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import config.FitSystemManager
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import locale.LocaleHelper
import app.locale.LanguageSettings
import app.locale.LocalizedStrings
import net.engawapg.lib.zoomable.ZoomState
import app.gallery.GalleryViewModel
import preferences.PreferencesHelper

class PhotoViewActivity :
    ComponentActivity(),
    GeneratedComponentManagerHolder {
    /**
     * Set in injectAndCreate and read in onDestroy; stays null if onCreate never ran, and
     * onDestroy then skips the clear.
     */
    private var viewModelHolder: SavedStateHandleHolder? = null
    private val componentLock = Any()
    /**
     * The lazy delegate synchronizes on componentLock, so concurrent first calls to
     * componentManager() still create a single ActivityComponentManager.
     */
    private val componentManager: ActivityComponentManager by lazy(componentLock) {
        ActivityComponentManager(this)
    }
    /**
     * Guards inject so that repeated context-available callbacks inject the fields only once.
     */
    private var injected = false

    @Inject
    lateinit var localeHelper: LocaleHelper

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    @Inject
    lateinit var fitSystemManager: FitSystemManager

    init {
        // This listener fires when the context becomes available, before onCreate, so the @Inject
        // fields are ready for onCreate and the composable.
        addOnContextAvailableListener {
            inject()
        }
    }

    /**
     * Created lazily on first access, through the factory returned by
     * defaultViewModelProviderFactory below.
     */
    private val viewModel by viewModels<GalleryViewModel>()

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as PhotoViewActivity_GeneratedInjector).injectPhotoViewActivity(this)
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val providedFactory = super.defaultViewModelProviderFactory
            // Wraps the default factory so Hilt can supply view model dependencies, with the
            // default factory passed along as the fallback.
            return DefaultViewModelFactories.getActivityFactory(this, providedFactory)
        }

    override fun applyOverrideConfiguration(configuration: Configuration?) {
        if (configuration != null) {
            // Keeps only uiMode from the override; every other field is replaced by the base
            // context's configuration, which carries the locale set in attachBaseContext. A null
            // configuration is passed through unchanged.
            val uiMode = configuration.uiMode
            configuration.setTo(baseContext.resources.configuration)
            configuration.uiMode = uiMode
        }

        super.applyOverrideConfiguration(configuration)
    }

    override fun attachBaseContext(newBase: Context) {
        val languageSharedPreference: SharedPreferences =
            PreferencesHelper.getPreferences(
                newBase,
                "language_shared_pref"
            )

        val config = newBase.resources.configuration
        // A missing key falls back to the en-US tag; a stored null becomes an empty string.
        val culture = languageSharedPreference.getString(
            "culture",
            Locale.US.toLanguageTag()
        ) ?: ""

        // Splits at the first hyphen: "tr-TR" gives language "tr" and country "TR". With no
        // hyphen, substringAfter returns the whole string, so "tr" gives language "tr" and country
        // "tr".
        val localeToSwitchTo = Locale(
            culture.substringBefore("-"),
            culture.substringAfter("-", culture)
        )
        config.setLocale(localeToSwitchTo)
        // Layout direction follows the chosen locale, so right-to-left languages mirror the
        // layout.
        config.setLayoutDirection(localeToSwitchTo)

        // Resources resolved from this context use the chosen locale.
        val languageContext = newBase.createConfigurationContext(config)

        super.attachBaseContext(languageContext)
    }

    @Composable
    fun renderPhotoContent(
        modifier: Modifier,
    ) {
        val state by viewModel.uiState.collectAsStateWithLifecycle(
            lifecycleOwner = LocalLifecycleOwner.current,
            minActiveState = Lifecycle.State.STARTED
        )
        // Clamp the stored index to a valid page. Three images with selectedPosition 5 open on page 2.
        // An empty list clamps to 0..0 and opens on page 0.
        val pagerState = rememberPagerState(
            initialPage = state.selectedPosition.coerceIn(0, (state.imageList.size - 1).coerceAtLeast(0)),
            initialPageOffsetFraction = 0f
        ) {
            // The page count is read from the current state on each query, so the pager tracks
            // changes to the list size.
            state.imageList.size
        }
        val thumbnailListState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // Remembered, so it survives recomposition; all pages share this single ZoomState.
        val zoomState = remember { ZoomState(velocityDecay = exponentialDecay()) }

        // Reset the zoom whenever another page is shown
        LaunchedEffect(pagerState.currentPage) {
            zoomState.reset()
        }
        // Keep the thumbnail strip scrolled to the current page
        LaunchedEffect(pagerState) {
            // snapshotFlow emits the initial page and then each change, so the strip also starts
            // scrolled to the opening page.
            snapshotFlow { pagerState.currentPage }.collect { page ->
                coroutineScope.launch {
                    thumbnailListState.animateScrollToItem(page)
                }
            }
        }

        Box(
            modifier = modifier.fillMaxSize()
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                key = { index -> state.imageList[index] }
            ) { page ->
                PhotoViewContent(
                    image = state.imageList[page],
                    zoomState = zoomState
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 80.dp)
            ) {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(90.dp)
                        .padding(horizontal = 26.dp),
                    state = thumbnailListState,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Tapping a thumbnail animates the pager; the snapshotFlow collector above
                    // then scrolls the strip to match.
                    items(state.imageList.size) { index ->
                        PhotoThumbnail(
                            image = state.imageList[index],
                            isSelected = pagerState.currentPage == index,
                            onClick = {
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(index)
                                }
                            }
                        )
                    }
                }
            }
            Image(
                painter = painterResource(R.drawable.ic_new_ui_photo_detail_close),
                contentDescription = stringResourceManager.getString(R.string.close),
                modifier = Modifier
                    .padding(top = 50.dp, end = 16.dp)
                    .align(Alignment.TopEnd)
                    .clickable { finish() },
            )
        }
    }

    private fun injectAndCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs before the holder is read, so the component and its holder exist
        // when accessed.
        super.onCreate(savedInstanceState)
        val savedStateHandleHolder = componentManager().savedStateHandleHolder
        viewModelHolder = savedStateHandleHolder
        // An invalid holder is given this activity's default creation extras, so view models built
        // from a SavedStateHandle receive the intent extras.
        if (savedStateHandleHolder.isInvalid) {
            savedStateHandleHolder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectAndCreate(savedInstanceState)

        // Lets content draw behind the system bars.
        enableEdgeToEdge()
        fitSystemManager.fitSystemWindowsForImmersiveUI(false)

        (localeHelper as LanguageSettings).applyLocale(this)

        val previewContent =
            @Composable { modifier: Modifier ->
                renderPhotoContent(modifier)
            }

        // Reuse an existing ComposeView or attach a new one as the content view
        (window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView).let { composeView ->
            if (composeView != null) {
                // A null parent makes the view create its own composition from its window's
                // recomposer instead of joining an outer one.
                composeView.setParentCompositionContext(null)
                // Replacing the content of an existing ComposeView avoids adding a second view.
                composeView.setContent { previewContent(Modifier) }
            } else {
                ComposeView(this).let {
                    it.setParentCompositionContext(null)
                    it.setContent { previewContent(Modifier) }
                    // Owners are set on the decor view only when missing, so the new ComposeView
                    // can find a lifecycle, view model store and saved state registry once
                    // attached.
                    window.decorView.apply {
                        if (findViewTreeLifecycleOwner() == null) {
                            setViewTreeLifecycleOwner(this@PhotoViewActivity)
                        }
                        if (findViewTreeViewModelStoreOwner() == null) {
                            setViewTreeViewModelStoreOwner(this@PhotoViewActivity)
                        }
                        if (findViewTreeSavedStateRegistryOwner() == null) {
                            setViewTreeSavedStateRegistryOwner(this@PhotoViewActivity)
                        }
                    }
                    // The view asks for wrap content, and the composable fills whatever size it is
                    // given.
                    setContentView(
                        it,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Returns early when injectAndCreate never stored a holder.
        val holder = viewModelHolder ?: return
        holder.clear()
    }

    /**
     * Returns the component that inject casts to its injector type; componentManager creates it on
     * first access.
     */
    override fun generatedComponent(): Any =
        componentManager().generatedComponent()
}
