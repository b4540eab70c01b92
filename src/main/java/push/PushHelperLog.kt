/*
 * Returns one of two fixed log messages for the push helper: caseIndex 0 gives the payload text,
 * any other the token text.
 */
package push

import push.b_2

class PushHelperLog(
    private val helper: b_2,
    private val caseIndex: Int
) : () -> String {
    override fun invoke(): String =
        when (caseIndex) {
            0 -> "FCM_7.2.0_MoEFireBaseHelper passPushPayload() : "
            else -> "FCM_7.2.0_MoEFireBaseHelper passPushToken() : Instance not initialised, cannot process further"
        }
}
