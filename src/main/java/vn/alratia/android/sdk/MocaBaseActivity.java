/*
 * Package-private AppCompatActivity base that defines the custom result code 0xff01.
 */
package vn.alratia.android.sdk;

import androidx.appcompat.app.AppCompatActivity;

class MocaBaseActivity extends AppCompatActivity {
    public static int RESULT_EXTRAS_INVALID= 0xff01;

    @Override
    protected void onResume() {
        super.onResume();
    }
}
