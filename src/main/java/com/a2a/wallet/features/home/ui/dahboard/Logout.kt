package com.a2a.wallet.features.home.ui.dahboard

/**
 * Executes the shared logout flow.
 *
 * Runs the logout use case and then lets the navigator leave the current screen.
 */
internal suspend fun logout(viewModel: DashboardViewModel) {
    viewModel.logoutUseCase.execute()
    // Runs only after the logout use case returns; if it throws, no navigation happens.
    viewModel.navigator.logout()
}
