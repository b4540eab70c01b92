/*
 * Fills a JSON object in one of two ways chosen by caseIndex: index 3 copies a single reflected
 * DeviceInfo field into json, while any other index attaches a device id, a risk label built by
 * DeviceCheckTask branch 2, and json itself as the device detail.
 */
package app.support

import cn.tongdun.mobrisk.beans.DeviceInfo

import java.lang.reflect.Field

import org.json.JSONObject

class DeviceInfoCollector(
    private val target: Any,
    private val value: Any,
    private val json: JSONObject,
    private val caseIndex: Int
) : () -> JSONObject {
    override fun invoke(): JSONObject =
        when (caseIndex) {
            3 -> (target as Field).let { 
                // Allows reading non-public fields of DeviceInfo.
                it.isAccessible = true
                json.put(it.name, it.get(value as DeviceInfo)?.toString())
            }
            else -> (target as JSONObject).apply { 
                put("device_id", value as String)
                val riskSignal = json
                val riskLabel = JSONObject()
                val labelTask = DeviceCheckTask(2, riskLabel, riskSignal)
                
                try {
                    // Failures while labelling are ignored, so whatever flags were written before
                    // the error are still attached below.
                    labelTask.invoke()
                } catch (ignore: Exception) {
                }

                put("device_risk_label", riskLabel)
                put("device_detail", json)
            }
        }
}
