/*
 * Drives the payment screen. init builds the MocaManager, then the screen calls preConnect,
 * getCurrentUser (which chains into getMeInformation), checkDiscount and payBill. Each of these
 * sets a loading state through the onInterfaceChange listener and reports its outcome through it.
 * The setters fill in the bill beforehand. Card choice in applyUserInformation and the PIN rule in
 * calculatePaymentButtonType both read the cards and quick-pay settings kept from the last
 * user-information reply.
 */
package vn.alratia.android.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * State and rules of the payment screen: the bill (total, paid amount after a promotion), the
 * user and the payable cards, which card pays, whether a PIN is needed, and the server calls
 * behind each step. Results go to the screen through onInterfaceChange.
 */
public class MocaDataAndLogicManager {
    private final MocaConfiguration mocaServiceConfiguration;
    private final Context mContext;
    private final MocaSharedPreferencesHelper mMocaSharedPreferencesHelper;
    private MocaManager manager;
    private onInterfaceChange mListener;

    private Map<String, String> additionalParameters;
    private String currency;
    private String description;
    private String paymentCardId;
    private String invoiceNumber;
    private String defaultCardId;
    /**
     * While this is false, checkDiscount returns at once and makes no call.
     */
    private boolean enablePromotion = true;
    /**
     * The merchant-wide quick-pay switch and limit, taken from the last user-information reply.
     * The limit applies when a card has no quick-pay limit of its own.
     */
    private boolean quickPay;
    private double quickPayLimit;

    double totalAmount;
    double paidAmount;
    /**
     * The code of the last promotion the server accepted, or "" when there is none; payBill sends
     * it.
     */
    String promotion = "";
    MocaUser user;
    MocaCard mCurrentCard;
    ArrayList<MocaCard> mPayableCards = new ArrayList<>();
    /**
     * Set while the screen reloads cards it sent the user away to change, so the chosen card stays.
     */
    boolean keepCurrentCard;
    /**
     * Set from the pay request until its outcome (or the end of 3-D Secure), so a second tap does
     * not pay twice.
     */
    boolean isLock;

    /**
     * Does no work itself. init must run before any server call, because manager stays null until
     * then, and a listener must be set before the loading calls, which use it directly.
     */
    MocaDataAndLogicManager(MocaConfiguration configuration, Context context, MocaSharedPreferencesHelper preferencesHelper) {
        this.mocaServiceConfiguration = configuration;
        this.mContext = context;
        this.mMocaSharedPreferencesHelper = preferencesHelper;
    }

    /**
     * Points the shared repository at this configuration and builds the manager that every server
     * call below goes through, using the token stored at this moment.
     */
    void init() {
        MocaRepository repository = MocaRepository.getInstance(mContext);
        repository.setConfiguration(mocaServiceConfiguration);
        ServerCommunicator communicator = new ServerCommunicator(mContext, mocaServiceConfiguration.getClientId(),
                mMocaSharedPreferencesHelper.getValueOfKey("TOKEN"), mocaServiceConfiguration.getEnvironment(),
                RiskDataCollector.getInstance(mContext).androidId, mocaServiceConfiguration.getLanguage(), mMocaSharedPreferencesHelper.getInstallationId());
        manager = new MocaManager(mContext, communicator, mMocaSharedPreferencesHelper, repository);
    }

    void setOnInterfaceChange(onInterfaceChange listener) {
        this.mListener = listener;
    }

    void setAdditionalParameters(Map<String, String> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    void setCurrency(String currency) {
        this.currency = currency;
    }

    void setDescription(String description) {
        this.description = description;
    }

    void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    void setEnablePromotion(boolean enablePromotion) {
        this.enablePromotion = enablePromotion;
    }

    /**
     * The card the request asks to pay with: its hashed id from the card list, or its card id.
     */
    void setPaymentCardId(String paymentCardId) {
        this.paymentCardId = paymentCardId;
    }

    void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    void setDefaultCardId(String defaultCardId) {
        this.defaultCardId = defaultCardId;
    }

    void setPromotion(String promotion) {
        this.promotion = promotion == null ? "" : promotion;
    }

    /**
     * Refreshes the shown amount only when a listener exists, so this can be called before
     * setOnInterfaceChange.
     */
    void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
        if (mListener != null) {
            mListener.showAmount();
        }
    }

    void setCurrentCard(MocaCard card) {
        mCurrentCard = card;
        mListener.showInformationOfCard(card);
    }

