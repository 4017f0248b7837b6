/*
 * Wraps the given content in nested theme providers and then in Material2's MaterialTheme, whose
 * colors, typography and shapes are converted from AppTheme's values. Alongside this, ColorSwitch
 * sets the system status bar colour from the darkMode flag combined with the configuration's dark
 * mode.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import androidx.compose.ui.graphics.Color
import app.theme4.BolTheme
import app.theme4.localConfiguration

/**
 * 主题入口
 * 1、设置BolTheme
 * 2、设置AppTheme
 * 3、设置Surface
 * 4、设置主题color变量
 * 5、设置字体
 * 6、设置圆角
 * 7、设置状态栏颜色
 * 8、设置Material2的颜色，字体，圆角
 *
 * @param darkMode 是否暗黑模式，暗黑模式下状态栏颜色变成深色
 */
@Composable
fun ThemedContainer(darkMode: Boolean = false, content: @Composable () -> Unit) {
    // 注册颜色变量, 供composable获取
    BolTheme {
        // 注册主题变量
        AppTheme(darkTheme = localConfiguration.current.isDarkMode) {
            Surface {
                ThemeContent {
                    // 设置typography, 供composable获取
                    ProvideTypography {
                        // 设置shape, 供composable获取
                        ShapesContent {
                            // darkMode only affects the status bar, while AppTheme's dark theme
                            // comes only from the configuration.
                            ColorSwitchEntry(darkMode)

                            // Material2
                            val colors = AppTheme.colors.toMaterialColors()
                            // These conversions read AppTheme values, so they must stay inside the
                            // providers above.
                            val shapes = AppTheme.shapes.toMaterialShapes()
                            val typography = AppTheme.typography.toMaterialTypography()
                            MaterialTheme(colors, typography, shapes, content)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ColorSwitchEntry(darkMode: Boolean) {
    ColorSwitch(darkMode)
}


@Composable
private fun ColorSwitch(darkMode: Boolean) {
    // 预览模式下不设置状态栏
    if (LocalInspectionMode.current) {
        return
    }
    // Either flag is enough: darkMode false with a dark configuration still gives a dark status
    // bar.
    val darkTheme = darkMode || localConfiguration.current.isDarkMode
    val systemUiController = rememberSystemUiController()
    // The lambda is rebuilt only when darkTheme or the controller changes.
    val updateStatusBar = remember(darkTheme, systemUiController) {
        {
            // Dark gives overlaid black with light icons; light gives white with dark icons.
            systemUiController.setStatusBarColor(
                if (darkTheme) applyOverlay20(Color.Black) else Color.White,
                !darkTheme
            )
        }
    }
    // SideEffect applies the colour after every successful composition.
    SideEffect(updateStatusBar)
}
