/*
 * Runs the checkout screen. It reads a payment request and configuration from the launching
 * intent, hands login, card, discount and payment work to MocaDataAndLogicManager, and redraws
 * itself in the onInterfaceChange callbacks it registers for. onCreate must read the theme before
 * setLanguage inflates the layout. It then wires the listeners, and only after that creates the
 * manager, loads the request and checks the stored token type to choose pre-connect, user lookup
 * or login through an external app. The card list, promotion and PIN screens slide over the main
 * layout by the sheet's measured width. The activity ends with RESULT_OK and a MocaPaymentResult,
 * with RESULT_CANCELED, or with RESULT_EXTRAS_INVALID plus an error code and message.
 */
package vn.alratia.android.sdk;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

/**
 * Implements the manager's onInterfaceChange callbacks. Several of them wrap their view work in
 * runOnUiThread, so those can be entered from any thread. Others, such as onPaySuccess,
 * onPayFailure and disableChangeCard, touch views or finish directly without that wrapping.
 */
public class MocaPaymentActivity extends MocaBaseActivity implements MocaDataAndLogicManager.onInterfaceChange {

    /**
     * Intent extra keys under which onPayFailure, getDataUserFailure and preConnectFailure hand
     * the server's return text and return code back to the caller.
     */
    public static final String EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE";
    public static final String EXTRA_ERROR_CODE = "EXTRA_ERROR_CODE";
    /**
     * Request code for the card-linking web flow. onActivityResult clears lockLinkCard when a
     * result with this code arrives, so another link attempt becomes possible.
     */
    public static final int NAVIGATE_LINK_CARD = 1002;
    /**
     * Key under which the caller passes the MocaPaymentRequest parcelable that onCreate reads.
     * EXTRA_PAYMENT_RESULT is the key for the MocaPaymentResult returned on success.
     */
    public static final String EXTRA_PAYMENT_REQUEST = "MOCA_PAYMENT_REQUEST";
    public static final String EXTRA_PAYMENT_RESULT = "MOCA_PAYMENT_RESULT";

    RelativeLayout mCardLayoutRl;
    LinearLayout mCardLayout;
    RelativeLayout mPaymentBtn;
    ImageView cardNextIv;
    ImageView cardPPIv;
    ImageView mCardIv;
    ImageView mNextEnterPrIv;
    ImageView mAvatarIv;
    ImageView mWalletIv;
    ImageView mLogo;
    ImageView mLogoDev;
    ImageView walletPPIv;
    ImageView mBackListCardImg;
    ImageView mPromotionNextIv;
    MocaEditText mPromotionEdt;
    MocaEditText mCCVEdt;
    MocaEditText mCCVAlphaEdt;
    MocaButton mBackPPIv;
    MocaButton mBackPRIv;
    MocaButton mVerifyBtn;
    MocaButton mSaveBtn;
    RelativeLayout mPinPassLayout;
    RelativeLayout mBackCardListIv;
    RelativeLayout mPromotionLayout;
    RelativeLayout mLoadingLayout;
    RelativeLayout mainLayout, preLoadedLayout, contentLayout, inforAmountLayout,topParentLayout;
    RelativeLayout mPhoneNameLayout, mFullUserLayout;
    RelativeLayout mCardListLayout;
    MocaTextView mCancelTv;
    MocaTextView mCardInactiveTv;
    MocaTextView mTypeBtn;
    MocaTextView mPromotionTv;
    MocaTextView mNameTv;
    MocaTextView mPhoneTv;
    MocaTextView mGmailTv;
    MocaTextView mShortNameTv;
    MocaTextView mCardNumberTv;
    MocaTextView mCardNumberPPTv;
    MocaTextView mTotalAmountTv;
    MocaTextView mBalanceTv;
    MocaTextView mVNDBalanceTv;
    MocaTextView mVNDTotalAmountTv;
    MocaTextView mVNDDiscountAmountTv;
    MocaTextView mVNDPaidAmountTv;
    MocaTextView mVNDPaidAmountPPTv;
    MocaTextView mVNDTv;
    MocaTextView mPaidAmountTv;
    MocaTextView mocaTextView;
    MocaPaymentRequest mPaymentRequest;

    MocaTextView mPhoneNumberNameTv;
    MocaTextView mPaidAmountPPTv;
    MocaTextView mDiscountAmountTv;
    MocaTextView mHintTv;
    FrameLayout mPromotionFrLayout;

    MocaSnackBar mSnackBar;

    SupportShowAvatar showAvt;

    LinearLayout mValuePromotionLayout;
    LinearLayout mBalanceLayout;
    LinearLayout mDiscountAmountLayout;
    LinearLayout mEnterPromotionLayout;

    ListView mCardList;

    LinearLayout openMocaPassVerifyCardLayout;

    MocaSharedPreferencesHelper mMocaSharedPreferencesHelper;

    MocaService mService;

    MocaConfiguration mocaServiceConfiguration;

    /**
     * Both animation lengths are 500 ms. duration5 drives the vertical slide of the whole sheet on
     * entry and cancel. duration drives the horizontal slides of the card list, promotion and PIN
     * screens.
     */
    long duration5 = 500;
    long duration = 500;
    /**
     * Size of layout_2 in pixels, read in posted runnables after layout. Until those run, both are
     * 0, so a slide started earlier moves from 0 to 0 and shows no motion.
     */
    private int height;
    int width;

    MocaDataAndLogicManager mDataAndLogicManager;

    LinearLayout inforAmountRlLayout;
    RelativeLayout layout_2;
    /**
     * Bitmap cache shared by every DownloadImageTask and by the card picker adapter. Its limit and
     * entries are counted in kilobytes through sizeOf.
     */
    private LruCache<String, Bitmap> mMemoryCache;

    /**
     * Created in showInformationOfCard only for cards whose pin pad type is RANDOM_PINPAD. The pay
     * button handler calls showCustomKeyboard on it only in that same case.
     */
    private MocaCardPinKeyboard mKeyboard;
    MocaCustomKeyboardView mKeyboardView;

    MocaLoading mLoading;
    /**
     * Set when the external app is launched for login or for card activation. onResume reads and
     * clears each flag to reload user data once the activity is back in front.
     */
    private boolean openMocaPass = false;
    private boolean openMocaPassToVerifyCard = false;

    ThemeSpec themeSpec;

    /**
     * One random UUID per activity instance, passed to every payBill call, so repeated attempts on
     * the same screen share one id.
     */
    String requestIDPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //receive dataPayment from SDK
        this.mPaymentRequest = getIntent().getParcelableExtra(EXTRA_PAYMENT_REQUEST);
        // The configuration travels under its own extra key. The theme and language lines below
        // dereference it without a null check, so it has to be present.
        this.mocaServiceConfiguration = (MocaConfiguration) getIntent().getParcelableExtra("com.moca.android.sdk.configuration");

        // The theme must be read before setLanguage, because setLanguage inflates the layout and
        // initContentView immediately calls updateStyle with this themeSpec.
        themeSpec = mocaServiceConfiguration.getTheme();

        requestIDPay = UUID.randomUUID().toString();

        Logger.debug(">> requestIDPay " + requestIDPay);

        // Applies the locale, then inflates and binds every view. All view fields used below stay
        // null until this returns.
        setLanguage(mocaServiceConfiguration.getLanguage());

        // Stores language, client id and environment in the preferences file named
        // AndroidBasePrefs, through a helper given a CryptoUtilities instance. The same helper is
        // later passed to the manager and queried for TOKEN_TYPE and TOKEN.
        mMocaSharedPreferencesHelper = new MocaSharedPreferencesHelper(this, "AndroidBasePrefs", new CryptoUtilities());

        mMocaSharedPreferencesHelper.putToSharedPreferences("LANGUAGE", mocaServiceConfiguration.getLanguage());
        mMocaSharedPreferencesHelper.putToSharedPreferences("CLIENT_ID", mocaServiceConfiguration.getClientId());
        mMocaSharedPreferencesHelper.putToSharedPreferences("ENVIRONMENT", mocaServiceConfiguration.getEnvironment());
        // Uses one eighth of the heap limit, in kilobytes. With a 256 MB limit, 268435456 / 1024 =
        // 262144 KB, and dividing by 8 gives 32768 KB of bitmaps.
        final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;

        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.

