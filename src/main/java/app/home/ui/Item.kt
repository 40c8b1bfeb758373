package app.home.ui

import com.lcw.feature.precheckout.domain.model.LcwComponentItem

/** The item of a component that the home rows' click callbacks receive. */
typealias Item = LcwComponentItem
