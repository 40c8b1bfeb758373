/*
 * Builds a navigation destination in one of two ways: from an explicit id and route string, or
 * from a serializable route class whose serializer supplies the id, the route pattern and the
 * argument types. The variant field picks which subtype build casts the base result to. Build also
 * writes routeClass's Java name onto that result, so routeClass must be assigned before build
 * runs.
 */
package app.lifecycle

import app.editor.MultiActionHandler
import app.immutable.EmptySet
import app.nav.Destination
import app.nav.DestinationBuilder
import app.nav.HomeViewModel
import app.util.ViewAnalyticsUtils
import com.google.firebase.messaging.t_2
import kotlin.reflect.KClass
import route.RouteSerializers
import serialization.PolymorphicSerializer
import serializers.ServiceErrorMapper

class RouteDestination : DestinationBuilder {
  // 0 builds a TitledDestination, any other value a CheckoutArgs
  val variant: Int

  /**
   * Neither constructor sets this, and reading it before assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var routeClass: KClass<*>

  constructor(homeViewModel: HomeViewModel, id: Int, route: String, variant: Int) : super(homeViewModel, id, route) {

    this.variant = variant
  }

  constructor(homeViewModel: HomeViewModel, kClass: KClass<*>, variant: Int) : super(
      homeViewModel, RouteSerializers.routeId(ServiceErrorMapper.serializer(kClass)),
      routePattern(kClass)
  ) {
    this.variant = variant
    // Registers each serializer element's name and type as a destination argument. The pattern
    // from routePattern walks the same serializer, so arguments and pattern describe the same
    // elements.
    RouteSerializers.namedArguments(ServiceErrorMapper.serializer(kClass))
      .forEach { namedType -> arguments[namedType.name] = namedType.type }
  }

  /**
   * If super.build returns a type other than the one this variant expects, the cast fails with
   * ClassCastException.
   */
  override fun build(): Destination = when (variant) {
    0 -> {
      val destination = (super.build() as TitledDestination).apply {
        this.title = (this@RouteDestination.routeClass.java.name)
      }
      destination
    }
    else -> (super.build() as CheckoutArgs).apply {
      this.className = this@RouteDestination.routeClass.java.name
    }
  }
}

/**
 * Rejects polymorphic serializers, because they have no single concrete set of elements to build a
 * route from.
 */
private fun routePattern(
  kClass: KClass<*>,
): String {
  val serializer = ServiceErrorMapper.serializer(kClass)
  if (serializer is PolymorphicSerializer<*>) {
    throw IllegalArgumentException(
        "Cannot generate route pattern from polymorphic class ${ViewAnalyticsUtils.capturedClass(serializer.descriptor)?.simpleName}. Routes can only be generated from concrete classes or objects."
    )
  } else {
    val descriptor = serializer.descriptor
    val typeMap = t_2(serializer)
    val result = MultiActionHandler(typeMap, 3)
    // Indices run from 0 to elementsCount minus 1, so a class with no elements resolves no
    // arguments.
    for (i in 0..<serializer.descriptor.elementsCount) {
      val name = serializer.descriptor.getElementName(i)
      // If an element's type cannot be mapped to an argument type, this throws
      // IllegalArgumentException naming the element, its serial type and the owning class.
      val dre = RouteSerializers.argumentType(
          serializer.descriptor.getElementDescriptor(i), EmptySet
      )
          ?: throw IllegalArgumentException(
              RouteSerializers.unknownTypeMessage(
                  name, serializer.descriptor.getElementDescriptor(i)
                  .serialName, descriptor.serialName,
                  "{}"
              )
          )
      result.invoke(i, name, dre)
    }

    return "${typeMap.b}${typeMap.d}${typeMap.e}"
  }
}
