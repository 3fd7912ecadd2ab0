package com.renreren.sdk.v2.util.error;

/**
 * Result codes the SDK returns to the merchant app. Order status ("order_staus"): 0 paid, 5 failed,
 * 104 cancelled by the user. Error code ("com.renreren.KEY.ERROR_CODE"): 0 none, 1 error, 2 wallet app
 * not installed, 3 wallet app too old, 5 cancelled.
 */
public final class ErrorMessages {

    public static final int ORDER_PAID = 0;
    public static final int ORDER_FAILED = 5;
    public static final int ORDER_CANCELLED = 104;

    private ErrorMessages() {
    }

    /** The wallet app's order status as the SDK reports it: a status it does not know counts as failed. */
    public static int mapOrderStatus(int backendStatus) {
        switch (backendStatus) {
            case ORDER_PAID:
            case ORDER_CANCELLED:
                return backendStatus;
            default:
                return ORDER_FAILED;
        }
    }

    /** The error code of a linking request once the wallet app is there. */
    public static int linkingResult() {
        return 0;
    }

    public static String messageFor(int errorCode) {
        switch (errorCode) {
            case 0:
                return "Success";
            case 2:
                return "RenreRen app is not installed";
            case 3:
                return "RenreRen app needs an update";
            case 5:
                return "Cancelled by user";
            default:
                return "Unknown error";
        }
    }
}