    void preConnect() {
        // The spinner is cleared on both outcomes before the result is reported.
        mListener.setLoadingState(true);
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

    /**
     * Trades the stored token for the linked user's token, then loads the user and cards.
     */
    void getCurrentUser() {
        mListener.setLoadingState(true);
        manager.getCurrentUser(mocaServiceConfiguration.getClientId(), new MocaCallback<MocaGetCurrentClient, MocaClient>() {
            @Override
            public void onSuccess(MocaGetCurrentClient result) {
                // The spinner stays on through this success, because getMeInformation sets it
                // again and clears it when it finishes.
                getMeInformation();
            }

            @Override
            public void onFailure(MocaClient error) {
                mListener.setLoadingState(false);
                mListener.getDataUserFailure(error);
            }
        });
    }

    void getMeInformation() {
        mListener.setLoadingState(true);
        manager.getUserInformation(mocaServiceConfiguration.getClientId(), new MocaCallback<MocaGetMeClient, MocaClient>() {
            @Override
            public void onSuccess(MocaGetMeClient result) {
                mListener.setLoadingState(false);
                // The card is chosen before the screen is told. The amount is shown first, and
                // disableChangeCard comes last, only when the card the request asked for was
                // found, so the user cannot switch away from it.
                boolean cardFixed = applyUserInformation(result);
                mListener.showAmount();
                mListener.onGetMeInformationSuccess(user, mCurrentCard, mPayableCards, result.merchantLogo);
                if (cardFixed) {
                    mListener.disableChangeCard();
                }
            }

            @Override
            public void onFailure(MocaClient error) {
                mListener.setLoadingState(false);
                mListener.getDataUserFailure(error);
            }
        });
    }

    /**
     * Reloads the cards after one was linked; the chosen card stays chosen.
     */
    void requestCardList() {
        keepCurrentCard = true;
        mListener.setLoadingState(true);
        manager.getUserInformation(mocaServiceConfiguration.getClientId(), new MocaCallback<MocaGetMeClient, MocaClient>() {
            @Override
            public void onSuccess(MocaGetMeClient result) {
                mListener.setLoadingState(false);
                applyUserInformation(result);
                mListener.updateCardPickerList();
                mListener.showInformationOfCard(mCurrentCard);
            }

            @Override
            public void onFailure(MocaClient error) {
                // The flag is cleared here on failure as well, so a later load does not keep a
                // stale choice.
                keepCurrentCard = false;
                mListener.setLoadingState(false);
            }
        });
    }

    /**
     * @return true when the request named the card that pays and that card was found
     */
    private boolean applyUserInformation(MocaGetMeClient result) {
        // Card priority: the card kept across a reload, then the card the request named, then
        // defaultCardId, then the first card marked default, then the first payable card; with no
        // cards it is null. Example: with no paymentCardId, defaultCardId "c9" missing from the
        // list, and cards [A, B with isDefault], B is chosen.
        user = result.user;
        quickPay = result.isQuickpay;
        quickPayLimit = result.quickPayLimit;
        // A missing list becomes empty, so the lookups and isEmpty below never meet null.
        mPayableCards = result.payableCard != null ? result.payableCard : new ArrayList<MocaCard>();
        MocaCard requested = TextUtils.isEmpty(paymentCardId) ? null : findCard(cardIdOf(paymentCardId));
        // The kept card is looked up by id in the new list, so mCurrentCard becomes the fresh
        // object; if that card is gone, the fallbacks below apply.
        MocaCard kept = keepCurrentCard && mCurrentCard != null ? findCard(mCurrentCard.id) : null;
        keepCurrentCard = false;
        if (kept != null) {
            mCurrentCard = kept;
        } else if (requested != null) {
            mCurrentCard = requested;
        } else {
            mCurrentCard = findCard(defaultCardId);
            for (int i = 0; mCurrentCard == null && i < mPayableCards.size(); i++) {
                if (Boolean.TRUE.equals(mPayableCards.get(i).isDefault)) {
                    mCurrentCard = mPayableCards.get(i);
                }
            }
            if (mCurrentCard == null && !mPayableCards.isEmpty()) {
                mCurrentCard = mPayableCards.get(0);
            }
        }
        // This is true whenever the requested card is in the list, even when a kept card took
        // precedence.
        return requested != null;
    }

    /**
     * Maps a hashed id to its card id using the stored pairs, ignoring case. An unknown value is
     * returned unchanged, so a plain card id passes straight through.
     */
    private String cardIdOf(String hashOrId) {
        for (MocaCardIds ids : InternalStorage.getApplicableCardIdsList(mMocaSharedPreferencesHelper)) {
            if (hashOrId.equalsIgnoreCase(ids.hashCardId)) {
                return ids.cardID;
            }
        }
        return hashOrId;
    }

    /**
     * A null id matches nothing, and the first card with an equal id wins.
     */
    private MocaCard findCard(String id) {
        for (MocaCard card : mPayableCards) {
            if (id != null && id.equals(card.id)) {
                return card;
            }
        }
        return null;
    }

    /**
     * The secret the current card asks for before paying (its authorization name, e.g. "PIN"), or
     * "" when none is needed: no card, a card without authorization, or a quick-pay card paying
     * no more than its quick-pay limit (the card's own, else the merchant's).
     */
    String calculatePaymentButtonType() {
        if (mCurrentCard == null || mCurrentCard.cardFeatures == null
                || TextUtils.isEmpty(mCurrentCard.cardFeatures.cf06PinPadAuthorization)) {
            return "";
        }
        MocaBankCardFeature features = mCurrentCard.cardFeatures;
        // A negative card limit means the card has none of its own. Example: card limit -1,
        // merchant limit 500000, both quick-pay flags true and paidAmount 300000 gives "" (no
        // PIN); at 600000 the authorization name is returned.
        double limit = features.cf18QuickPayLimit >= 0 ? features.cf18QuickPayLimit : quickPayLimit;
        if (quickPay && features.cf10QuickPay && paidAmount <= limit) {
            return "";
        }
        return features.cf06PinPadAuthorization;
    }

    void checkDiscount(final String promotionCode) {
        if (!enablePromotion) {
            return;
        }
        mListener.setLoadingState(true);
        String cardId = mCurrentCard == null ? null : mCurrentCard.id;
        // The discount is always computed from totalAmount, not paidAmount, so a second code
        // replaces the first instead of stacking on it.
        manager.checkDiscount(totalAmount, cardId, promotionCode, billParams(), new MocaCallback<MocaCheckDiscountClient, MocaClient>() {
            @Override
            public void onSuccess(MocaCheckDiscountClient result) {
                mListener.setLoadingState(false);
                // NaN counts as no discount, and the clamp keeps the paid amount at 0 or more: a
                // total of 100 with a discount of 150 pays 0.
                double discount = Double.isNaN(result.discountValue) ? 0 : Math.min(result.discountValue, totalAmount);
                // A code is recorded only when it succeeds; after a failure the earlier accepted
                // code and amount stay.
                promotion = promotionCode;
                setPaidAmount(totalAmount - discount);
                mListener.checkDiscountSuccess(discount);
            }

            @Override
            public void onFailure(MocaClient error) {
                mListener.setLoadingState(false);
                mListener.onFailureCheckDiscount(error);
            }
        });
    }

    /**
     * Pays the bill with the current card. A secret the card rejects by its own length rules is
     * reported without calling the server; the PIN travels only as its SHA-256 hash.
     */
    void payBill(String pin, String requestId) {
        // Taps are ignored while a payment is running or when no card is chosen.
        if (isLock || mCurrentCard == null) {
            return;
        }
        // The same rule the button uses, so paidAmount at this moment decides whether a PIN is
        // needed.
        boolean needsPin = !"".equals(calculatePaymentButtonType());
        if (needsPin && !MocaFormat.isPinValid(pin, mCurrentCard)) {
            mListener.onPinIsInvalidMessage(MocaFormat.cardAuthenticationCodeHintMessage(mContext, mCurrentCard.cardFeatures));
            return;
        }
        // The lock is set only after the PIN check, so an invalid PIN never leaves the screen
        // locked.
        isLock = true;
        mListener.setLoadingState(true);
        manager.payBill(mocaServiceConfiguration, totalAmount, currency, description, mCurrentCard.id, promotion,
                needsPin ? MocaCardMerchant.sha256(pin) : "", billParams(), invoiceNumber, requestId,
                new MocaCallback<MocaPayBillClient, MocaClient>() {
                    @Override
                    public void onSuccess(MocaPayBillClient result) {
                        // The lock is released on both outcomes; a reply that arrives through
                        // onSuccess can still be a failed payment, which isSuccess tells apart.
                        isLock = false;
                        mListener.setLoadingState(false);
                        if (result.isSuccess()) {
                            mListener.onPaySuccess(result.transactionId);
                        } else {
                            mListener.onPayFailure(result);
                        }
                    }

                    @Override
                    public void onFailure(MocaClient error) {
                        isLock = false;
                        mListener.setLoadingState(false);
                        mListener.onPayFailure(error);
                    }
                });
    }

    /**
     * Builds a new object from the additional parameters on each call, or an empty one when none
     * were given.
     */
    private JSONObject billParams() {
        return additionalParameters == null ? new JSONObject() : new JSONObject(additionalParameters);
    }

    /**
     * Implemented by the payment screen; the methods above call it after every state change and
     * server result.
     */
    interface onInterfaceChange {
        void setLoadingState(boolean isValue);

        void preConnectSuccess();

        void preConnectFailure(MocaClient response);

        void getDataUserFailure(MocaClient response);

        void onGetMeInformationSuccess(MocaUser user, MocaCard mCurrentCard, ArrayList<MocaCard> mPayableCards, String passLogoUrl);

        void showInformationOfCard(MocaCard card);

        void updateCardPickerList();

        void disableChangeCard();

        void showAmount();

        void checkDiscountSuccess(double discountFinal);

        void showAndDisablePromotion(double discountValue, String promotionCode);

        void onFailureCheckDiscount(MocaClient response);

        void onPinIsInvalidMessage(String message);

        void onPaySuccess(String responseData);

        void onPayFailure(MocaClient response);
    }
}
