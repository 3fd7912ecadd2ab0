/*
 * Keeps the process-wide choice between two wallet package names in the static current, which
 * starts as SANDBOX and changes only through set, called from ZaloPaySDK.payOrder. The
 * package-private getters read current, so Utils checks and intents target whichever package the
 * last payOrder settings chose.
 */
package vn.weldalia.sdk;

/**
 * Which wallet app (and which Zalo entry page) payments go to. Chosen by the app's manifest
 * meta-data {@code vn.weldalia.sdk.ENVIRONMENT}; sandbox unless it says PRODUCTION.
 */
public enum Environment {
    SANDBOX("vn.weldalia.zalopay.sandbox"),
    PRODUCTION("vn.weldalia.zalopay");

    private static Environment current = SANDBOX;

    private final String appPackage;

    Environment(String appPackage) {
        this.appPackage = appPackage;
    }

    static void set(Environment environment) {
        current = environment;
    }

    static boolean isProduction() {
        return current == PRODUCTION;
    }

    static String getZaloPayAppPackageName() {
        return current.appPackage;
    }
}
