/*
 * Runs the SDK's user-session calls and reports each outcome to a single onInterfaceChange
 * listener. The constructor only stores the configuration, context and preferences helper. init
 * then builds a ServerCommunicator from them and wraps it in a MocaManager that shares the
 * repository singleton. Each action method passes a request to MocaManager with an anonymous
 * MocaCallback and turns the result into listener calls. setOnInterfaceChange and init must both
 * run before any action, because the actions use mListener and manager directly.
 */
package vn.alratia.android.sdk;

import android.content.Context;

import java.util.ArrayList;

public class MocaUserManager {

    //create instance members
    MocaRepository repository;
    Context mContext;
    private MocaConfiguration mocaServiceConfiguration;
    private ServerCommunicator communicator;
    private MocaManager manager;
    MocaSharedPreferencesHelper mMocaSharedPreferencesHelper;
    /**
     * The only receiver of results; setOnInterfaceChange replaces it rather than adding another.
     */
    onInterfaceChange mListener;

    void setOnInterfaceChange(onInterfaceChange listener){
        this.mListener = listener;
    }


    /**
     * Creates no network or repository objects, so calling an action before init fails on a null
     * manager.
     */
    MocaUserManager(MocaConfiguration mocaconf, Context ctx, MocaSharedPreferencesHelper mocaSharedHelper) {
        mContext = ctx;
        mocaServiceConfiguration = mocaconf;
        mMocaSharedPreferencesHelper = mocaSharedHelper;
    }

    void init(){
        repository = MocaRepository.getInstance(mContext);
        // The communicator gets the value stored under "TOKEN" and the installation id as they are
        // when init runs, along with the cached device risk snapshot's androidId.
        communicator = new ServerCommunicator(mContext, mocaServiceConfiguration.getClientId(),
                mMocaSharedPreferencesHelper.getValueOfKey("TOKEN"),
                mocaServiceConfiguration.getEnvironment(),
                RiskDataCollector.getInstance(mContext).androidId,
                mocaServiceConfiguration.getLanguage(),
                mMocaSharedPreferencesHelper.getInstallationId());
        manager = new MocaManager(mContext, communicator, mMocaSharedPreferencesHelper, repository);
        // The repository singleton receives the same configuration object that the communicator
        // was built from.
        repository.setConfiguration(mocaServiceConfiguration);
    }

    //check token login
    void checkToken() {
        // Unlike the other actions, this one never touches the loading state, so it can run
        // silently in the background.
        manager.getCurrentUser(mocaServiceConfiguration.getClientId(), new MocaCallback<MocaGetCurrentClient, MocaClient>() {
            @Override
            public void onSuccess(MocaGetCurrentClient result) {
                mListener.checkTokenSuccess();
            }

            @Override
            public void onFailure(MocaClient error) {
                mListener.checkTokenFailure(error);
            }
        });
    }


    //check login
    void checkLogin(){
        // Loading is switched on before the request, and each callback path switches it off again
        // before the result is reported.
        mListener.setLoadingState(true);
        manager.getCurrentUser(mocaServiceConfiguration.getClientId(), new MocaCallback<MocaGetCurrentClient, MocaClient>() {
            @Override
            public void onSuccess(MocaGetCurrentClient result) {
                mListener.setLoadingState(false);
                mListener.checkSuccess();
            }

            @Override
            public void onFailure(MocaClient error) {
                mListener.setLoadingState(false);
                // A failure goes to checkTokenFailure, the same method checkToken uses, so the
                // listener gets one failure path for both checks.
                mListener.checkTokenFailure(error);
            }
        });
    }

    //get card list
    void getCardList(){
        mListener.setLoadingState(true);
        manager.getUserInformation(mocaServiceConfiguration.getClientId(), new MocaCallback<MocaGetMeClient, MocaClient>() {
            @Override
            public void onSuccess(MocaGetMeClient result) {
                mListener.setLoadingState(false);
                // Only the cardMerchants list from the profile response reaches the listener.
                mListener.getCardListSuccess(result.cardMerchants);
            }

            @Override
            public void onFailure(MocaClient error) {
                mListener.setLoadingState(false);
                mListener.checkTokenFailure(error);
            }
        });
    }

    void preConnect(){
        mListener.setLoadingState(true);
        // Sends the device risk snapshot, which is computed once per process by RiskDataCollector
        // and reused after that.
        manager.preConnect(RiskDataCollector.getInstance(mContext), new MocaCallback<MocaPreConnectClient, MocaClient>() {
            @Override
            public void onSuccess(MocaPreConnectClient result) {
                mListener.setLoadingState(false);
                mListener.preConnectSuccess();
            }

            @Override
            public void onFailure(MocaClient error) {
                mListener.setLoadingState(false);
                mListener.preConnectFailure(error);
            }
        });
    }

    public void setToken() {
        // Sets the in-memory communicator token to an empty string; the value stored under "TOKEN"
        // in preferences is left unchanged.
        this.communicator.setToken("");
    }

    /**
     * Every result of this manager reaches the host through this interface; failures carry the
     * MocaClient error from the callback.
     */
    interface onInterfaceChange {

        void setLoadingState(boolean state);

        void checkTokenSuccess();

        void checkTokenFailure(MocaClient error);

        void checkSuccess();

        void getCardListSuccess(ArrayList<MocaCardMerchant> listCard);

        void preConnectSuccess();

        void preConnectFailure(MocaClient error);



    }

}
