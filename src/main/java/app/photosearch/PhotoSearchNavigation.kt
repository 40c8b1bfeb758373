package app.photosearch

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.imagesearch.PhotoSearchFragment
import com.lcw.navigation.ScreenDestination

/** Registers the PhotoSearch destination so it opens PhotoSearchFragment. */
class PhotoSearchNavigation : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<PhotoSearchFragment, ScreenDestination.PhotoSearch>()
    }
}
