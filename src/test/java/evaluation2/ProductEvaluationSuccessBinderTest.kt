package evaluation2

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.belrator.android.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The evaluation-success layout holds every view its binder requires, of the type it casts to. */
@RunWith(RobolectricTestRunner::class)
class ProductEvaluationSuccessBinderTest {

    @Test
    fun theLayoutBinds() {
        val root = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Shop))
            .inflate(R.layout.fragment_product_evaluation_success, null)
        val binding = ProductEvaluationSuccessBinder(root)

        assertSame(root, binding.root)
        assertSame(root.findViewById(R.id.rvWaitingEvaluation), binding.rvWaitingEvaluation)
    }
}
