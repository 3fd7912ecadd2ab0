/*
 * Compares an environment name with the production constant, ignoring case; null gives false.
 */
package vn.alratia.android.sdk;

/**
 * Tells the production environment from the others.
 */
public class EnvironmentHelper {
    public static boolean isLiveEnvironment(String environment) {
        return MocaConfiguration.ENVIRONMENT_PRODUCTION.equalsIgnoreCase(environment);
    }
}
