// Stand-in for MoEngage's trigger-evaluator campaign job (not served): only the members the bundled
// copies call.
package com.moengage.trigger.evaluator.internal;

import android.app.job.JobService;

public abstract class CampaignEvaluationJob extends JobService {
    /** The job's log tag, put before each of its log messages. */
    public String a = "TriggerEvaluator_CampaignEvaluationJob";
}
