/*
 * Runs one user-account task for the host app and returns the outcome as an activity result
 * carrying EXTRA_IS_USER_AUTHENTICATED, a card list or an error code and message. onCreate reads
 * the configuration and the request, stores language, client id and environment in preferences,
 * then sends the request to one of four check methods. Each check reads the stored TOKEN_TYPE and
 * either opens a web page, hands off to the separate pass app, or asks MocaUserManager to
 * preConnect first. The manager answers through the onInterfaceChange callbacks
 * (preConnectSuccess, checkTokenSuccess, checkSuccess, getCardListSuccess and the failures), and
 * each of those ends the activity with setResult and finish. The flags getInFormation,
 * getCurrentUser, isOpenMocaPass, isOpenProfile and isLinkcard carry state between the web-page
 * callbacks, onActivityResult and onResume.
 */
package vn.alratia.android.sdk;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as the MocaUserManager listener, so every network outcome of the flow comes back into this
 * activity's callback methods.
 */
public class MocaUserActivity extends MocaBaseActivity implements MocaUserManager.onInterfaceChange {
    /**
     * The four *_REQUEST values are matched case-insensitively against the EXTRA_MOCA_USER_REQUEST
     * extra; any other value, including a missing one, is treated as a link-card request.
     */
    public static final String OPEN_USER_PROFILE_REQUEST = "OPEN_USER_PROFILE_REQUEST";
    public static final String LINK_ACCOUNT_REQUEST = "LINK_ACCOUNT_REQUEST";
    public static final String LINK_CARD_REQUEST = "LINK_CARD_REQUEST";
    public static final String OPEN_CARD_DETAILS_REQUEST = "OPEN_CARD_DETAILS_REQUEST";
    public static final String EXTRA_USER_REQUEST = "EXTRA_USER_REQUEST";
    /**
     * Request codes passed to the web-page helper; onActivityResult switches on them to decide
     * what to check once a page closes.
     */
    public static final int NAVIGATE_OPEN_PROFILE = 1001;
    public static final int NAVIGATE_LINK_ACCOUNT = 1002;
    public static final int NAVIGATE_LINK_CARD = 1003;
    public static final int NAVIGATE_OPEN_CARD_DETAIL = 1004;
    public static final String EXTRA_MOCA_USER_REQUEST = "EXTRA_MOCA_USER_REQUEST";
    public static final String EXTRA_IS_USER_AUTHENTICATED = "EXTRA_IS_USER_AUTHENTICATED";
    public static final String EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE";
    public static final String EXTRA_ERROR_CODE = "EXTRA_ERROR_CODE";
    /**
     * Set by openMocaPass; checkTokenSuccess uses it to tell a profile request from a link request
     * after the pass app returns.
     */
    private boolean isOpenProfile = false;
    /**
     * Set only when the pass app is actually launched; onResume uses it to run checkToken once on
     * the way back, then clears it.
     */
    boolean isOpenMocaPass = false;
    MocaUserManager mocaUserManager;
    MocaConfiguration mocaServiceConfiguration;
    MocaLoading mLoading;
    /**
     * Raw request string from the intent, kept so preConnectSuccess can repeat the same routing
     * after the pre-connect call.
     */
    String request;
    /**
     * Plain card id resolved from the hashed id in onCreate; stays null if no stored entry
     * matches.
     */
    String cardId;
    MocaUserRequest userRequest;


