/*
 * Hosts the rocket game in a full-screen Compose layout driven by RocketGameViewModel. The
 * activity passes back presses, ticks, layout size and music toggles to the view model and renders
 * the state it exposes. It finishes only when the view model's command stream emits
 * MenuAction.Close. When the available space is below the panel dimensions, a message with a back
 * button replaces the game.
 */
package com.evsazo.shop.game.ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.ui.components.AppTextButton
import dagger.hilt.android.AndroidEntryPoint
import game.RocketGameViewModel
import app.game.MenuAction
import game.ui.compose.PlayDefaults
import game.ui.compose.GameScreen
import game.ui.compose.ObserveTicks
import game.ui.compose.PlayBackgroundMusic
import game.ui.compose.toDpSize
import kotlinx.coroutines.launch
import resources.StringRes
import app.theme.AppTheme
import app.theme.ThemedContainer

@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {

    private val viewModel: RocketGameViewModel by viewModels()

    private fun configureWindow() {
        // Turns off fitting to system windows, so content can draw behind the status and
        // navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    private fun registerBackHandler() {
        // Because this activity is passed as the lifecycle owner, the callback is active only
        // while the activity is started, and it replaces the default back behaviour. Back presses
        // then never close the screen directly: the view model decides, and closing happens
        // through the command stream.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.handleBack()
        }
    }

    private fun collectEffects() {
        // The coroutine runs in lifecycleScope until the activity is destroyed. Only
        // MenuAction.Close has an effect here, and every other command is ignored.
        lifecycleScope.launch {
            viewModel.commands.collect { result ->
                if (result is MenuAction.Close) finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        collectEffects()
        registerBackHandler()
        setContent {
            ThemedContainer {
                val density = LocalDensity.current
                ObserveTicks(viewModel::onTick)
                val state by viewModel.state.collectAsState()
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxSize()
                        .onSizeChanged {
                            // onSizeChanged reports pixels, so the size is converted to dp with
                            // the current density. This keeps the view model's bounds in the same
                            // units as the panel sizes.
                            viewModel.onBoundsChanged(it.toDpSize(density))
                        },
                ) {
                    val isBigEnough =
                        maxWidth >= PlayDefaults.panelHeight && maxHeight >= PlayDefaults.panelWidth
                    // The game and its music are composed only when both width and height checks
                    // pass. Otherwise the fallback column is shown.
                    if (isBigEnough) {
                        GameScreen(state, viewModel.events)
                        // Music composition is skipped entirely when the feature flag is off,
                        // regardless of the musicEnabled setting.
                        if (viewModel.isMusicFeatureEnabled) {
                            PlayBackgroundMusic(state, viewModel.musicEnabled, viewModel::setMusicEnabled)
                        }
                    } else {
                        // The screen is too small for the game: show a message and a way back.
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringRes.screenTooSmall),
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.bodyLarge,
                            )
                            AppTextButton(
                                text = stringResource(StringRes.backLabel),
                                onClick = viewModel::handleBack,
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(top = 8.dp),
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        // Music is stopped whenever the activity leaves the foreground, before the superclass
        // pause runs.
        viewModel.disableMusic()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Music comes back through restoreMusic when the activity returns to the foreground.
        viewModel.restoreMusic()
    }
}
