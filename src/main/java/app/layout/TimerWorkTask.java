package app.layout;

import android.os.Handler;

import app.ui.UiTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TimerTask;

import app.cache.CachedPage;
import app.cache.PageCache;
import app.data.PageData;

/**
 * A TimerTask that either posts a runnable on a handler or
 * prunes the current page of a page cache.
 */
public final class TimerWorkTask extends TimerTask {

    /**
     * In mode 0 this holds the Handler; in mode 1 it holds a list that is reused on every run.
     */
    public final Object target;
    public final Object task;
    public final int mode;

    public TimerWorkTask(final Handler target, UiTask task) {
        super();
        mode = 0;
        this.target = target;
        this.task = task;
    }

    public TimerWorkTask(PageCache cache) {
        super();
        mode = 1;
        this.task = cache;
        this.target = new ArrayList<CachedPage>();
    }

    /**
     * The TimerTask method that gets called by
     * java.util.Timer when the scheduled time occurs.
     */
    public final void run()
    {

        switch(mode){
            case 0:
                ((Handler)target).post((Runnable) task);
                break;
            // Every mode other than 0 lands here. The list is cleared before and after pruning, so
            // it holds no page between runs.
            default:
                ((ArrayList<CachedPage>)target).clear();
                // Any exception from the casts, the lookup or the prune is swallowed, so that run
                // skips pruning and does not end the Timer thread.
                try{
                    ((ArrayList<CachedPage>)target).addAll(Collections.singletonList(((PageData)task).currentPage));
                    // For example, now = 1,000,000 ms gives expirationTime = 910,000 ms.
                    long now = System.currentTimeMillis();
                    // pages older than 90 seconds are pruned
                    long expirationTime = now - 90000;
                    PageCache cache = (PageCache) task;
                    for(CachedPage current : (ArrayList<CachedPage>)target) PageCache.prune(cache, current, expirationTime);
                }
                catch(Exception localException)
                {
                }
                ((ArrayList<CachedPage>)target).clear();
                break;

        }
    }
}