    //preference value
    MocaSharedPreferencesHelper mMocaSharedPreferencesHelper;
    /**
     * Stored card ids, loaded only for card-detail requests; indexes are expected to line up with
     * the stored merchant list, because a removal deletes the same position from both.
     */
    ArrayList<MocaCardIds> cardIds;
    ArrayList<MocaCardMerchant> cardMerchants;
    /**
     * False until the first onResume; after that, a resume with isOpenMocaPass set triggers
     * checkToken. Web-page callbacks reset it to false so the resume that follows a returning page
     * is absorbed without a check.
     */
    private boolean getInFormation = false;
    ThemeSpec themeSpec;
    /**
     * When false, onActivityResult skips its checkLogin because a web-page callback has already
     * started the follow-up call; onActivityResult then restores it to true.
     */
    boolean getCurrentUser = true;
    /**
     * Marks a link-card request that went to the pass app, so checkTokenSuccess continues with the
     * add-card page rather than a plain result.
     */
    boolean isLinkcard = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The configuration extra is required: the theme, language and environment are read from
        // it immediately, so a missing extra fails here.
        mocaServiceConfiguration = getIntent().getParcelableExtra("com.moca.android.sdk.configuration");
        request = getIntent().getStringExtra(EXTRA_MOCA_USER_REQUEST);
        // themeSpec must be assigned before setLanguage, because setLanguage inflates the layout
        // and calls updateStyle(themeSpec).
        themeSpec = mocaServiceConfiguration.getTheme();
        userRequest = getIntent().getParcelableExtra(EXTRA_USER_REQUEST);
        setLanguage(mocaServiceConfiguration.getLanguage());
        cardIds = new ArrayList<>();
        // All token state (TOKEN, TOKEN_TYPE) and the stored card lists are read through this
        // helper, so it must exist before the manager and the routing below.
        mMocaSharedPreferencesHelper = new MocaSharedPreferencesHelper(this, "AndroidBasePrefs", new CryptoUtilities());
        mMocaSharedPreferencesHelper.putToSharedPreferences("LANGUAGE",mocaServiceConfiguration.getLanguage());
        mMocaSharedPreferencesHelper.putToSharedPreferences("CLIENT_ID",mocaServiceConfiguration.getClientId());
        mMocaSharedPreferencesHelper.putToSharedPreferences("ENVIRONMENT",mocaServiceConfiguration.getEnvironment());

        // The manager is built with the same preferences helper, so token changes it stores are
        // what the TOKEN_TYPE checks in this class read.
        mocaUserManager = new MocaUserManager(mocaServiceConfiguration, this, mMocaSharedPreferencesHelper);
        mocaUserManager.init();
        mocaUserManager.setOnInterfaceChange(this);
        MocaAdditionalAuthenticationHelper.getInstance().init(this);


