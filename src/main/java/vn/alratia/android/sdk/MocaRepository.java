/*
 * Process-wide holder for the SDK configuration and a user-data flag, reached through getInstance.
 */
package vn.alratia.android.sdk;

import android.content.Context;

import java.io.Serializable;

/**
 * lớp data storage dữ liệu tạm thời
 */
public class MocaRepository implements Serializable {

    private static MocaRepository sInstance;
    MocaConfiguration configuration;
    boolean hasDataUser = false;

    private transient Context mContext;

    public void setConfiguration(MocaConfiguration configuration) {
        this.configuration = configuration;
    }

    private MocaRepository(Context context) {
        this.mContext = context;
    }

    public static MocaRepository getInstance(Context context) {
        // Only the first call creates the instance and keeps its context; later contexts are
        // ignored. The context is transient, so it is not serialized.
        if (sInstance == null) {
            sInstance = new MocaRepository(context);
        }
        return sInstance;
    }

}
