/*
 * Reads display and app context details from deviceInfo, depending on selector. Selector 0
 * measures the real display, stores its pixel size and physical diagonal, and returns Unit.
 * Selector 1 returns the absolute path of the files directory, and any other value returns the
 * package name.
 */
package device.info

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow
import kotlin.math.sqrt

internal class DisplayInfoProvider(
    private val deviceInfo: DeviceInfo,
    private val selector: Int
) : () -> Any {

    override fun invoke(): Any =
        when (selector) {
            0 -> {
                val windowManager = deviceInfo.context.getSystemService(Context.WINDOW_SERVICE)
                val metrics = DisplayMetrics()
                (windowManager as WindowManager).defaultDisplay.getRealMetrics(metrics)
                deviceInfo.screenSize = "${metrics.widthPixels}x${metrics.heightPixels}"
                val widthInches = metrics.widthPixels / metrics.xdpi
                val heightInches = metrics.heightPixels / metrics.ydpi
                // Stores the diagonal in inches. For example, 1080x2400 at 400 dpi gives 2.7 and
                // 6.0 inches, and sqrt(43.29) ≈ 6.5795 rounds half up to 6.58.
                deviceInfo.density = BigDecimal(
                    sqrt((widthInches.toDouble().pow(2)) + heightInches.toDouble().pow(2))
                )
                    .setScale(2, RoundingMode.HALF_UP)
                    .toDouble()
                Unit
            }

            1 -> deviceInfo.context.filesDir.absolutePath
            else -> deviceInfo.context.packageName
        }
}