        if (OPEN_USER_PROFILE_REQUEST.equalsIgnoreCase(request)) {
            checkTokenTypeToOpenProfile();
        } else if (LINK_ACCOUNT_REQUEST.equalsIgnoreCase(request)) {
            checkTokenTypeToLinkAccount();
        } else if (OPEN_CARD_DETAILS_REQUEST.equalsIgnoreCase(request)) {
            // Finds the plain card id whose hashCardId matches the requested id; if several match,
            // the last one wins because the loop does not stop.
            cardIds = InternalStorage.getApplicableCardIdsList(mMocaSharedPreferencesHelper);
            for (int i = 0 ; i < cardIds.size() ; i++) {
                if (userRequest.getmocaID().equalsIgnoreCase(cardIds.get(i).hashCardId)) {
                    cardId = cardIds.get(i).cardID;
                }
            }
            // cardId is passed as found; with no match it is still null here and becomes part of
            // the card page path.
            checkTokenTypeToOpenCardDetail(cardId);
        } else {
            checkTokenTypeToLinkCard();
        }
    }

    /**
     * Besides switching the locale, this method sets the content view and finds the loading view,
     * so it must run before any code touches mLoading.
     */
    private void setLanguage(String lang) {
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        // The locale is applied before setContentView, so the inflated layout and later getString
        // calls use the configured language.
        res.updateConfiguration(conf, dm);

        setContentView(R.layout.moca_rs_activity_moca_user);
        mLoading = (MocaLoading) findViewById(R.id.mLoading);
        updateStyle(themeSpec);
    }

    void updateStyle(ThemeSpec _themeSpec) {
        // The theme's loading colour string is parsed with Color.parseColor, which throws
        // IllegalArgumentException for a value it cannot parse.
        mLoading.setbgLoading(Color.parseColor(_themeSpec.getLoadingColor()));
    }

    /**
     * TOKEN_TYPE counts as present only when it is non-null, non-empty and not the text "null". A
     * USER_TOKEN opens the profile page, any other type goes to the pass app, and an absent type
     * starts preConnect, whose answer arrives in preConnectSuccess or preConnectFailure.
     */
    private void checkTokenTypeToOpenProfile() {
        if (!"".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))
                && mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE") != null
                && !"null".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {

            if ("USER_TOKEN".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {
                navigateToUserProfile(true);
            } else {
                openMocaPass(true);
            }
        } else {
            mocaUserManager.preConnect();
        }
    }

    /**
     * Any present token type opens the card page directly; unlike the other checks, there is no
     * USER_TOKEN test and no pass-app step here.
     */
    private void checkTokenTypeToOpenCardDetail(String _cardId) {
        if (!"".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))
                && mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE") != null
                && !"null".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {

            navigateToOpenCardDetail(_cardId);

        } else {
            mocaUserManager.preConnect();
        }
    }

    /**
     * The flag argument picks the fallback: true opens the profile page under the link title,
     * false opens the onboarding page. The same fallback is used when the pass app is not
     * installed and when launching it throws.
     */
    void openMocaPass(boolean mocaUserRequest) {
        isOpenProfile = mocaUserRequest;

        // The pass app gets the stored merchant TOKEN and the client id in the deep link; its
        // answer is not read here but checked by onResume through checkToken.
        if (appInstalledOrNot("vn.alratia.pass")) {
            isOpenMocaPass = true;
            Uri uri = Uri.parse("moca://alratia.vn/requestAccessToken?merchantToken=" + mMocaSharedPreferencesHelper.getValueOfKey("TOKEN") + "&clientId=" + mocaServiceConfiguration.getClientId());

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // An explicit component targets one activity in the pass app, so the intent does not
            // go through a chooser.
            intent.setComponent(new ComponentName("vn.alratia.pass", "vn.alratia.pass.api_v2.view.SplashScreenActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            try {
                startActivity(intent);

            } catch (Exception e) {
                if (mocaUserRequest) {
                    navigateToUserProfile(false);
                } else {
                    navigateToLinkAccount();
                }
            }

        } else {
            if (mocaUserRequest) {
                navigateToUserProfile(false);
            } else {
                navigateToLinkAccount();
            }

        }
    }

    /**
     * Same launch as openMocaPass, but the only fallback is the add-card page and isOpenProfile is
     * left unchanged.
     */
    void openMocaPassToLinkCard() {

        if (appInstalledOrNot("vn.alratia.pass")) {
            isOpenMocaPass = true;
            Uri uri = Uri.parse("moca://alratia.vn/requestAccessToken?merchantToken=" + mMocaSharedPreferencesHelper.getValueOfKey("TOKEN") + "&clientId=" + mocaServiceConfiguration.getClientId());

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setComponent(new ComponentName("vn.alratia.pass", "vn.alratia.pass.api_v2.view.SplashScreenActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            try {
                startActivity(intent);

            } catch (Exception e) {
                navigateToAddNewCard();
            }

        } else {
            navigateToAddNewCard();

        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which is the only
     * case that yields false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * With a USER_TOKEN the account is already linked, so the activity returns RESULT_OK with
     * authenticated true and opens no page at all.
     */
    private void checkTokenTypeToLinkAccount() {

        if (!"".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))
                && mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE") != null
                && !"null".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {
            if ("USER_TOKEN".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_IS_USER_AUTHENTICATED, true);
                setResult(RESULT_OK, intent);
                finish();

            } else {
                openMocaPass(false);
            }

        } else {

            mocaUserManager.preConnect();
        }

    }

    /**
     * isLinkcard is set right after the launch call returns, which is before the pass app can come
     * back and trigger onResume and checkTokenSuccess.
     */
    private void checkTokenTypeToLinkCard() {

        if (!"".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))
                && mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE") != null
                && !"null".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {

            if ("USER_TOKEN".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {
                navigateToAddNewCard();

            } else {
                openMocaPassToLinkCard();
                isLinkcard = true;
            }

        } else {
            mocaUserManager.preConnect();
        }
    }

    /**
     * Builds the onboarding path; the default phone and email are appended only when both are
     * non-null, e.g. path "users/onboard?defaultUserPhoneNumber=P&defaultUserEmail=M", which
     * buildUrl then prefixes with the environment.
     */
    private void navigateToLinkAccount() {
        String webPath = "users/onboard";
        StringBuilder urlPath = new StringBuilder(webPath);
        if (mocaServiceConfiguration.getDefaultUserPhone()!=null && mocaServiceConfiguration.getDefaultUserEmail()!=null) {
            urlPath.append("?");
            urlPath.append("defaultUserPhoneNumber=");
            urlPath.append(mocaServiceConfiguration.getDefaultUserPhone());
            urlPath.append("&defaultUserEmail=");
            urlPath.append(mocaServiceConfiguration.getDefaultUserEmail());
        }
        // What happens after this page closes is decided in onActivityResult under
        // NAVIGATE_LINK_ACCOUNT, which calls checkLogin and finishes through checkSuccess.
        MocaAdditionalAuthenticationHelper.getInstance().startPaUrlWithoutClient(mocaServiceConfiguration, getString(R.string.moca_rs_link_moca), buildUrl(urlPath.toString()), NAVIGATE_LINK_ACCOUNT, new MocaAdditionalAuthenticationHelper.WebViewAuthenticationCallback() {
            @Override
            public void onFinish(MocaClient mocaClientResult) {
                mocaClientResult.isSuccess();
            }
        });
    }

    private void navigateToAddNewCard() {
        // On success the card list is fetched and returned through getCardListSuccess. The flag
        // resets keep onResume and onActivityResult from starting a second check.
        MocaAdditionalAuthenticationHelper.getInstance().startPaUrlWithoutClient(mocaServiceConfiguration, getString(R.string.moca_rs_link_card), buildUrl("cards/link"), NAVIGATE_LINK_CARD, new MocaAdditionalAuthenticationHelper.WebViewAuthenticationCallback() {
            @Override
            public void onFinish(MocaClient mocaClientResult) {
                if (mocaClientResult.isSuccess()) {
                    getInFormation = false;
                    getCurrentUser = false;
                    mocaUserManager.getCardList();
                }

            }
        });
    }

    /**
     * The argument only picks the page title: manage-account when the token check already found a
     * user token, link-account when the page is a fallback for the pass app.
     */
    private void navigateToUserProfile(final boolean isCheckTokenResult) {
        String webPath = "users/profile";
        StringBuilder urlPath = new StringBuilder(webPath);
        if (mocaServiceConfiguration.getDefaultUserPhone()!=null && mocaServiceConfiguration.getDefaultUserEmail()!=null) {
            urlPath.append("?");
            urlPath.append("defaultUserPhoneNumber=");
            urlPath.append(mocaServiceConfiguration.getDefaultUserPhone());
            urlPath.append("&defaultUserEmail=");
            urlPath.append(mocaServiceConfiguration.getDefaultUserEmail());
        }
        String page = "";
        if (isCheckTokenResult) {
            page = getString(R.string.moca_rs_manage_account);
        } else {
            page = getString(R.string.moca_rs_link_moca);
        }
        MocaAdditionalAuthenticationHelper.getInstance().startPaUrlWithoutClient(mocaServiceConfiguration, page, buildUrl(urlPath.toString()), NAVIGATE_OPEN_PROFILE, new MocaAdditionalAuthenticationHelper.WebViewAuthenticationCallback() {
            @Override
            public void onFinish(MocaClient mocaClientResult) {
                // Only a failed result that reports logout changes state: both stored token values
                // are blanked and the manager is told to reload its token, so the next TOKEN_TYPE
                // check treats the user as unconnected.
                if (!mocaClientResult.isSuccess()) {
                    if (mocaClientResult.isLogout()) {
                        mMocaSharedPreferencesHelper.putToSharedPreferences("TOKEN_TYPE", "");
                        mMocaSharedPreferencesHelper.putToSharedPreferences("TOKEN", "");
                        mocaUserManager.setToken();
                    }
                }
            }
        });
    }

    /**
     * Builds "cards/show/" plus the card id, with the same optional default phone and email query
     * as the other pages, and an empty page title.
     */
    private void navigateToOpenCardDetail(String _cardId) {
        String webPath = "cards/show/"+_cardId;
        StringBuilder urlPath = new StringBuilder(webPath);
        if (mocaServiceConfiguration.getDefaultUserPhone()!=null && mocaServiceConfiguration.getDefaultUserEmail()!=null) {
            urlPath.append("?");
            urlPath.append("defaultUserPhoneNumber=");
            urlPath.append(mocaServiceConfiguration.getDefaultUserPhone());
            urlPath.append("&defaultUserEmail=");
            urlPath.append(mocaServiceConfiguration.getDefaultUserEmail());
        }
        String page = "";
        MocaAdditionalAuthenticationHelper.getInstance().startPaUrlWithoutClient(mocaServiceConfiguration, page, buildUrl(urlPath.toString()), NAVIGATE_OPEN_CARD_DETAIL, new MocaAdditionalAuthenticationHelper.WebViewAuthenticationCallback() {
            @Override
            public void onFinish(MocaClient mocaClientResult) {
                // Success re-runs checkLogin, so the activity ends in checkSuccess with the
                // authenticated flag taken from TOKEN_TYPE.
                if (mocaClientResult.isSuccess()) {
                    getInFormation = false;
                    getCurrentUser = false;
                    mocaUserManager.checkLogin();
                } else {
                    // Return code "0002" removes the requested card from the stored lists and
                    // returns the shortened list as a successful result; any other failure returns
                    // RESULT_EXTRAS_INVALID with the code and text.
                    if ("0002".equalsIgnoreCase(mocaClientResult.returnCode)) {
                        getCurrentUser = false;
                        getInFormation = false;

                        cardMerchants = InternalStorage.getApplicableCardList(mMocaSharedPreferencesHelper);
                        // The first merchant whose mocaID matches is removed along with the
                        // cardIds entry at the same index, so both stored lists must share one
                        // order.
                        for (int i = 0 ; i < cardMerchants.size() ; i++) {
                            MocaCardMerchant merchant = cardMerchants.get(i);
                            if (userRequest.getmocaID().equalsIgnoreCase(merchant.mocaID)) {
                                cardMerchants.remove(i);
                                cardIds.remove(i);
                                break;
                            }
                        }
                        // The trimmed lists are written back and also handed to MocaService before
                        // the result is returned.
                        InternalStorage.saveApplicableCardList(mMocaSharedPreferencesHelper, cardMerchants, cardIds);
                        MocaService.getService().getCardList(cardMerchants);

                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_IS_USER_AUTHENTICATED, true);
                        intent.putParcelableArrayListExtra("moca_card_list_for_merchant", cardMerchants);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        getCurrentUser = false;
                        getInFormation = false;
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_ERROR_MESSAGE, mocaClientResult.returnText);
                        intent.putExtra(EXTRA_ERROR_CODE, mocaClientResult.returnCode);
                        setResult(MocaBaseActivity.RESULT_EXTRAS_INVALID, intent);
                        finish();
                    }
                }

            }
        });
    }

    @Override
    public void setLoadingState(final boolean state) {
        // The manager may call this from a background thread, so the view is changed on the UI
        // thread; the inner runOnUiThread is already on that thread and runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoading.isLoading(state);
                if (state) {
                    mLoading.setVisibility(View.VISIBLE);
                } else {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mLoading.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    /**
     * Ends the flow with RESULT_EXTRAS_INVALID and authenticated false, passing the manager's
     * return code and text through to the caller.
     */
    @Override
    public void preConnectFailure(MocaClient mocaClientResult) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ERROR_MESSAGE, mocaClientResult.returnText);
        intent.putExtra(EXTRA_ERROR_CODE, mocaClientResult.returnCode);
        intent.putExtra(EXTRA_IS_USER_AUTHENTICATED, false);
        setResult(MocaBaseActivity.RESULT_EXTRAS_INVALID, intent);
        finish();
    }

    /**
     * Repeats the onCreate routing after the pre-connect call, without the token-presence test;
     * the card-detail branch reuses the cardId resolved in onCreate, and the link-card branch
     * opens the add-card page without trying the pass app.
     */
    @Override
    public void preConnectSuccess() {

        if (OPEN_USER_PROFILE_REQUEST.equalsIgnoreCase(request)) {
            if ("USER_TOKEN".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {
                navigateToUserProfile(true);
            } else {
                openMocaPass(true);
            }
        } else if (LINK_ACCOUNT_REQUEST.equalsIgnoreCase(request)) {

            if ("USER_TOKEN".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_IS_USER_AUTHENTICATED, true);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                openMocaPass(false);
            }

        } else if (OPEN_CARD_DETAILS_REQUEST.equalsIgnoreCase(request)) {
            navigateToOpenCardDetail(cardId);
        } else {
            navigateToAddNewCard();

        }
    }

    /**
     * Joins the configured environment and the path with one slash, e.g. environment E and path
     * "cards/link" give "E/cards/link".
     */
    String buildUrl(String path) {
        return mocaServiceConfiguration.getEnvironment() + "/" + path;
    }

    /**
     * Called after the pass app returns and onResume runs checkToken. A profile request opens the
     * profile page only if a user token now exists; a link-card request opens the add-card page;
     * otherwise the result reports whether TOKEN_TYPE is USER_TOKEN.
     */
    @Override
    public void checkTokenSuccess() {
        //after call check token
        if (isOpenProfile) {
            if ("USER_TOKEN".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {
                navigateToUserProfile(true);
            } else {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_IS_USER_AUTHENTICATED, false);
                setResult(RESULT_OK, intent);
                finish();
            }

        } else {
            if (isLinkcard) {
                if ("USER_TOKEN".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {
                    navigateToAddNewCard();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_IS_USER_AUTHENTICATED, false);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                if ("USER_TOKEN".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_IS_USER_AUTHENTICATED, true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_IS_USER_AUTHENTICATED, false);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

        }


    }

    /**
     * Final answer after checkLogin: always RESULT_OK, with the authenticated flag true only for a
     * USER_TOKEN.
     */
    @Override
    public void checkSuccess() {
        if ("USER_TOKEN".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_IS_USER_AUTHENTICATED, true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_IS_USER_AUTHENTICATED, false);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Returns the fetched cards under the "moca_card_list_for_merchant" extra together with
     * authenticated true.
     */
    @Override
    public void getCardListSuccess(ArrayList<MocaCardMerchant> mocaCardsListForMerchatArray) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_IS_USER_AUTHENTICATED, true);
        intent.putParcelableArrayListExtra("moca_card_list_for_merchant",mocaCardsListForMerchatArray);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Same error result as preConnectFailure, for a failed checkToken call.
     */
    @Override
    public void checkTokenFailure(MocaClient mocaClientResult)
    {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ERROR_MESSAGE, mocaClientResult.returnText);
        intent.putExtra(EXTRA_ERROR_CODE, mocaClientResult.returnCode);
        intent.putExtra(EXTRA_IS_USER_AUTHENTICATED, false);
        setResult(MocaBaseActivity.RESULT_EXTRAS_INVALID, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Profile and link-account pages always re-check login when they close, whatever result
        // they return.
        switch (requestCode) {
            case NAVIGATE_OPEN_PROFILE:
            case NAVIGATE_LINK_ACCOUNT:
                getInFormation = false;
                mocaUserManager.checkLogin();
                break;
            case NAVIGATE_LINK_CARD:
                // For card pages, a non-null data intent gets no follow-up. With null data,
                // checkLogin runs only if the page callback has not already started a call; either
                // way getCurrentUser ends up true again.
                if (data != null) {
                    //do nothing
                } else {
                    if (getCurrentUser) {
                        getInFormation = false;
                        mocaUserManager.checkLogin();
                    }

                    if (getCurrentUser == false) {
                        getCurrentUser = true;
                    }

                }
                break;

            case NAVIGATE_OPEN_CARD_DETAIL:
                if (data != null) {
                    //do nothing
                } else {
                    if (getCurrentUser) {
                        getInFormation = false;
                        mocaUserManager.checkLogin();
                    }

                    if (getCurrentUser == false) {
                        getCurrentUser = true;
                    }

                }
                break;


        }
    }





    /**
     * The first resume only arms getInFormation. A later resume checks the token only if the pass
     * app was launched, and clears isOpenMocaPass so the check runs once per launch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!getInFormation) {
            getInFormation = true;
        } else {
            if (isOpenMocaPass) {
                mocaUserManager.checkToken();
                isOpenMocaPass = false;
            }
        }


    }

}
