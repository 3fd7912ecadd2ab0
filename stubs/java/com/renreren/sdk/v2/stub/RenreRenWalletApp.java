// Stand-in for the RenreRen wallet app (com.beeasy.toppay, another program): reply() is the Intent the
// wallet app sends back to the merchant app's callback activity for the launch Intent MerchantGatewayActivity
// gave it. The payment stays unpaid (cancelled by the payer) unless the caller passes paid = true.
package com.renreren.sdk.v2.stub;

import android.content.Intent;

public final class RenreRenWalletApp {

    private RenreRenWalletApp() {
    }

    public static Intent reply(Intent launch, boolean paid) {
        Intent reply = new Intent();
        reply.setClassName(launch.getStringExtra("air_third_app_package_name"), launch.getStringExtra("renreren_callback_activity"));
        reply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        reply.putExtra("renreren_request", launch.getIntExtra("renreren_request", -1));
        reply.putExtra("com.renreren.KEY.ERROR_CODE", paid ? 0 : 5);
        reply.putExtra("order_staus", paid ? 0 : 104);
        return reply;
    }
}
