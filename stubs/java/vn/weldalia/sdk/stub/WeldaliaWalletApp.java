// Stand-in for the wallet app behind vn.weldalia.sdk (another program): reply() is the redirect the wallet
// app opens when it is done with the payment Intent PaymentHelper started. The payment stays unpaid
// (code 4, cancelled by the payer) unless the caller passes paid = true (code 1).
package vn.weldalia.sdk.stub;

import android.content.Intent;
import android.net.Uri;

import java.util.UUID;

public final class WeldaliaWalletApp {

    private WeldaliaWalletApp() {
    }

    /** redirectUrl: the merchant's registered redirect (the app's vn.weldalia.sdk.REDIRECT_URL). */
    public static Intent reply(Intent launch, String redirectUrl, boolean paid) {
        Uri in = launch.getData();
        Uri.Builder out = Uri.parse(redirectUrl).buildUpon()
                .appendQueryParameter("code", paid ? "1" : "4")
                .appendQueryParameter("zpTransToken", in.getQueryParameter("zptranstoken"));
        String clickId = in.getQueryParameter("STZClickID");
        if (clickId != null) {
            out.appendQueryParameter("ZTSClickID", clickId);
        }
        if (paid) {
            out.appendQueryParameter("transactionId", UUID.randomUUID().toString());
        }
        return new Intent(Intent.ACTION_VIEW, out.build());
    }
}
