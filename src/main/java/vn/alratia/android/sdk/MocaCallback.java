/*
 * Generic two-outcome callback carrying a success value S or failure F.
 */
package vn.alratia.android.sdk;

public interface MocaCallback<S, F> {

    void onSuccess(S success);

    void onFailure(F failure);
}
