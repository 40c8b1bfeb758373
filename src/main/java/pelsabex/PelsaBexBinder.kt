package pelsabex

import android.view.View
import app.view.binding.FragmentPelsaBexBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to FragmentPelsaBexBinding.bind, so the fragment can turn its root View into
 * the generated binding.
 */
class PelsaBexBinder(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(
  arity,
  owner,
  name,
  signature,
  flags
), kotlin.jvm.functions.Function1<View, Any?> {
  override fun invoke(p0: View): FragmentPelsaBexBinding = FragmentPelsaBexBinding.bind(p0)

  companion object {
    // Shared instance. Arity 1 matches the single View argument that invoke takes.
    val INSTANCE = PelsaBexBinder(
      1,
      FragmentPelsaBexBinding::class.java,
      "bind",
      "bind(Landroid/view/View;)Lcom/lcw/feature/checkout/presentation/databinding/FragmentPelsaBexBinding;",
      0
    )
  }
}
