package app.forgotpassword

// --- ViewState ---
data class PreForgotPasswordViewState(val sendAgain: String)
