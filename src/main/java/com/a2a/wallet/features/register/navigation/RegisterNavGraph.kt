package com.a2a.wallet.features.register.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.a2a.wallet.features.register.ui.congratulations.CongratulationsScreen
import com.a2a.wallet.features.register.ui.congratulations.CongratulationsViewModel
import com.a2a.wallet.features.register.ui.createPasswordAndPin.CreatePasswordAndPinScreen
import com.a2a.wallet.features.register.ui.createPasswordAndPin.CreatePasswordAndPinViewModel
import com.a2a.wallet.features.register.ui.document.home.CaptureDocumentScreen
import com.a2a.wallet.features.register.ui.document.home.CaptureDocumentViewModel
import com.a2a.wallet.features.register.ui.document.pic_document.PicDocumentScreen
import com.a2a.wallet.features.register.ui.document.pic_document.PicDocumentViewModel
import com.a2a.wallet.features.register.ui.first.FirstRegisterScreen
import com.a2a.wallet.features.register.ui.first.FirstRegisterViewModel
import com.a2a.wallet.features.register.ui.second.SecondRegisterScreen
import com.a2a.wallet.features.register.ui.second.SecondRegisterViewModel
import com.a2a.wallet.features.register.ui.terms.TermsAndConditionsScreen
import com.a2a.wallet.features.register.ui.terms.TermsViewModel

/**
 * Each lambda fits the content type of a navigation destination. hiltViewModel() scopes the
 * ViewModel to the current back-stack entry, so it survives recomposition and is cleared when that
 * entry is popped. This screen gets only the state value, read again at each recomposition, and a
 * callback that forwards events to the ViewModel.
 */
val termsScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) ={
    val viewModel: TermsViewModel = hiltViewModel()
    TermsAndConditionsScreen(
        state = viewModel.state.value,
        onEvent = viewModel::onTriggerEvent,
    )
}

/**
 * Unlike the terms screen, this one receives the whole ViewModel and reads its state itself.
 */
val firstRegisterScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) = {
    val viewModel: FirstRegisterViewModel = hiltViewModel()
    FirstRegisterScreen(viewModel = viewModel)
}

val secondRegisterScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) = {
    val viewModel: SecondRegisterViewModel = hiltViewModel()
    SecondRegisterScreen(viewModel = viewModel)
}

val captureDocumentScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) ={
    val viewModel: CaptureDocumentViewModel = hiltViewModel()
    CaptureDocumentScreen(viewModel = viewModel)
}

/**
 * Same state-and-callback split as the terms screen, so the screen never holds the ViewModel.
 */
val createPasswordAndPinScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) ={
    val viewModel: CreatePasswordAndPinViewModel = hiltViewModel()
    CreatePasswordAndPinScreen(
        state = viewModel.state.value,
        onEvent = viewModel::onTriggerEvent,
    )
}

val congratulationsScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) ={
    val viewModel: CongratulationsViewModel = hiltViewModel()
    CongratulationsScreen(
        state = viewModel.state.value,
        onEvent = viewModel::onTriggerEvent,
    )
}

val picDocumentScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) = {
    val viewModel: PicDocumentViewModel = hiltViewModel()
    PicDocumentScreen(viewModel = viewModel)
}
