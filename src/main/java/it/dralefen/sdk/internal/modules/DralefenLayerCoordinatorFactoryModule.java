/*
 * Declares no providers of its own; it only carries the context it inherits from
 * BaseInjectionModule.
 */
package it.dralefen.sdk.internal.modules;

public class DralefenLayerCoordinatorFactoryModule extends BaseInjectionModule {

}
