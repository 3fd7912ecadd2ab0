/*
 * Holds the identifiers of one logged use case, fixed at construction, plus an error code and
 * message that can be set later, and times the use case in wall-clock milliseconds. Call start()
 * and then stop() before reading getDuration().
 */
package vn.alratia.android.sdk;

import java.util.Calendar;

public class LogUserCase {
    public long getStartTime() {
        return startTime;
    }

    private long startTime;

    public String getDs() {
        return ds;
    }

    private String ds;

    public String getUrl() {
        return url;
    }

    private String url;

    public String getClientId() {
        return clientId;
    }

    private String clientId;

    public String getInstallationId() {
        return installationId;
    }

    private String installationId;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    private String errorCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    private String errorMessage;

    private long stopTime;

    public LogUserCase(String clientId, String installationId, String ds, String url) {
        this.clientId = clientId;
        this.installationId = installationId;
        this.ds = ds;
        this.url = url;
}

    /**
     * Stores the current epoch time in milliseconds; calling it again overwrites the earlier
     * start.
     */
    public void start(){
        startTime = Calendar.getInstance().getTimeInMillis();
    }

    public void stop(){
        stopTime = Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Plain difference of the two stamps, e.g. start at 1000 and stop at 1450 gives 450 ms, so it
     * is only meaningful after both start() and stop() have run.
     */
    public long getDuration(){
        return stopTime - startTime;
    }



}
