/*
 * Builds the handleAction() log prefix from the SDK instance's tag on each call.
 */
package sdk.pushbase.action

import sdk.core.SdkInstance

internal class ActionLogProvider(
    private val sdkInstance: SdkInstance,
) : () -> String {

    override fun invoke() = "${sdkInstance.tag} handleAction() : "
}
