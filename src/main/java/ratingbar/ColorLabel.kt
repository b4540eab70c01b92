/*
 * Builds a log message lazily as a () -> String from the bar's tag and a star position. Mode 0
 * gives the getColorOff text and any other mode gives getColorOn, e.g. mode 1 with position 2 ends
 * "getColorOn(): for position 2".
 */
package ratingbar

import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar

/**
 * 位置ごとの色取得ログ用のメッセージを作る。mode が 0 なら消灯色、それ以外は点灯色。
 */
internal class ColorLabel(private val ratingBar: MoECustomRatingBar, private val position: Int, private val mode: Int) :
    () -> String {
    override fun invoke(): String = when (mode) {
        0 -> label()
        else -> label()
    }

    private fun label(): String = when (mode) {
        0 -> "${ratingBar.tag} getColorOff(): for position $position"
        else -> "${ratingBar.tag} getColorOn(): for position $position"
    }
}
