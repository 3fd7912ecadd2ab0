/*
 * Base class for SDK services. It extends androidx's JobIntentService and adds a five-argument
 * enqueueWork that drops the last flag and delegates to androidx's four-argument form.
 */
package com.fenvalor;

import android.content.Context;
import android.content.Intent;

/**
 * androidx's JobIntentService with the enqueue form the SDK's services call.
 */
public abstract class JobIntentService extends androidx.core.app.JobIntentService {

    /** useWakefulService: androidx's service holds a wake lock on its own, so the flag changes nothing. */
    public static void enqueueWork(Context context, Class<?> cls, int jobId, Intent work, boolean useWakefulService) {
        androidx.core.app.JobIntentService.enqueueWork(context, cls, jobId, work);
    }
}