                return bitmap.getByteCount() / 1024;
            }
        };

        // layout_2 was bound by initContentView above. Posting defers the slide until the view has
        // been measured, so height holds its real size and the sheet rises from a full height
        // below to its resting place at 0.
        if (layout_2 != null) {
            layout_2.post(new Runnable() {
                @Override
                public void run() {
                    height = layout_2.getHeight();
                    width = layout_2.getWidth();

                    AnimatorSet animatorSet = new AnimatorSet();

                    Animator[] animators = new Animator[1];

                    ObjectAnimator translationY = ObjectAnimator.ofFloat(layout_2, "translationY", height, 0);
                    Glider.glide(Skill.CubicEaseOut, duration5, translationY);

                    animators[0] = translationY;
                    animatorSet.playTogether(animators);
                    animatorSet.setDuration(duration5);
                    animatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            // The sheet becomes visible only when the slide begins, so it never
                            // flashes at its resting spot before the animation.
                            layout_2.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    animatorSet.start();
                }
            });
        }

        showAvt = new SupportShowAvatar();

        // The development badge shows for every environment whose value does not equal
        // ENVIRONMENT_PRODUCTION, ignoring case.
        if (MocaConfiguration.ENVIRONMENT_PRODUCTION.equalsIgnoreCase(mocaServiceConfiguration.getEnvironment())){
            mLogoDev.setVisibility(View.GONE);
        }else {
            mLogoDev.setVisibility(View.VISIBLE);
        }

        mPaymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every handler first hides the snack bar, so an earlier error does not linger
                // over the next screen.
                mSnackBar.setVisibility(View.GONE);

                // Clearing both PIN fields fires their text watchers with length 0. This
                // recomputes the verify button and brings the hint back before the PIN screen
                // appears.
                mCCVEdt.setText("");
                mCCVAlphaEdt.setText("");

                // An empty button type from the manager means there is no PIN step, and the
                // payment is sent at once with an empty PIN. Any other value slides the PIN screen
                // in from the right edge instead.
                if ("".equalsIgnoreCase(mDataAndLogicManager.calculatePaymentButtonType())) {
                    mDataAndLogicManager.payBill("", requestIDPay);

                } else {
                    AnimatorSet animatorSet = new AnimatorSet();

                    Animator[] animators = new Animator[1];

                    ObjectAnimator translationX = ObjectAnimator.ofFloat(mPinPassLayout, "translationX", width, 0);
                    Glider.glide(Skill.CubicEaseOut, duration, translationX);


                    animators[0] = translationX;

                    animatorSet.playTogether(animators);
                    animatorSet.setDuration(duration);
                    animatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                            // RANDOM_PINPAD cards take input in mCCVEdt through the in-app
                            // keyboard. Every other type uses mCCVAlphaEdt with the system soft
                            // keyboard. This reads mCurrentCard without a check, and
                            // showInformationOfCard keeps the pay button disabled when there is no
                            // card.
                            if ("RANDOM_PINPAD".equals(mDataAndLogicManager.mCurrentCard.cardFeatures.cf11PinPadType)) {
                                mCCVEdt.requestFocus();
                                mKeyboard.showCustomKeyboard(mCCVEdt);

                            } else {
                                showKeyboard();
                                mCCVAlphaEdt.requestFocus();
                            }

                            mPinPassLayout.setVisibility(View.VISIBLE);
                            mainLayout.setVisibility(View.GONE);

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    animatorSet.start();

                }

            }
        });

        // Reverses the PIN entry: the PIN screen slides out to the right, and the main layout
        // comes back only once the slide has ended.
        mBackPPIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSnackBar.setVisibility(View.GONE);
                AnimatorSet animatorSet = new AnimatorSet();

                Animator[] animators = new Animator[1];


                ObjectAnimator translationX = ObjectAnimator.ofFloat(mPinPassLayout, "translationX", 0, width);
                Glider.glide(Skill.CubicEaseOut, duration, translationX);

                animators[0] = translationX;

                animatorSet.playTogether(animators);
                animatorSet.setDuration(duration);
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        hideKeyboard();
                        mPinPassLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animatorSet.start();
            }
        });

        // Both the empty promotion row and the filled promotion row open the same promotion entry
        // screen.
        mEnterPromotionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSnackBar.setVisibility(View.GONE);
                navigateToPromotionLayout();
            }
        });

        mValuePromotionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSnackBar.setVisibility(View.GONE);
                navigateToPromotionLayout();
            }
        });

        mBackPRIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSnackBar.setVisibility(View.GONE);
                AnimatorSet animatorSet = new AnimatorSet();

                Animator[] animators = new Animator[1];


                ObjectAnimator translationX = ObjectAnimator.ofFloat(mPromotionLayout, "translationX", 0, width);
                Glider.glide(Skill.CubicEaseOut, duration, translationX);

                animators[0] = translationX;

                animatorSet.playTogether(animators);
                animatorSet.setDuration(duration);
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        hideKeyboard();

                        // The main layout returns 100 ms after the keyboard is asked to hide, not
                        // at the moment the slide ends.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPromotionLayout.setVisibility(View.GONE);
                                mainLayout.setVisibility(View.VISIBLE);
                            }
                        }, 100);

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animatorSet.start();
            }
        });

        mSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSnackBar.setVisibility(View.GONE);
                // A blank or whitespace-only code clears the promotion locally, with no server
                // call. Any other text goes to checkDiscount, whose outcome comes back through
                // checkDiscountSuccess or onFailureCheckDiscount.
                String codePromotion = mPromotionEdt.getText().toString();
                if (codePromotion.trim().length() == 0) {
                    AnimatorSet animatorSet = new AnimatorSet();

                    Animator[] animators = new Animator[1];


                    ObjectAnimator translationX = ObjectAnimator.ofFloat(mPromotionLayout, "translationX", 0, width);
                    Glider.glide(Skill.CubicEaseOut, duration, translationX);

                    animators[0] = translationX;

                    animatorSet.playTogether(animators);
                    animatorSet.setDuration(duration);
                    animatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            mDiscountAmountLayout.setVisibility(View.GONE);
                            mEnterPromotionLayout.setVisibility(View.VISIBLE);
                            mValuePromotionLayout.setVisibility(View.INVISIBLE);
                            // Removing the code resets the payable amount to the full total at
                            // slide start. The stored promotion is emptied only at slide end.
                            mDataAndLogicManager.setPaidAmount(mDataAndLogicManager.totalAmount);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            hideKeyboard();
                            mPromotionLayout.setVisibility(View.GONE);
                            mainLayout.setVisibility(View.VISIBLE);
                            mDataAndLogicManager.setPromotion("");
                            // The pay button is re-enabled here only when a card is selected and
                            // the card is active.
                            if (mDataAndLogicManager.mCurrentCard != null && mDataAndLogicManager.mCurrentCard.isActive) {
                                mPaymentBtn.setEnabled(true);
                                mPaymentBtn.setBackground(makeSelector(5, themeSpec.getPrimaryColor(), false));
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    animatorSet.start();
                } else {
                    mDataAndLogicManager.checkDiscount(codePromotion);

                }
            }
        });

        // Opens the card picker. The adapter is refreshed at slide start from the manager's
        // current card and payable list, so the list reflects the latest selection.
        mCardLayoutRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSnackBar.setVisibility(View.GONE);
                //show tranlayout cardList
                AnimatorSet animatorSet = new AnimatorSet();

                Animator[] animators = new Animator[1];


                // Starts at the right edge, with translation equal to width, and ends at 0. This
                // mirrors the closing slides, which run from 0 to width.
                ObjectAnimator translationX = ObjectAnimator.ofFloat(mCardListLayout, "translationX", width, 0);
                Glider.glide(Skill.CubicEaseOut, duration, translationX);

                animators[0] = translationX;

                animatorSet.playTogether(animators);
                animatorSet.setDuration(duration);
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        mCardListLayout.setVisibility(View.VISIBLE);
                        mAdapter.updateCardList(mDataAndLogicManager.mCurrentCard, mDataAndLogicManager.mPayableCards);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animatorSet.start();

            }
        });

        // Lets the user activate inactive cards in the external app; openMocaPassToVerifyCard
        // builds the request.
        openMocaPassVerifyCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMocaPassToVerifyCard();
            }
        });

        mBackCardListIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSnackBar.setVisibility(View.GONE);
                //hide trasnLayout cardList
                AnimatorSet animatorSet = new AnimatorSet();

                Animator[] animators = new Animator[1];


                ObjectAnimator translationX = ObjectAnimator.ofFloat(mCardListLayout, "translationX", 0, width);
                Glider.glide(Skill.CubicEaseOut, duration, translationX);

                animators[0] = translationX;

                animatorSet.playTogether(animators);
                animatorSet.setDuration(duration);

                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        mCardListLayout.setVisibility(View.VISIBLE);
                        mAdapter.updateCardList(mDataAndLogicManager.mCurrentCard, mDataAndLogicManager.mPayableCards);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mCardListLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animatorSet.start();
            }
        });

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close the payment sheet and report the payment as cancelled
                AnimatorSet animatorSet = new AnimatorSet();

                Animator[] animators = new Animator[1];

                // Slides the sheet back down by its measured height. RESULT_CANCELED is set and
                // the activity finishes only after the slide ends.
                ObjectAnimator translationY = ObjectAnimator.ofFloat(layout_2, "translationY", 0, height);
                Glider.glide(Skill.CubicEaseOut, duration5, translationY);

                animators[0] = translationY;
                animatorSet.playTogether(animators);
                animatorSet.setDuration(duration5);

                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        hideKeyboard();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

                animatorSet.start();


            }
        });

        // Rows below mPayableCards.size() are cards, and any position at or beyond it is treated
        // as the add-card row. For example, with 3 payable cards, positions 0 to 2 select a card
        // and position 3 starts card linking.
        mCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSnackBar.setVisibility(View.GONE);
                if (position < mDataAndLogicManager.mPayableCards.size()){
                    AnimatorSet animatorSet = new AnimatorSet();

                    Animator[] animators = new Animator[1];


                    ObjectAnimator translationX = ObjectAnimator.ofFloat(mCardListLayout, "translationX", 0, width);
                    Glider.glide(Skill.CubicEaseOut, duration, translationX);

                    animators[0] = translationX;

                    animatorSet.playTogether(animators);
                    animatorSet.setDuration(duration);
                    animatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            mSnackBar.setVisibility(View.GONE);
                            mCardListLayout.setVisibility(View.VISIBLE);
                            mAdapter.updateCardList(mDataAndLogicManager.mCurrentCard, mDataAndLogicManager.mPayableCards);
                            mAdapter.notifyDataSetChanged();
                            // The new selection is stored when the slide starts, but the adapter
                            // was refreshed a line earlier with the previous current card.
                            mDataAndLogicManager.setCurrentCard(mDataAndLogicManager.mPayableCards.get(position));
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            mCardListLayout.setVisibility(View.GONE);
                            mainLayout.setVisibility(View.VISIBLE);
                            // customLayout re-reads the sheet size and resizes the list and
                            // divider once the main layout is visible again.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    customLayout();
                                }
                            });
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    animatorSet.start();


                }else {
                    // lockLinkCard stops repeated taps from launching the linking flow twice.
                    // onActivityResult clears it for NAVIGATE_LINK_CARD.
                    if (lockLinkCard){
                        return;
                    }
                    lockLinkCard = true;
                    navigateToAddNewCard();
                }

            }
        });

        // Both PIN fields share one rule: the verify button is enabled once the entered length
        // reaches the card's minimum, and the hint shows only while the text is blank. For
        // example, with cf22PinPadMinLength 6, five digits leave the button disabled and the sixth
        // enables it.
        mCCVEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (isSubmittable(s.length())) {
                    mVerifyBtn.setBackground(makeSelector(5, themeSpec.getPrimaryColor(), false));
                    mVerifyBtn.setEnabled(true);
                } else {
                    mVerifyBtn.setBackgroundResource(R.drawable.moca_rs_bg_button_inactive);
                    mVerifyBtn.setEnabled(false);
                }

                if (s.toString().trim().length() > 0){
                    mHintTv.setVisibility(View.GONE);
                }else {
                    mHintTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same rule as the mCCVEdt watcher, applied to the field used by cards without a random
        // pin pad.
        mCCVAlphaEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (isSubmittable(s.length())) {
                    mVerifyBtn.setBackground(makeSelector(5, themeSpec.getPrimaryColor(), false));
                    mVerifyBtn.setEnabled(true);
                } else {
                    mVerifyBtn.setBackgroundResource(R.drawable.moca_rs_bg_button_inactive);
                    mVerifyBtn.setEnabled(false);
                }
                if (s.toString().trim().length() > 0){
                    mHintTv.setVisibility(View.GONE);
                }else {
                    mHintTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mVerifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSnackBar.setVisibility(View.GONE);
                // Sends whichever field matches the card's pin pad type, the same choice the pay
                // button made when it opened this screen.
                if ("RANDOM_PINPAD".equals(mDataAndLogicManager.mCurrentCard.cardFeatures.cf11PinPadType)) {
                    mDataAndLogicManager.payBill(mCCVEdt.getText().toString(), requestIDPay);
                } else {
                    mDataAndLogicManager.payBill(mCCVAlphaEdt.getText().toString(), requestIDPay);
                }
            }
        });

        // These empty listeners make the overlay layouts clickable, so taps on them are consumed
        // instead of reaching views underneath.
        mCardListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mPromotionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mPinPassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        preLoadedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        /* Setup interact with backend */
        mDataAndLogicManager = new MocaDataAndLogicManager(mocaServiceConfiguration, this, mMocaSharedPreferencesHelper);
        // The manager is created only after every listener is set. Its callback target is
        // registered before receivedDataPayment and checkTokenType, which start the calls whose
        // results arrive in this class.
        mDataAndLogicManager.init();
        mDataAndLogicManager.setOnInterfaceChange(this);
        mDataAndLogicManager.setAdditionalParameters(mPaymentRequest.getAdditionalParameters());

        receivedDataPayment();
        checkTokenType();
    }

    /**
     * Returns true only when a card is selected and count is at least its cf22PinPadMinLength. A
     * minimum of 0 makes even an empty field submittable.
     */
    public boolean isSubmittable(int count) {
        return mDataAndLogicManager.mCurrentCard != null && mDataAndLogicManager.mCurrentCard.cardFeatures.cf22PinPadMinLength <= count;
    }

    @Override
    public void onPinIsInvalidMessage(String message) {
        mSnackBar.setVisibility(View.VISIBLE);
        mSnackBar.setErrorMessage(message);
    }


    /**
     * Slides the promotion screen in from the right. Once it arrives, the field is filled with the
     * manager's stored promotion and the cursor is placed after it. That stored value must be
     * non-null, because its length is read.
     */
    void navigateToPromotionLayout() {
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] animators = new Animator[1];

        ObjectAnimator translationX = ObjectAnimator.ofFloat(mPromotionLayout, "translationX", width, 0);
        Glider.glide(Skill.CubicEaseOut, duration, translationX);

        animators[0] = translationX;

        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                showKeyboard();
                mPromotionLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mPromotionEdt.requestFocus();
                String promotion = mDataAndLogicManager.promotion;
                mPromotionEdt.setText(promotion);
                mPromotionEdt.setSelection(promotion.length());
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    /**
     * Applies the primary colour to promotion text, the save button, the edit field border, the
     * cursors and the arrow icons, and the loading colour to the spinner. The colour strings go
     * through Color.parseColor, which throws IllegalArgumentException for an unknown format.
     */
    void updateStyle(ThemeSpec themeSpec) {

        int primaryColor = Color.parseColor(themeSpec.getPrimaryColor());
        mPromotionTv.setTextColor(primaryColor);
        mocaTextView.setTextColor(primaryColor);
        mLoading.setbgLoading(Color.parseColor(themeSpec.getLoadingColor()));
        mSaveBtn.setBackground(makeSelector(5, themeSpec.getPrimaryColor(), false));
        bgEditText(themeSpec.getPrimaryColor());

        cusorDrawble(themeSpec.getPrimaryColor());

        cardNextIv.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
        mNextEnterPrIv.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
        mBackListCardImg.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Builds a filled rounded rectangle with a radius given in dp and converted to pixels. When
     * isStroke is set, it also adds a 1 px border of the same colour. Every call site here passes
     * 5 and false.
     */
    public GradientDrawable makeSelector(int radius, String color, boolean isStroke) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(convertDpToPixel(radius));
        shape.setColor(Color.parseColor(color));
        if (isStroke) {
            shape.setStroke(1, Color.parseColor(color));
        }
        return shape;
    }

    /**
     * Loads the moca_rs_bg_edittext layer drawable, makes its gradientDrawble layer transparent
     * with a 2 px border in the given colour, and sets it behind the promotion field.
     */
    public void bgEditText(String color) {

        LayerDrawable stroke = (LayerDrawable) getResources()
                .getDrawable(R.drawable.moca_rs_bg_edittext);

        GradientDrawable gradientDrawable = (GradientDrawable) stroke
                .findDrawableByLayerId(R.id.gradientDrawble);

        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setStroke(2, Color.parseColor(color));
        gradientDrawable.setBounds(0, convertDpToPixel(6), 0, convertDpToPixel(6));

        mPromotionEdt.setBackground(stroke);

    }

    /**
     * Recolours the text cursor of the promotion field and both PIN fields by reflection on
     * TextView's non-public mCursorDrawableRes and mEditor fields and the editor's
     * mCursorDrawable. Each field has its own try block, so a field missing on one platform
     * version only logs and leaves that cursor unchanged without stopping the others.
     */
    public void cusorDrawble(String color) {
        try {
            java.lang.reflect.Field f_cursor_drawable_res = TextView.class.getDeclaredField("mCursorDrawableRes");
            f_cursor_drawable_res.setAccessible(true);
            int mCursorDrawableRes = f_cursor_drawable_res.getInt(mPromotionEdt);
            java.lang.reflect.Field f_editor = TextView.class.getDeclaredField("mEditor");
            f_editor.setAccessible(true);
            Object editor = f_editor.get(mPromotionEdt);

            Drawable drawable = ContextCompat.getDrawable(mPromotionEdt.getContext(), mCursorDrawableRes);
            drawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
            // The editor field holds an array of drawables, and the same tinted drawable fills
            // both slots.
            Drawable[] drawables = {drawable, drawable};

            java.lang.reflect.Field f_cursor_drawable = editor.getClass().getDeclaredField("mCursorDrawable");
            f_cursor_drawable.setAccessible(true);
            f_cursor_drawable.set(editor, drawables);
        } catch (Exception ignored) {
            Logger.error("<<exception " + ignored);
        }


        try {
            java.lang.reflect.Field f_cursor_drawable_res = TextView.class.getDeclaredField("mCursorDrawableRes");
            f_cursor_drawable_res.setAccessible(true);
            int mCursorDrawableRes = f_cursor_drawable_res.getInt(mCCVAlphaEdt);
            java.lang.reflect.Field f_editor = TextView.class.getDeclaredField("mEditor");
            f_editor.setAccessible(true);
            Object editor = f_editor.get(mCCVAlphaEdt);

            Drawable drawable = ContextCompat.getDrawable(mCCVAlphaEdt.getContext(), mCursorDrawableRes);
            drawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
            Drawable[] drawables = {drawable, drawable};

            java.lang.reflect.Field f_cursor_drawable = editor.getClass().getDeclaredField("mCursorDrawable");
            f_cursor_drawable.setAccessible(true);
            f_cursor_drawable.set(editor, drawables);
        } catch (Exception ignored) {
            Logger.error("<<exception " + ignored);
        }
        try {
            java.lang.reflect.Field f_cursor_drawable_res = TextView.class.getDeclaredField("mCursorDrawableRes");
            f_cursor_drawable_res.setAccessible(true);
            int mCursorDrawableRes = f_cursor_drawable_res.getInt(mCCVEdt);
            java.lang.reflect.Field f_editor = TextView.class.getDeclaredField("mEditor");
            f_editor.setAccessible(true);
            Object editor = f_editor.get(mCCVEdt);

            Drawable drawable = ContextCompat.getDrawable(mCCVEdt.getContext(), mCursorDrawableRes);
            drawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
            Drawable[] drawables = {drawable, drawable};

            java.lang.reflect.Field f_cursor_drawable = editor.getClass().getDeclaredField("mCursorDrawable");
            f_cursor_drawable.setAccessible(true);
            f_cursor_drawable.set(editor, drawables);
        } catch (Exception ignored) {
            Logger.error("<<exception " + ignored);
        }
    }

    /**
     * Inflates the layout and binds views. updateStyle runs partway through and touches only views
     * found above it, so moving it earlier would reach null fields.
     */
    private void initContentView() {

        setContentView(R.layout.moca_rs_activity_moca_payment);

        mPromotionTv = (MocaTextView) findViewById(R.id.mPromotionTv);
        mocaTextView = (MocaTextView) findViewById(R.id.mocaTextView);
        mLoading = (MocaLoading) findViewById(R.id.mLoading);
        mSaveBtn = (MocaButton) findViewById(R.id.mSaveBtn);
        mPromotionEdt = (MocaEditText) findViewById(R.id.mPromotionEdt);
        mCCVEdt = (MocaEditText) findViewById(R.id.mCCVEdt);
        mCCVAlphaEdt = (MocaEditText) findViewById(R.id.mCCVAlphaEdt);
        mNextEnterPrIv = (ImageView) findViewById(R.id.mNextEnterPrIv);
        cardNextIv = (ImageView) findViewById(R.id.cardNextIv);
        mBackListCardImg = (ImageView) findViewById(R.id.mBackListCardImg);


        updateStyle(themeSpec);

        mLogo = (ImageView) findViewById(R.id.mLogo);
        mLogoDev = (ImageView) findViewById(R.id.mLogoDev);
        mCancelTv = (MocaTextView) findViewById(R.id.mCancelTv);
        mSnackBar = (MocaSnackBar) findViewById(R.id.mSnackBar);

        topParentLayout = (RelativeLayout) findViewById(R.id.topParentLayout);
        preLoadedLayout = (RelativeLayout) findViewById(R.id.preLoadedLayout);
        // The pre-loaded placeholder is visible from the start. onGetMeInformationSuccess fades it
        // out once user data is bound.
        preLoadedLayout.setVisibility(View.VISIBLE);
        layout_2 = (RelativeLayout) findViewById(R.id.layout);
        contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
        inforAmountLayout = (RelativeLayout) findViewById(R.id.inforAmountLayout);
        inforAmountRlLayout = (LinearLayout) findViewById(R.id.inforAmountRlLayout);
        viewAmount = findViewById(R.id.viewAmount);

        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        mNameTv = (MocaTextView) findViewById(R.id.mNameTv);
        mPhoneTv = (MocaTextView) findViewById(R.id.mPhoneTv);
        mGmailTv = (MocaTextView) findViewById(R.id.mGmailTv);
        mShortNameTv = (MocaTextView) findViewById(R.id.mShortNameTv);
        mAvatarIv = (ImageView) findViewById(R.id.mAvatarIv);
        mCardLayout = (LinearLayout) findViewById(R.id.mCardLayout);
        mCardLayoutRl = (RelativeLayout) findViewById(R.id.mCardLayoutRl);
        mCardIv = (ImageView) findViewById(R.id.mCardIv);
        mWalletIv = (ImageView) findViewById(R.id.mWalletIv);
        mCardNumberTv = (MocaTextView) findViewById(R.id.mCardNumberTv);
        mBalanceTv = (MocaTextView) findViewById(R.id.mBalanceTv);
        mTotalAmountTv = (MocaTextView) findViewById(R.id.mTotalAmountTv);

        mEnterPromotionLayout = (LinearLayout) findViewById(R.id.mEnterPromotionLayout);
        mValuePromotionLayout = (LinearLayout) findViewById(R.id.mValuePromotionLayout);
        mPaidAmountTv = (MocaTextView) findViewById(R.id.mPaidAmountTv);
        mPaymentBtn = (RelativeLayout) findViewById(R.id.mPaymentBtn);
        mDiscountAmountTv = (MocaTextView) findViewById(R.id.mDiscountAmountTv);
        openMocaPassVerifyCardLayout = (LinearLayout) findViewById(R.id.openMocaPassVerifyCardLayout);
        mCardInactiveTv = (MocaTextView) findViewById(R.id.mCardInactiveTv);
        mTypeBtn = (MocaTextView) findViewById(R.id.typeBtn);
        mVNDTv = (MocaTextView) findViewById(R.id.mVNDTv);
        mPromotionNextIv = (ImageView) findViewById(R.id.mPromotionNextIv);
        mPhoneNameLayout = (RelativeLayout) findViewById(R.id.mPhoneNameLayout);
        mFullUserLayout = (RelativeLayout) findViewById(R.id.mFullUserLayout);
        mPhoneNumberNameTv = (MocaTextView) findViewById(R.id.mPhoneNumberNameTv);
        mPromotionFrLayout = (FrameLayout) findViewById(R.id.mPromotionFrLayout);

        // The currency labels are drawn underlined by adding the underline flag to their existing
        // paint flags.
        mVNDTv.setPaintFlags(mVNDTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mPinPassLayout = (RelativeLayout) findViewById(R.id.mPinPassLayout);
        walletPPIv = (ImageView) findViewById(R.id.walletPPIv);
        cardPPIv = (ImageView) findViewById(R.id.cardPPIv);
        mCardNumberPPTv = (MocaTextView) findViewById(R.id.mCardNumberPPTv);
        mHintTv = (MocaTextView) findViewById(R.id.mHintTv);
        mPaidAmountPPTv = (MocaTextView) findViewById(R.id.mPaidAmountPPTv);
        mBackPPIv = (MocaButton) findViewById(R.id.mBackPPIv);
        mVerifyBtn = (MocaButton) findViewById(R.id.mVerifyBtn);
        mKeyboardView = (MocaCustomKeyboardView) findViewById(R.id.amount_keyboard);
        mBalanceLayout = (LinearLayout) findViewById(R.id.mBalanceLayout);
        mDiscountAmountLayout = (LinearLayout) findViewById(R.id.mDiscountAmountLayout);
        mLoadingLayout = (RelativeLayout) findViewById(R.id.mLoadingLayout);

        // Two nested posts wait until the content and loading layouts have been laid out. They
        // then size the loading overlay to the content height and place it below the top bar, so
        // it covers the content but not the header.
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                mLoadingLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentLayout.getHeight());
                        layoutParams.addRule(RelativeLayout.BELOW, topParentLayout.getId());
                        mLoadingLayout.setLayoutParams(layoutParams);
                    }
                });

            }
        });


        // Consumes taps so nothing underneath the loading overlay responds while it shows.
        mLoadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mVNDBalanceTv = (MocaTextView) findViewById(R.id.mVNDBalanceTv);
        mVNDTotalAmountTv = (MocaTextView) findViewById(R.id.mVNDTotalAmountTv);
        mVNDDiscountAmountTv = (MocaTextView) findViewById(R.id.mVNDDiscountAmountTv);
        mVNDPaidAmountTv = (MocaTextView) findViewById(R.id.mVNDPaidAmountTv);
        mVNDPaidAmountPPTv = (MocaTextView) findViewById(R.id.mVNDPaidAmountPPTv);

        mVNDBalanceTv.setPaintFlags(mVNDBalanceTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mVNDTotalAmountTv.setPaintFlags(mVNDTotalAmountTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mVNDDiscountAmountTv.setPaintFlags(mVNDDiscountAmountTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mVNDPaidAmountTv.setPaintFlags(mVNDPaidAmountTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mVNDPaidAmountPPTv.setPaintFlags(mVNDPaidAmountPPTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mPromotionLayout = (RelativeLayout) findViewById(R.id.mPromotionLayout);
        mBackPRIv = (MocaButton) findViewById(R.id.mBackPRIv);

        // Promotion codes are upper-cased as they are typed.
        mPromotionEdt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        mCardListLayout = (RelativeLayout) findViewById(R.id.mCardListLayout);
        mCardList = (ListView) findViewById(R.id.mCardList);
        mBackCardListIv = (RelativeLayout) findViewById(R.id.mBackCardListIv);

    }

    /*Set language*/
    private void setLanguage(String language) {
        // Sets the locale on the resources configuration before inflating. This way the layout's
        // strings and later getString calls resolve in the configured language.
        Locale locale;
        locale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        initContentView();
    }

    MocaCardPickerListAdapter mAdapter;

    /**
     * Copies the request into the manager. The request amount becomes both the paid and the total
     * amount, so nothing is discounted until a promotion applies. The default card id is taken
     * from the MocaService singleton only when one exists.
     */
    void receivedDataPayment() {

        mService = MocaService.getService();
        if (mService != null) {
            mDataAndLogicManager.setDefaultCardId(mService.getCardDefaultId());
        }

        if (mPaymentRequest != null) {

            double paidAmount = mPaymentRequest.getAmount().doubleValue();
            String descriptTV = mPaymentRequest.getShortDescription();

            mDataAndLogicManager.setPaidAmount(paidAmount);
            mDataAndLogicManager.setCurrency(mPaymentRequest.getCurrencyCode());
            mDataAndLogicManager.setTotalAmount(paidAmount);
            mDataAndLogicManager.setDescription(descriptTV);

            mDataAndLogicManager.setEnablePromotion(mPaymentRequest.isEnablePromotion());
            mDataAndLogicManager.setPaymentCardId(mPaymentRequest.getPaymentCard());
            mDataAndLogicManager.setInvoiceNumber(mPaymentRequest.getInvoiceNumber());

            // The total is shown at once from the request amount. The paid amount labels are
            // filled later by showAmount.
            MocaAmountNumber amount = new MocaAmountNumber(paidAmount);
            String amountString = amount.formattedString();
            mTotalAmountTv.setText(String.format(amountString));

            // When promotions are off, the promotion row, its value row and the divider line are
            // all hidden.
            if (!mPaymentRequest.isEnablePromotion()) {
                mPromotionFrLayout.setVisibility(View.GONE);
                mValuePromotionLayout.setVisibility(View.GONE);
                viewAmount.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Chooses the start-up path from the stored TOKEN_TYPE. A blank value, an absent value or the
     * text null leads to preConnect. USER_TOKEN loads user data directly, and any other value goes
     * to the external app login. preConnectSuccess repeats the last two branches after connecting.
     */
    private void checkTokenType() {
        MocaAdditionalAuthenticationHelper.getInstance().init(this);
        if ("".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE")) || mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE") == null || "null".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {
            mDataAndLogicManager.preConnect();
        } else {
            if ("USER_TOKEN".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {
                mDataAndLogicManager.getMeInformation();
            } else {
                openMocaPass();
            }
        }
    }

    /**
     * Launches the external app's request screen with the stored TOKEN and the client id in the
     * data URI. It also sets openMocaPass, so onResume reloads the current user when the activity
     * returns. If the package is missing or the launch throws, the in-app web login is used
     * instead.
     */
    void openMocaPass() {
        if (appInstalledOrNot()) {
            openMocaPass = true;
            hideKeyboard();
            Uri uri = Uri.parse("moca://alratia.vn/requestAccessToken?merchantToken=" + mMocaSharedPreferencesHelper.getValueOfKey("TOKEN") + "&clientId=" + mocaServiceConfiguration.getClientId());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The intent names a specific activity in that package, so only that screen can
            // receive it.
            intent.setComponent(new ComponentName("vn.alratia.pass", "vn.alratia.pass.api_v2.view.SplashScreenActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            try {
                startActivity(intent);
            } catch (Exception ex) {
                navigateToLogin();
            }
        } else {
            navigateToLogin();
        }
    }

    /**
     * Starts activation of inactive cards in the external app, or opens its store page when the
     * app has no launch intent. keepCurrentCard is set on the manager before the reload that
     * onResume triggers on return.
     */
    void openMocaPassToVerifyCard() {
        openMocaPassToVerifyCard = true;
        mDataAndLogicManager.keepCurrentCard = true;
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("vn.alratia.pass");
        if (launchIntent != null) {
            // comma-separated ids of the inactive cards to activate
            StringBuilder cardKeep = new StringBuilder();
            if (mDataAndLogicManager.mPayableCards.size() > 0) {
                for (MocaCard mocaCard : mDataAndLogicManager.mPayableCards) {
                    if (!mocaCard.isActive) {
                        cardKeep.append(mocaCard.id).append(",");
                    }
                }
            }

            // Drops the trailing comma. For example, ids 7 (inactive), 9 (active) and 12
            // (inactive) build 7,12, with a trailing comma, which becomes 7,12. With no inactive
            // card the list stays empty.
            if (cardKeep.length() > 0 && cardKeep.charAt(cardKeep.length() - 1) == ',') {
                cardKeep = new StringBuilder(cardKeep.substring(0, cardKeep.length() - 1));
            }
            // The phone number comes from the manager's loaded user, and the id list can be empty
            // when every payable card is active.
            Uri uri = Uri.parse("moca://alratia.vn/activeCard?user_phone_number=" + mDataAndLogicManager.user.phoneNumber + "&card_ids=" + cardKeep);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setComponent(new ComponentName("vn.alratia.pass", "vn.alratia.pass.api_v2.view.SplashScreenActivity"));
            startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=vn.alratia.pass"));
            startActivity(intent);
        }

    }

    /**
     * Opens the onboarding page under the environment base with request code 1000. Default phone
     * and email are appended only when both are set. On finish, success or return code 0001 loads
     * the current user, and any other outcome leaves the screen as it is.
     */
    private void navigateToLogin() {
        StringBuilder url = new StringBuilder("users/onboard");
        if (mocaServiceConfiguration.getDefaultUserPhone() != null && mocaServiceConfiguration.getDefaultUserEmail() != null) {
            url.append("?");
            url.append("defaultUserPhoneNumber=").append(mocaServiceConfiguration.getDefaultUserPhone());
            url.append("&defaultUserEmail=").append(mocaServiceConfiguration.getDefaultUserEmail());
        }
        MocaAdditionalAuthenticationHelper.getInstance().startPaUrlWithoutClient(mocaServiceConfiguration, getString(R.string.moca_rs_link_moca), buildUrl(url.toString()), 1000, new MocaAdditionalAuthenticationHelper.WebViewAuthenticationCallback() {
            @Override
            public void onFinish(MocaClient mocaClient) {
                if (mocaClient.isSuccess() || "0001".equalsIgnoreCase(mocaClient.returnCode)) {
                    mDataAndLogicManager.getCurrentUser();
                }
            }
        });
    }

    /**
     * Opens the card-linking page with NAVIGATE_LINK_CARD. On success, the server's text is shown
     * as information and the card list is requested again.
     */
    private void navigateToAddNewCard() {
        MocaAdditionalAuthenticationHelper.getInstance().startPaUrlWithoutClient(mocaServiceConfiguration, getString(R.string.moca_rs_link_card), buildUrl("cards/link"), NAVIGATE_LINK_CARD, new MocaAdditionalAuthenticationHelper.WebViewAuthenticationCallback() {
            @Override
            public void onFinish(MocaClient mocaClient) {
                if (mocaClient.isSuccess()) {
                    mSnackBar.setVisibility(View.VISIBLE);
                    mSnackBar.setInformationMessage(mocaClient.returnText);
                    mDataAndLogicManager.requestCardList();
                }
            }


        });
    }

    /**
     * Joins the environment string, a single slash and the given path.
     */
    String buildUrl(String url) {
        return mocaServiceConfiguration.getEnvironment() + "/" + url;
    }

    /**
     * Hides the soft keyboard only when some view holds focus, because the window token is taken
     * from that view.
     */
    void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Forces the soft keyboard through toggleSoftInput rather than tying it to a particular view.
     */
    void showKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Returns true when the package manager finds the external app's package, and false on
     * NameNotFoundException.
     */
    private boolean appInstalledOrNot() {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo("vn.alratia.pass", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Converts dp using the display density and truncates the result. For example, 5 dp at density
     * 2.625 is 13.125, returned as 13.
     */
    public int convertDpToPixel(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * On the UI thread, this lays out the sheet, loads the logo, builds the card picker adapter
     * from the manager's lists, fills the user block, shows the current card and then fades out
     * the placeholder. The adapter uses the manager's fields rather than the mPayableCards
     * argument.
     */
    @Override
    public void onGetMeInformationSuccess(final MocaUser user, MocaCard mCurrentCard, ArrayList<MocaCard> mPayableCards, final String PassLogoUrl) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                customLayout();
                new DownloadImageTask(mLogo, false, mMemoryCache).execute(PassLogoUrl);

                mAdapter = new MocaCardPickerListAdapter(MocaPaymentActivity.this, mDataAndLogicManager.mPayableCards, mDataAndLogicManager.mCurrentCard, mMemoryCache);
                mCardList.setAdapter(mAdapter);

                if (user != null) {

                    // Users with no usable email whose full name equals their phone number get the
                    // compact phone-only row. Everyone else gets name, phone, initials and avatar.
                    if ((user.emailAddress == null || "null".equalsIgnoreCase(user.emailAddress) || "".equalsIgnoreCase(user.emailAddress))
                            && user.fullName.equalsIgnoreCase(user.phoneNumber)) {

                        mFullUserLayout.setVisibility(View.GONE);
                        mPhoneNameLayout.setVisibility(View.VISIBLE);
                        mPhoneNumberNameTv.setText(user.phoneNumber);
                    } else {
                        mFullUserLayout.setVisibility(View.VISIBLE);
                        mPhoneNameLayout.setVisibility(View.GONE);
                        String showName = user.fullName;
                        // Long names keep their last 20 characters behind three dots. For example,
                        // a 25-character name loses its first 5 characters.
                        if (showName.length() > 20) {
                            showName = "..." + showName.substring(showName.length() - 20, showName.length());
                        }
                        mNameTv.setText(showName);
                        mPhoneTv.setText(user.phoneNumber);

                        mShortNameTv.setText(showAvt.getNameShort(user.fullName).toUpperCase());

                        if (user.emailAddress != null && !"".equalsIgnoreCase(user.emailAddress) && user.emailAddress.trim().length() > 0 && !"null".equalsIgnoreCase(user.emailAddress)) {
                            String showEmail = user.emailAddress;
                            if (showEmail.length() > 20) {
                                showEmail = "..." + showEmail.substring(showEmail.length() - 20, showEmail.length());
                            }
                            mGmailTv.setText(showEmail);
                            mGmailTv.setVisibility(View.VISIBLE);
                        } else {
                            mGmailTv.setVisibility(View.GONE);
                        }
                        // Names that look numeric or like a phone number get the default avatar
                        // before the download task runs.
                        if (showAvt.isNumber(user.fullName) || showAvt.checkPhoneNumber(user.fullName)) {
                            mAvatarIv.setImageResource(R.drawable.moca_rs_avatar);
                        }

                        new DownloadImageTask(mAvatarIv, true, mMemoryCache).execute(user.avatar);


                    }

                }

                // The placeholder's fade ends by swapping it for the main layout, so content
                // appears only after the data above is bound.
                showInformationOfCard(mCurrentCard);
                Animation mAnimation = AnimationUtils.loadAnimation(MocaPaymentActivity.this, R.anim.mocars_fade_in);
                mAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        preLoadedLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                preLoadedLayout.startAnimation(mAnimation);
            }
        });
    }

    // show information of card when cards changed
    @Override
    public void showInformationOfCard(MocaCard card) {
        // Images are cleared first so a previous card's logo does not stay visible while a new one
        // downloads.
        mCardIv.setImageDrawable(null);
        cardPPIv.setImageDrawable(null);

        if (card != null) {
            // The pin pad type is read from the manager's current card, not from the card
            // argument. Random pin pads get a fresh custom keyboard bound to mCCVEdt on each call.
            if ("RANDOM_PINPAD".equals(mDataAndLogicManager.mCurrentCard.cardFeatures.cf11PinPadType)) {
                mCCVAlphaEdt.setVisibility(View.GONE);
                mCCVEdt.setVisibility(View.VISIBLE);
                mKeyboard = new MocaCardPinKeyboard(this, mKeyboardView);
                mKeyboard.registerEditText(mCCVEdt, true);
            } else {
                mCCVAlphaEdt.setVisibility(View.VISIBLE);
                mCCVEdt.setVisibility(View.GONE);
            }


            // The button label follows calculatePaymentButtonType. A non-empty type shows the
            // enter label with that type and hides the currency. Otherwise the pay amount label is
            // built from the current paid amount text. The same branch appears in showAmount and
            // in the no-card case below.
            if (!"".equalsIgnoreCase(mDataAndLogicManager.calculatePaymentButtonType()) && mDataAndLogicManager.calculatePaymentButtonType() != null) {
                mTypeBtn.setText(String.format(getString(R.string.moca_rs_enter_s), mDataAndLogicManager.calculatePaymentButtonType()));
                mVNDTv.setVisibility(View.GONE);
            } else {
                mTypeBtn.setText(String.format(getString(R.string.moca_rs_pay_amount_s), mPaidAmountTv.getText().toString()));
                mVNDTv.setVisibility(View.VISIBLE);
            }
            // Only an active card enables payment. The balance appears only for WALLET or MOCA
            // types that have balance inquiry on. Inactive cards are dimmed to half opacity and
            // offer the activation link instead.
            if (card.isActive) {
                if (("WALLET".equalsIgnoreCase(card.type) || "MOCA".equalsIgnoreCase(card.type)) && card.cardFeatures.cf08BalanceInquiry) {
                    mBalanceLayout.setVisibility(View.VISIBLE);
                    mBalanceTv.setText(new MocaAmountNumber(card.currentBalance).formattedString());

                } else {
                    mBalanceLayout.setVisibility(View.GONE);
                }
                mCardInactiveTv.setVisibility(View.GONE);
                openMocaPassVerifyCardLayout.setVisibility(View.GONE);

                mPaymentBtn.setBackground(makeSelector(5, themeSpec.getPrimaryColor(), false));
                mPaymentBtn.setEnabled(true);
                mCardIv.setAlpha(1f);
                mCardNumberTv.setTextColor(ContextCompat.getColor(this, R.color.moca_rs_black));
            } else {
                mCardNumberTv.setTextColor(ContextCompat.getColor(this, R.color.moca_rs_black_two_50));
                mCardIv.setAlpha(0.5f);
                mBalanceLayout.setVisibility(View.GONE);
                mCardInactiveTv.setVisibility(View.VISIBLE);
                openMocaPassVerifyCardLayout.setVisibility(View.VISIBLE);
                mPaymentBtn.setBackgroundResource(R.drawable.moca_rs_bg_button_inactive);
                mPaymentBtn.setEnabled(false);
            }
            // Wallets show a fixed label and the wallet icon. Other cards show the formatted
            // number and the PIN hint, and their logo is downloaded for both the main and the PIN
            // screens.
            if ("wallet".equalsIgnoreCase(card.type)) {
                mCardNumberTv.setText(getString(R.string.moca_rs_ewallet));
                mCardNumberPPTv.setText(getString(R.string.moca_rs_ewallet));
                mCardIv.setVisibility(View.GONE);

                cardPPIv.setVisibility(View.GONE);
                walletPPIv.setVisibility(View.VISIBLE);
                mWalletIv.setVisibility(View.VISIBLE);
            } else {
                cardPPIv.setVisibility(View.VISIBLE);
                walletPPIv.setVisibility(View.GONE);
                mCardIv.setVisibility(View.VISIBLE);
                mWalletIv.setVisibility(View.GONE);
                mCardNumberPPTv.setText(MocaFormat.formatCardNumber(card.cardNumber));
                mCardNumberTv.setText(MocaFormat.formatCardNumber(card.cardNumber));
                mHintTv.setText(String.format(getString(R.string.moca_rs_enter_cvv), card.cardFeatures.cf06PinPadAuthorization));

                new DownloadImageTask(cardPPIv, false, mMemoryCache).execute(card.logo);
                new DownloadImageTask(mCardIv, false, mMemoryCache).execute(card.logo);
            }
        } else {
            // With no card, an error asks the user to link one, the row turns into an add-card
            // entry, and payment is disabled.
            mSnackBar.setVisibility(View.VISIBLE);
            mSnackBar.setErrorMessage(getString(R.string.moca_rs_link_card_to_payment));
            if (!"".equalsIgnoreCase(mDataAndLogicManager.calculatePaymentButtonType()) && mDataAndLogicManager.calculatePaymentButtonType() != null) {
                mTypeBtn.setText(String.format(getString(R.string.moca_rs_enter_s), mDataAndLogicManager.calculatePaymentButtonType()));
                mVNDTv.setVisibility(View.GONE);
            } else {
                mTypeBtn.setText(String.format(getString(R.string.moca_rs_pay_amount_s), mPaidAmountTv.getText().toString()));
                mVNDTv.setVisibility(View.VISIBLE);
            }
            mCardIv.setVisibility(View.VISIBLE);
            mCardNumberTv.setText(R.string.moca_rs_add_new_card);
            mWalletIv.setVisibility(View.GONE);
            mBalanceTv.setText("");
            mCardIv.setImageResource(R.drawable.moca_rs_ic_add_card);
            mPaymentBtn.setBackgroundResource(R.drawable.moca_rs_bg_button_inactive);
            mPaymentBtn.setEnabled(false);
        }
    }

    /**
     * Shows or hides the loading overlay on the UI thread. The inner runOnUiThread used for hiding
     * is already on that thread, so it executes at once.
     */
    @Override
    public void setLoadingState(final boolean isValue) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoading.isLoading(isValue);
                if (isValue) {
                    mLoadingLayout.setVisibility(View.VISIBLE);
                    mLoading.setVisibility(View.VISIBLE);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingLayout.setVisibility(View.GONE);
                            mLoading.setVisibility(View.GONE);
                        }
                    });

                }
            }
        });
    }

    /**
     * Re-renders the paid amount on both the main and PIN screens from the manager's paidAmount.
     * It also recomputes the button label, because the pay label embeds that amount.
     */
    @Override
    public void showAmount() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MocaAmountNumber amount = new MocaAmountNumber(mDataAndLogicManager.paidAmount);
                String amountString = amount.formattedString();

                mPaidAmountTv.setText(amountString);
                mPaidAmountPPTv.setText(amountString);
                if (!"".equalsIgnoreCase(mDataAndLogicManager.calculatePaymentButtonType()) && mDataAndLogicManager.calculatePaymentButtonType() != null) {
                    mTypeBtn.setText(String.format(getString(R.string.moca_rs_enter_s), mDataAndLogicManager.calculatePaymentButtonType()));
                    mVNDTv.setVisibility(View.GONE);
                } else {
                    mTypeBtn.setText(String.format(getString(R.string.moca_rs_pay_amount_s), mPaidAmountTv.getText().toString()));
                    mVNDTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // return the payment result and close the activity
    @Override
    public void onPaySuccess(String responseData) {
        hideKeyboard();
        Intent intent = new Intent();
        // The result bundles the original request with the raw response text, and the keyboard is
        // hidden before finishing.
        intent.putExtra(EXTRA_PAYMENT_RESULT, new MocaPaymentResult(mPaymentRequest, responseData));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns RESULT_EXTRAS_INVALID carrying the server's return text and code under the error
     * extras.
     */
    @Override
    public void onPayFailure(MocaClient response) {
        hideKeyboard();
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ERROR_MESSAGE, response.returnText);
        intent.putExtra(EXTRA_ERROR_CODE, response.returnCode);
        setResult(RESULT_EXTRAS_INVALID, intent);
        finish();
    }

    /**
     * Closes the promotion screen after a valid code. The discount row shows the amount with a
     * leading minus, and the promotion row shows the typed code. The pay button is reset from the
     * current card and is disabled when there is none or it is inactive.
     */
    @Override
    public void checkDiscountSuccess(final double discountFinal) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AnimatorSet animatorSet = new AnimatorSet();

                Animator[] animators = new Animator[1];


                ObjectAnimator translationX = ObjectAnimator.ofFloat(mPromotionLayout, "translationX", 0, width);
                Glider.glide(Skill.CubicEaseOut, duration, translationX);

                animators[0] = translationX;

                animatorSet.playTogether(animators);
                animatorSet.setDuration(duration);
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        mDiscountAmountLayout.setVisibility(View.VISIBLE);
                        mEnterPromotionLayout.setVisibility(View.INVISIBLE);
                        mValuePromotionLayout.setVisibility(View.VISIBLE);
                        mDiscountAmountTv.setText(String.format("-%s", new MocaAmountNumber(discountFinal).formattedString()));
                        mPromotionTv.setText(mPromotionEdt.getText().toString());
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        hideKeyboard();

                        mPromotionLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        if (mDataAndLogicManager.mCurrentCard != null && mDataAndLogicManager.mCurrentCard.isActive) {
                            mPaymentBtn.setEnabled(true);
                            mPaymentBtn.setBackground(makeSelector(5, themeSpec.getPrimaryColor(), false));
                        } else {
                            mPaymentBtn.setEnabled(false);
                            mPaymentBtn.setBackgroundResource(R.drawable.moca_rs_bg_button_inactive);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animatorSet.start();
            }
        });

    }

    /**
     * Shows a discount fixed by the manager and locks the promotion row against editing: the row
     * is disabled, its arrow hidden and its text greyed. A zero discount resets the paid amount to
     * the total.
     */
    @Override
    public void showAndDisablePromotion(final double discountValue, final String promotionCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (discountValue == 0) {
                    mDataAndLogicManager.setPaidAmount(mDataAndLogicManager.totalAmount);
                }

                mDiscountAmountLayout.setVisibility(View.VISIBLE);
                mEnterPromotionLayout.setVisibility(View.INVISIBLE);
                mValuePromotionLayout.setVisibility(View.VISIBLE);
                mDiscountAmountTv.setText(String.format("-%s", new MocaAmountNumber(discountValue).formattedString()));
                mPromotionTv.setText(promotionCode);
                mPromotionTv.setEnabled(false);
                mValuePromotionLayout.setEnabled(false);
                mPromotionNextIv.setVisibility(View.GONE);
                mPromotionTv.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.moca_rs_black_two));
            }
        });

    }

    /**
     * Ignored when response is null. Otherwise it clears the promotion, restores the paid amount
     * to the total, sets the pay button from the current card's active flag and shows the server's
     * error. With no current card, the button keeps its state.
     */
    @Override
    public void onFailureCheckDiscount(MocaClient response) {
        if (response != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDiscountAmountLayout.setVisibility(View.GONE);
                    mEnterPromotionLayout.setVisibility(View.VISIBLE);
                    mValuePromotionLayout.setVisibility(View.INVISIBLE);
                    mDataAndLogicManager.setPaidAmount(mDataAndLogicManager.totalAmount);
                    mDataAndLogicManager.setPromotion("");

                    if (mDataAndLogicManager.mCurrentCard != null) {
                        if (mDataAndLogicManager.mCurrentCard.isActive) {
                            mPaymentBtn.setEnabled(true);
                            mPaymentBtn.setBackground(makeSelector(5, themeSpec.getPrimaryColor(), false));
                        } else {
                            mPaymentBtn.setEnabled(false);
                            mPaymentBtn.setBackgroundResource(R.drawable.moca_rs_bg_button_inactive);
                        }
                    }


                    mSnackBar.setVisibility(View.VISIBLE);
                    mSnackBar.setErrorMessage(response.returnText);
                }
            });
        }

    }

    /**
     * Ends the activity with RESULT_EXTRAS_INVALID and the error code and text when user data
     * cannot be loaded.
     */
    @Override
    public void getDataUserFailure(MocaClient response) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ERROR_CODE, response.returnCode);
        intent.putExtra(EXTRA_ERROR_MESSAGE, response.returnText);
        setResult(RESULT_EXTRAS_INVALID, intent);
        finish();
    }

    /**
     * mAdapter is assigned only in onGetMeInformationSuccess, so this refresh relies on that
     * callback having run first.
     */
    @Override
    public void updateCardPickerList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.updateCardList(mDataAndLogicManager.mCurrentCard, mDataAndLogicManager.mPayableCards);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Finishes with RESULT_EXTRAS_INVALID. The error extras are added only when a response object
     * exists.
     */
    @Override
    public void preConnectFailure(MocaClient response) {
        Intent intent = new Intent();
        if (response != null) {
            intent.putExtra(EXTRA_ERROR_MESSAGE, response.returnText);
            intent.putExtra(EXTRA_ERROR_CODE, response.returnCode);
        }
        setResult(RESULT_EXTRAS_INVALID, intent);
        finish();
    }

    /**
     * Repeats the non-empty branch of checkTokenType, reading TOKEN_TYPE afresh after pre-connect.
     */
    @Override
    public void preConnectSuccess() {
        if ("USER_TOKEN".equalsIgnoreCase(mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"))) {
            mDataAndLogicManager.getMeInformation();
        } else {
            openMocaPass();
        }
    }

    /**
     * getInFormation makes onResume skip once. It starts false, so the first onResume sets it and
     * returns. onActivityResult sets it back to false for the handled request codes, so the resume
     * following such a result does no extra reload.
     */
    private boolean getInFormation;
    private boolean lockLinkCard;

    /**
     * Requests 1000 (the login page) and 1001 react only to RESULT_OK with no data. 1000 reloads
     * the current user, and 1001 clears the manager's isLock and hides loading. NAVIGATE_LINK_CARD
     * always unlocks card linking. Results arrive before onResume, which is why resetting
     * getInFormation suppresses that resume's reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK && data == null) {
                    getInFormation = false;
                    mDataAndLogicManager.getCurrentUser();
                }
                break;
            case 1001:
                if (resultCode == RESULT_OK && data == null) {
                    getInFormation = false;
                    mDataAndLogicManager.isLock = false;
                    setLoadingState(false);

                }
                break;
            case NAVIGATE_LINK_CARD:
                getInFormation = false;
                lockLinkCard = false;
                break;
            default:
                break;
        }


    }

    /**
     * Divider line beside the amounts. It is hidden when promotions are off and sized in
     * customLayout.
     */
    View viewAmount;

    /**
     * Re-reads the sheet size for later slide offsets, and through posts sizes the card list and
     * the divider once layout has happened.
     */
    void customLayout() {
        if (layout_2 != null) {
            layout_2.post(new Runnable() {
                @Override
                public void run() {
                    height = layout_2.getHeight();
                    width = layout_2.getWidth();
                }
            });
        }

        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                mCardList.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = mCardList.getLayoutParams();
                        // The card list fills the main layout minus 98 dp. For example, at density
                        // 2 a 1200 px main layout gives 1200 - 196 = 1004 px.
                        layoutParams.height = mainLayout.getHeight() - convertDpToPixel(98);
                        mCardList.setLayoutParams(layoutParams);
                        mCardList.requestLayout();
                    }
                });
            }
        });

        inforAmountRlLayout.post(new Runnable() {
            @Override
            public void run() {
                viewAmount.post(new Runnable() {
                    @Override
                    public void run() {
                        // Gives the 1 px divider the amount block's width, centred vertically and
                        // aligned to the right.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(inforAmountRlLayout.getWidth(), 1);
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        viewAmount.setLayoutParams(layoutParams);
                    }
                });
            }
        });
    }

    /**
     * After the first skip, a resume following the card activation launch reloads user data, and
     * one following the login launch reloads the current user. Each flag is cleared once it has
     * been used.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!getInFormation) {
            getInFormation = true;
            return;
        }

        if (openMocaPassToVerifyCard) {
            mDataAndLogicManager.getMeInformation();
            openMocaPassToVerifyCard = false;
        }
        if (openMocaPass) {
            mSnackBar.setVisibility(View.GONE);
            mDataAndLogicManager.getCurrentUser();
            openMocaPass = false;
        }
    }

    /**
     * Locks the selected card: the card row stops responding to taps and its arrow is hidden.
     */
    @Override
    public void disableChangeCard() {
        mCardLayoutRl.setEnabled(false);
        cardNextIv.setVisibility(View.GONE);
    }
}
