/*
 * Builds the log message text for CampaignEvaluationJob events, each prefixed with job.a;
 * caseIndex 0 to 5 pick job-complete or start messages, and any other index gives the onStopJob
 * text.
 */
package app.support

import com.moengage.trigger.evaluator.internal.CampaignEvaluationJob

class JobLog(
    private val job: CampaignEvaluationJob,
    private val caseIndex: Int
) : () -> String {
    override fun invoke(): String =
        when (caseIndex) {
            0 -> "${job.a} jobComplete() : Job completed. Releasing lock."
            1 -> "${job.a} jobComplete() : "
            2 -> "${job.a} onStartJob() : "
            3 -> "${job.a} onStartJob() : "
            4 -> "${job.a} onStartJob() : campaignId can't be null"
            5 -> "${job.a} onStartJob() : campaignModuleName can't be null"
            else -> "${job.a} onStopJob() : "
        }
}
