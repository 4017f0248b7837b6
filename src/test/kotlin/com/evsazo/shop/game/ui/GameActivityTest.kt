package com.evsazo.shop.game.ui

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppRunner

/** The game's activity opens on its menu, starts a run that shows the score, and closes from the menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GameActivityTest {

    @Test
    fun startsARunAndExitsFromTheMenu() {
        val runner = AppRunner(File("target/test-screens/game"))
        try {
            runner.start(GameActivity::class.java.name)
            runner.step("tap:Start playing")
            runner.step("tap:Score 0")
            runner.step("back")
            runner.step("tap:Exit")
            assertTrue(runner.current !is GameActivity || runner.current!!.isFinishing)
        } finally {
            runner.stop()
        }
    }
}
