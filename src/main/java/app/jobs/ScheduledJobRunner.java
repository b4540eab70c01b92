/*
 * Runs one scheduled evaluation for a module and campaign as a Runnable. The constructor captures
 * a context, module name, campaign id and completion callback, and fixes the trigger to
 * SCHEDULED_JOB. run casts these back and checks each before use. It walks the app registry and
 * reports completion only afterwards, so the completion callback is reached only when the registry
 * has no entries.
 */
package app.jobs;

import android.app.job.JobParameters;
import android.content.Context;

import app.modules.AppRegistry;
import app.parse.ViewCallbackHandler;
import app.scheduling.JobCallback;
import app.support.Constants;
import app.trigger.EvaluationTrigger;
import app.trigger.TriggerResolver;
import binding.ItemBinder;

import com.google.android.gms.internal.measurement.w5_2;

import java.util.Map;

import o9.d_2;

public final class ScheduledJobRunner implements Runnable {
    /**
     * The four Object-typed fields are cast back in run to w5_2, EvaluationTrigger and String,
     * matching what the constructor stores in them.
     */
    public final Object jobCallback;
    public final Object evaluationTriggerPoint;
    public final Object moduleName;
    public final Object campaignId;
    public final Context context;

    /**
     * jobCallback may be null, in which case run finishes without reporting completion.
     */
    public ScheduledJobRunner(Context context, String moduleName, String campaignId, w5_2 jobCallback) {
        EvaluationTrigger evaluationTriggerPoint = EvaluationTrigger.SCHEDULED_JOB;
        this.context = context;
        this.moduleName = moduleName;
        this.campaignId = campaignId;
        this.evaluationTriggerPoint = evaluationTriggerPoint;
        this.jobCallback = jobCallback;
    }

    @Override
    public final void run() {
        String moduleName = (String) this.moduleName;
        String campaignId = (String) this.campaignId;
        EvaluationTrigger evaluationTriggerPoint = (EvaluationTrigger) this.evaluationTriggerPoint;
        w5_2 jobCallback = (w5_2) this.jobCallback;
        d_2.i(this.context, "$context");
        d_2.i(moduleName, "$moduleName");
        d_2.i(campaignId, "$campaignId");
        d_2.i(evaluationTriggerPoint, "$evaluationTriggerPoint");
        for (Map.Entry entry: AppRegistry.apps.entrySet()) {
            Object value = entry.getValue();
            ItemBinder.bind(value);
            int defaultValue = Constants.DEFAULT;
            TriggerResolver.valueOf(moduleName);
            // a registered instance ends the run with an exception
            d_2.i(null, "sdkInstance");
            throw null;
        }
        // Completion wraps the JobParameters cast from the callback's b field in a kind-7
        // ViewCallbackHandler and hands it to the JobCallback cast from its v field.
        if (jobCallback != null) {
            ((JobCallback) jobCallback.v).onJobComplete(new ViewCallbackHandler((JobParameters) jobCallback.b));
        }
    }

}
