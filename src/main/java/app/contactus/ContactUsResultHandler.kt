package app.contactus

import kotlin.reflect.KClass

/** The serializer of a polymorphic value (FactoryDispatcher kind 1 builds its descriptor): the base class it serializes. */
class ContactUsResultHandler(val baseClass: KClass<*>)
