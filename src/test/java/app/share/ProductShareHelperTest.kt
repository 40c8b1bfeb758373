package app.share

import app.locale.testStrings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The share sheet's app targets: a product's link goes to the app; with no link, nothing is shared. */
@RunWith(RobolectricTestRunner::class)
class ProductShareHelperTest {

    @Test
    fun onlyALinkIsSharedToAnApp() {
        val context = RuntimeEnvironment.getApplication()
        val helper = ProductShareHelper(context, testStrings())

        helper.shareTextToApp("", "com.whatsapp")
        assertNull(shadowOf(context).nextStartedActivity)

        helper.shareTextToApp("https://shop.example/p/1001", "com.whatsapp")
        assertEquals("com.whatsapp", shadowOf(context).nextStartedActivity.`package`)
    }
}
