/*
 * Immutable record of one payment's tracking values, built with the nested Builder: its setters
 * return the Builder for chaining, and build passes it to the private constructor, which stores a
 * copy. Because of that copy, setters called on the same Builder after build leave earlier records
 * unchanged, and one Builder can make several records. The FIELD_ constants give snake_case
 * attribute names for the same values.
 */
package vn.weldalia.sdk.analytic.data;

/**
 * What one payment's tracking events carry.
 */
public final class TrackingPaymentData {

    public static final String FIELD_APP_ID = "app_id";
    public static final String FIELD_ZP_TRANS_TOKEN = "zp_trans_token";
    public static final String FIELD_SDK_VERSION = "sdk_version";
    public static final String FIELD_TIME_STAMP = "timestamp";
    public static final String FIELD_USER_AGENT = "user_agent";
    public static final String FIELD_DESTINATION_APP = "destination_app";
    public static final String FIELD_APP_TRANS_ID = "app_trans_id";
    public static final String FIELD_TRANSACTION_ID = "transaction_id";
    public static final String FIELD_STATUS_CODE = "status_code";
    public static final String FIELD_APP_SESSION_ID = "app_session_id";

    /**
     * Holds the copied Builder instead of separate fields; its fields are private to the outer
     * class and Builder, so the getters read them directly and no outside code can change them.
     */
    private final Builder values;

    private TrackingPaymentData(Builder builder) {
        // Example: setAppId(1).build() followed by setAppId(2) on the same Builder leaves the
        // first record's getAppId at 1.
        values = builder.copy();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getAppId() {
        return values.appId;
    }

    public String getZpTransToken() {
        return values.zpTransToken;
    }

    public String getSdkVersion() {
        return values.sdkVersion;
    }

    public String getUserAgent() {
        return values.userAgent;
    }

    public String getDestinationApp() {
        return values.destinationApp;
    }

    public String getAppTransId() {
        return values.appTransId;
    }

    public String getTransactionId() {
        return values.transactionId;
    }

    /**
     * Returns 0 when setStatusCode was never called, since the field keeps the int default.
     */
    public int getStatusCode() {
        return values.statusCode;
    }

    public String getAppSessionId() {
        return values.appSessionId;
    }

    public static final class Builder {
        /**
         * Unset fields keep Java defaults, 0 for appId and statusCode and null for the strings;
         * build checks none of them.
         */
        private int appId;
        private String zpTransToken;
        private String sdkVersion;
        private String userAgent;
        private String destinationApp;
        private String appTransId;
        private String transactionId;
        private int statusCode;
        private String appSessionId;

        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public Builder setZpTransToken(String zpTransToken) {
            this.zpTransToken = zpTransToken;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setDestinationApp(String destinationApp) {
            this.destinationApp = destinationApp;
            return this;
        }

        public Builder setAppTransId(String appTransId) {
            this.appTransId = appTransId;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder setAppSessionId(String appSessionId) {
            this.appSessionId = appSessionId;
            return this;
        }

        public TrackingPaymentData build() {
            return new TrackingPaymentData(this);
        }

        /**
         * A field-by-field copy; the strings are immutable, so sharing their references is enough.
         */
        private Builder copy() {
            Builder c = new Builder();
            c.appId = appId;
            c.zpTransToken = zpTransToken;
            c.sdkVersion = sdkVersion;
            c.userAgent = userAgent;
            c.destinationApp = destinationApp;
            c.appTransId = appTransId;
            c.transactionId = transactionId;
            c.statusCode = statusCode;
            c.appSessionId = appSessionId;
            return c;
        }
    }
}
