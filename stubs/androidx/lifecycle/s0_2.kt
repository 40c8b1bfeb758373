// The shrinker's name for the lifecycle library's SavedStateHandle, as the decompiled view models,
// lambdas and factories read it (app/viewmodel2/MultiViewModelFactory.kt builds it from the
// creation extras; app/productdetail/LazyValueProvider.kt hands it to a definition's parameters).
@file:Suppress("ClassName")

package androidx.lifecycle

typealias s0_2 = SavedStateHandle
