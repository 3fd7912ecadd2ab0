/*
 * Abstract base for talking to the server. It holds the identity values given at construction and
 * leaves both sending requests and replacing the token to subclasses. isNetworkAvailable checks
 * connectivity through the system ConnectivityManager.
 */
package vn.alratia.android.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;

public abstract class MocaServerConnector {
	private String clientId;
	private String token;
	private String domain;
	String deviceId;
	String language;
	String installationId;

	public String getClientId() {
		return this.clientId;
	}

	public String getDomain() {
		return domain;
	}

	public String getInstallationId() {
		return installationId;
	}

	public MocaServerConnector(String clientId, String token, String domain, String deviceId, String language, String installationId) {
		this.clientId = clientId;
		this.token = token;
		this.domain = domain;
		this.deviceId = deviceId;
		this.language = language;
		this.installationId = installationId;
	}

	public Boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Returns false when there is no active network, and also when one exists but is not
		// connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public abstract void sendRequest(String apiUrl, Boolean hasFullUrl, String method, JSONObject payload, String requestId, MocaCallback<JSONObject, JSONObject> callback);
	public abstract void setToken(String token);
}
