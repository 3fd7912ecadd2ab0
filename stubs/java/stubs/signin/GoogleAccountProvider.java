// Stand-in for the Google account credential provider of the device (the Play services provider
// that androidx.credentials finds through the "androidx.credentials.CREDENTIAL_PROVIDER_KEY" service
// meta-data), which cannot run here. declaration() is the service entry that provider's manifest
// adds to the app; a getCredential then answers with a Google ID token credential for the account
// set by signInAs(): an unsigned JWT whose sub claim is the account id, with the email as the id.
package stubs.signin;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProvider;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public final class GoogleAccountProvider implements CredentialProvider {
    private static String accountId, email;

    public GoogleAccountProvider(Context context) {
    }

    /** The service meta-data that declares this provider to androidx.credentials (as its manifest would). */
    public static ServiceInfo declaration(String packageName) {
        ServiceInfo service = new ServiceInfo();
        service.name = GoogleAccountProvider.class.getName();
        service.packageName = packageName;
        service.metaData = new Bundle();
        service.metaData.putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", GoogleAccountProvider.class.getName());
        return service;
    }

    /** The account the user picks in the provider's account chooser; null: no account on the device. */
    public static void signInAs(String id, String mail) {
        accountId = id;
        email = mail;
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        if (accountId == null) {
            executor.execute(() -> callback.onError(new NoCredentialException("no Google account")));
            return;
        }
        String header = jwtPart("{\"alg\":\"none\"}");
        String payload = jwtPart("{\"sub\":\"" + accountId + "\",\"email\":\"" + email + "\",\"iss\":\"https://accounts.google.com\"}");
        Bundle data = new GoogleIdTokenCredential.Builder().setId(email).setIdToken(header + "." + payload + ".").build().getData();
        GetCredentialResponse response = new GetCredentialResponse(
                new CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data));
        executor.execute(() -> callback.onResult(response));
    }

    private static String jwtPart(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("not offered")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                  Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }
}
