package app.dashboard

typealias DashboardViewModel = dashboard.DashboardViewModel
