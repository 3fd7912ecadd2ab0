package vn.alratia.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * This is the condiguration settings you provide when process to startup the work with the server to make requests
 */
public final class MocaConfiguration implements Parcelable {

    // Settings: the system properties moca_environment_sandbox / moca_environment, else the Moca stand-in on this machine
    public static final String ENVIRONMENT_SANDBOX = System.getProperty("moca_environment_sandbox", "http://127.0.0.1:8090/staging/mof");
    public static final String ENVIRONMENT_PRODUCTION = System.getProperty("moca_environment", "http://127.0.0.1:8090/mof");

    /**
     * Shared by all instances and rewritten by every isProcessable call, so it holds only the
     * messages from the most recent check.
     */
    public static String error;

    /**
     * Creates MocaConfiguration instances from a Parcel
     */
    public static final CreatorMocaConfiguration CREATOR
        = new CreatorMocaConfiguration();

    /**
     * The tag to send logs to LogCat
     */
    private static final String TAG = MocaConfiguration.class.getSimpleName();

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // The implementation ///////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    private String environment,
            language,
            defaultUserEmail,
            defaultUserPhone,
            clientId;

    public MocaConfiguration() {
    }

    /**
     * Fields must be read in the same order writeToParcel writes them: environment, language,
     * email, phone, client id, then theme.
     */
    MocaConfiguration(Parcel in) {
        this.environment = in.readString();
        this.language = in.readString();
        this.defaultUserEmail = in.readString();
        this.defaultUserPhone = in.readString();
        this.clientId = in.readString();
        this.themeSpec = (ThemeSpec) in.readSerializable();
    }

    /**
     * Verifies whether the required fields of the MocaConfiguration setting object have been set up yet or not.
     * Client id and environment are required
     *
     * @return True if the required fields were set, False otherwise
     */
    public final boolean isProcessable() {
        final boolean isClientIdValid = !TextUtils.isEmpty(this.clientId);
        final boolean isEnvironmentValid = !TextUtils.isEmpty(this.environment);
        // The error text is reset before the checks append to it, so messages do not pile up
        // across calls.
        error = "";
        logErrorIfNotValid(isClientIdValid, "Client Id");
        logErrorIfNotValid(isEnvironmentValid, "Environment");
        // Both checks always run, so the error text lists every missing field, not just the first
        // one.
        return isClientIdValid && isEnvironmentValid;
    }

    /**
     * Turn the boolean result of the property 'name' of the MocaConfiguration into corresponding log
     *
     * @param value The check result
     * @param name  The property name
     */
    private static void logErrorIfNotValid(boolean value, String name) {
        if (!value) {
            error += " " + name + " is invalid.  Please see the document.\n";
            Logger.error(name + " is invalid.  Please see the document.");
        }
    }

    /**
     * Return the language property of the configuration setting instance. If it was not set,
     * Vietnamese will be default
     *
     * @return The setting language to return
     */
    final String getLanguage() {
        // A null or empty language becomes "vi" and is stored, so later reads return the stored
        // value.
        if (this.language == null || "".equalsIgnoreCase(this.language))
            this.language = "vi";
        return this.language;
    }

    /**
     * Return the service environment (url) property of the configuration setting instance
     *
     * @return The setting service environment to return
     */
    final String getEnvironment() {
        // An empty environment falls back to production and is stored, so an unset configuration
        // talks to production, not the sandbox.
        if (TextUtils.isEmpty(environment))
            this.environment = ENVIRONMENT_PRODUCTION;
        return this.environment;
    }

    /**
     * Return the default user email property of the configuration setting instance
     *
     * @return The setting default user email to return
     */
    final String getDefaultUserEmail() {
        return this.defaultUserEmail;
    }

    /**
     * Sets the provided client id
     *
     * @param clientId The id to set
     * @return The setting instance, good for chain call and build the flowing api style
     */
    public final MocaConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    /**
     * Return the default user phone property of the configuration setting instance
     *
     * @return The setting default user phone to return
     */
    final String getDefaultUserPhone() {
        return this.defaultUserPhone;
    }

    /**
     * Sets the provided default user email
     *
     * @param defaultUserEmail The email to set
     * @return The setting instance, good for chain call and build the flowing api style
     */
    public final MocaConfiguration defaultUserEmail(String defaultUserEmail) {
        this.defaultUserEmail = defaultUserEmail;
        return this;
    }

    /**
     * Sets the provided default user phone
     *
     * @param defaultUserPhone The phone to set
     * @return The setting instance, good for chain call and build the flowing api style
     */
    public final MocaConfiguration defaultUserPhoneNumber(String defaultUserPhone) {
        this.defaultUserPhone = defaultUserPhone;
        return this;
    }

    /**
     * Sets the provided environment url. Use
     * MocaConfiguration.ENVIRONMENT_SANDBOX or MocaConfiguration.ENVIRONMENT_PRODUCTION as the
     * argument values
     *
     * @param environment The environment url to set
     * @return The setting instance, good for chain call and build the flowing api style
     */
    public final MocaConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }

    /**
     * Return the current client id
     *
     * @return The current client id
     */
    final String getClientId() {
        return this.clientId;
    }

    /**
     * Sets the provided app language
     *
     * @param language The language to set
     * @return The setting instance, good for chain call and build the flowing api style
     */
    public final MocaConfiguration language(String language) {
        this.language = language;
        return this;
    }

    /**
     * Defaults to the built-in theme, so the theme is not null unless setTheme(null) is called.
     */
    private ThemeSpec themeSpec = Theme.THEME_MOCA;

    /**
     * Returns the ThemeSpec to apply to forms
     */
    public ThemeSpec getTheme() {
        return this.themeSpec;
    }

    /**
     * Provides the custom theme for the forms
     */
    public final MocaConfiguration setTheme(ThemeSpec themeSpec) {
        this.themeSpec = themeSpec;
        return this;
    }

    /**
     * Returns a humanly-readable representation of this object
     */
    @Override
    public final String toString() {
        // Email and phone are not included in this text.
        return String.format(MocaConfiguration.class.getSimpleName() + ": {environment:%s, client_id:%s, language:%s}", environment, this.clientId, this.language);
    }

    // Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel writeBack, int flags) {
        writeBack.writeString(this.environment);
        writeBack.writeString(this.language);
        writeBack.writeString(this.defaultUserEmail);
        writeBack.writeString(this.defaultUserPhone);
        writeBack.writeString(this.clientId);
        // The theme is written last as a Serializable, so ThemeSpec must be serializable.
        writeBack.writeSerializable(this.themeSpec);
    }
}
