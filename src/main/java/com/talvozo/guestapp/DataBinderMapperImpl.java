/*
 * Maps Android layout resource ids to data binding objects for this app's layouts. getDataBinder
 * looks the resource id up in INTERNAL_LAYOUT_ID_LOOKUP to get a dense id from 1 to 248 and
 * requires the root view to carry a tag. It then uses (id - 1) / 50 to pick one of five helper
 * methods, whose switch builds the binding class matching that tag or throws
 * IllegalArgumentException when the tag names another layout. getLayoutId runs the other way, from
 * tag string to resource id, through a HashMap filled on first use, and convertBrIdToString
 * resolves variable ids through a one-entry table.
 */
package com.talvozo.guestapp;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talvozo.guestapp.databinding.ActivityImageSliderBindingImpl;
import com.talvozo.guestapp.databinding.ActivityLoginBindingImpl;
import com.talvozo.guestapp.databinding.ActivityMainBindingImpl;
import com.talvozo.guestapp.databinding.ActivityScanCouponBindingImpl;
import com.talvozo.guestapp.databinding.ActivitySignUpBindingImpl;
import com.talvozo.guestapp.databinding.BannerViewholderItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.BannerViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.BottomPaddingViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.BottomSheetCategoryViewholderRoundItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.BranchSelectionItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.BranchSelectionViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.CategoryViewholderItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.CategoryViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.CategoryViewholderRoundItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.CheckoutDialogBindingImpl;
import com.talvozo.guestapp.databinding.ChooseStoreUseAtStoreDialogFragmentBindingImpl;
import com.talvozo.guestapp.databinding.CollectionViewholderItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.CollectionViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.CustomizeSnackbarLayoutBindingImpl;
import com.talvozo.guestapp.databinding.DebugPanelLayoutBindingImpl;
import com.talvozo.guestapp.databinding.DevModeCurlItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.DialogFragmentEmptyLayoutMatchParentBindingImpl;
import com.talvozo.guestapp.databinding.DialogFragmentEmptyLayoutWrapContentBindingImpl;
import com.talvozo.guestapp.databinding.DialogLightboxMediaBannerLayoutBindingImpl;
import com.talvozo.guestapp.databinding.DialogVerifyPhoneNumberBindingImpl;
import com.talvozo.guestapp.databinding.EventBannerViewholderItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.EventBannerViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.FlashsaleSingleRowViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.FlashsaleViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.FragmentAccumulateMemberCardBindingImpl;
import com.talvozo.guestapp.databinding.FragmentAccumulatePoints2BindingImpl;
import com.talvozo.guestapp.databinding.FragmentApplicationSuggestionBindingImpl;
import com.talvozo.guestapp.databinding.FragmentContactBindingImpl;
import com.talvozo.guestapp.databinding.FragmentCouponDetailV3BindingImpl;
import com.talvozo.guestapp.databinding.FragmentCouponsBindingImpl;
import com.talvozo.guestapp.databinding.FragmentDeleteAccountBindingImpl;
import com.talvozo.guestapp.databinding.FragmentEditProfileBindingImpl;
import com.talvozo.guestapp.databinding.FragmentExternalAccountBindingImpl;
import com.talvozo.guestapp.databinding.FragmentGuideUserOrderAtTableBindingImpl;
import com.talvozo.guestapp.databinding.FragmentHomeV2BindingImpl;
import com.talvozo.guestapp.databinding.FragmentMapPickLocationBindingImpl;
import com.talvozo.guestapp.databinding.FragmentMoreBindingImpl;
import com.talvozo.guestapp.databinding.FragmentMusicPlayingBindingImpl;
import com.talvozo.guestapp.databinding.FragmentNotificationBindingImpl;
import com.talvozo.guestapp.databinding.FragmentOrderHistoryDialogBindingImpl;
import com.talvozo.guestapp.databinding.FragmentOrderHistorySubfragmentBindingImpl;
import com.talvozo.guestapp.databinding.FragmentProductNoteBottomSheetBindingImpl;
import com.talvozo.guestapp.databinding.FragmentRankMembershipBenefitBindingImpl;
import com.talvozo.guestapp.databinding.FragmentRankMembershipDetailBindingImpl;
import com.talvozo.guestapp.databinding.FragmentRankMembershipNameRankBindingImpl;
import com.talvozo.guestapp.databinding.FragmentRatingAndFeedbackBindingImpl;
import com.talvozo.guestapp.databinding.FragmentRatingOrderDetailBindingImpl;
import com.talvozo.guestapp.databinding.FragmentRecentOrdersBindingImpl;
import com.talvozo.guestapp.databinding.FragmentRewardDetailBindingImpl;
import com.talvozo.guestapp.databinding.FragmentRewardsBindingImpl;
import com.talvozo.guestapp.databinding.FragmentSavedAddressesBindingImpl;
import com.talvozo.guestapp.databinding.FragmentSavedAddressesDetailBindingImpl;
import com.talvozo.guestapp.databinding.FragmentSearchProductBindingImpl;
import com.talvozo.guestapp.databinding.FragmentSettingLanguageBindingImpl;
import com.talvozo.guestapp.databinding.FragmentSettingsBindingImpl;
import com.talvozo.guestapp.databinding.FragmentStoresBindingImpl;
import com.talvozo.guestapp.databinding.FragmentTalvoZoRewardBindingImpl;
import com.talvozo.guestapp.databinding.FragmentTrackingOrderBindingImpl;
import com.talvozo.guestapp.databinding.FragmentWebViewBindingImpl;
import com.talvozo.guestapp.databinding.GiftcardInputFragmentBindingImpl;
import com.talvozo.guestapp.databinding.GroupCategoryViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.GuideUserOrderAtTableFragmentBindingImpl;
import com.talvozo.guestapp.databinding.HeaderCategoryProductViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ItemMenuSelectionBindingImpl;
import com.talvozo.guestapp.databinding.ItemMenuToggleBindingImpl;
import com.talvozo.guestapp.databinding.ItemMoreViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ItemMultipleChoiceDialogButtonBindingImpl;
import com.talvozo.guestapp.databinding.ItemPrepaidActionLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ItemRecommendProductOnCheckoutBindingImpl;
import com.talvozo.guestapp.databinding.ItemRewardProminentLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowAccountsMoreBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowBeanHistoryBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowBigRewardBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowCartSwipableBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowCouponCodeBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowFooterCartNoteBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowHeaderCartNoteBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowHorizontalRecycleviewProductBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowImageProductFullWidthBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowLogBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowMediumRewardBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowMenuProductBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowMergeProfileBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowMusicPlayingMoreBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowNotificationBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowOrderHistoryBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowOrderProcessingBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowOtherRewardsBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowProductCategoryBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowRatingOrderBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowRewardBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowSearchAddressHeaderBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowSearchDeliveryAddressBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowSmallRewardBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowStoreBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowVoucherBindingImpl;
import com.talvozo.guestapp.databinding.ItemRowVoucherHeaderBindingImpl;
import com.talvozo.guestapp.databinding.ItemStoreInfoWindowBindingImpl;
import com.talvozo.guestapp.databinding.ItemSwipeActionEditBindingImpl;
import com.talvozo.guestapp.databinding.ItemSwipeActionFavouriteBindingImpl;
import com.talvozo.guestapp.databinding.ItemSwipeActionRemoveBindingImpl;
import com.talvozo.guestapp.databinding.ItemToolsMoreBindingImpl;
import com.talvozo.guestapp.databinding.LayoutAddCouponBindingImpl;
import com.talvozo.guestapp.databinding.LayoutAddCouponBindingV26Impl;
import com.talvozo.guestapp.databinding.LayoutAddressDeliveryCheckoutBindingImpl;
import com.talvozo.guestapp.databinding.LayoutAtTableCheckoutBindingImpl;
import com.talvozo.guestapp.databinding.LayoutBaseBottomSheetDialogBindingImpl;
import com.talvozo.guestapp.databinding.LayoutBottomSheetOrderTrackingMapViewBindingImpl;
import com.talvozo.guestapp.databinding.LayoutBottomSheetRatingOrderBindingImpl;
import com.talvozo.guestapp.databinding.LayoutBottomSheetScheduleTimeBindingImpl;
import com.talvozo.guestapp.databinding.LayoutBottomSheetViewStubFragmentBindingImpl;
import com.talvozo.guestapp.databinding.LayoutButtonSelectShippingMethodBindingImpl;
import com.talvozo.guestapp.databinding.LayoutButtonsOrderTrackingBindingImpl;
import com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBindingImpl;
import com.talvozo.guestapp.databinding.LayoutCancelOrderBottomSheetBindingImpl;
import com.talvozo.guestapp.databinding.LayoutCategoryNameBindingImpl;
import com.talvozo.guestapp.databinding.LayoutCategoryProductV3BindingImpl;
import com.talvozo.guestapp.databinding.LayoutCategoryViewBindingImpl;
import com.talvozo.guestapp.databinding.LayoutCheckoutItemListViewBindingImpl;
import com.talvozo.guestapp.databinding.LayoutChoiceDialogBindingImpl;
import com.talvozo.guestapp.databinding.LayoutCollectionDetailBindingImpl;
import com.talvozo.guestapp.databinding.LayoutDeliveryCheckoutBindingImpl;
import com.talvozo.guestapp.databinding.LayoutEditReceiverInfoBindingImpl;
import com.talvozo.guestapp.databinding.LayoutEmptyBindingImpl;
import com.talvozo.guestapp.databinding.LayoutEmptyDialogBindingImpl;
import com.talvozo.guestapp.databinding.LayoutFlashsaleCategoryNameBindingImpl;
import com.talvozo.guestapp.databinding.LayoutFlashsaleProductDetailBindingImpl;
import com.talvozo.guestapp.databinding.LayoutFloatingCartBindingImpl;
import com.talvozo.guestapp.databinding.LayoutFooterCheckoutBindingImpl;
import com.talvozo.guestapp.databinding.LayoutFooterProductDetailBindingImpl;
import com.talvozo.guestapp.databinding.LayoutGuestHomeRewardBindingImpl;
import com.talvozo.guestapp.databinding.LayoutInputTextCharCountViewBindingImpl;
import com.talvozo.guestapp.databinding.LayoutLikeDislikeViewBindingImpl;
import com.talvozo.guestapp.databinding.LayoutMainHeaderBindingImpl;
import com.talvozo.guestapp.databinding.LayoutMapBindingImpl;
import com.talvozo.guestapp.databinding.LayoutMapPickLocationBindingImpl;
import com.talvozo.guestapp.databinding.LayoutMenuGroupV2BindingImpl;
import com.talvozo.guestapp.databinding.LayoutMergeProfilesBindingImpl;
import com.talvozo.guestapp.databinding.LayoutMultipleChoiceDialogBindingImpl;
import com.talvozo.guestapp.databinding.LayoutMusicPlayingBindingImpl;
import com.talvozo.guestapp.databinding.LayoutNoteProductBindingImpl;
import com.talvozo.guestapp.databinding.LayoutNotiBottomSheetBindingImpl;
import com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBindingImpl;
import com.talvozo.guestapp.databinding.LayoutOrderHeaderBindingImpl;
import com.talvozo.guestapp.databinding.LayoutOrderProcessingItemBindingImpl;
import com.talvozo.guestapp.databinding.LayoutOrderTrackingActionViewBindingImpl;
import com.talvozo.guestapp.databinding.LayoutOrderTrackingInfoViewBindingImpl;
import com.talvozo.guestapp.databinding.LayoutOrderTrackingStatusViewBindingImpl;
import com.talvozo.guestapp.databinding.LayoutPickupBottomSheetBindingImpl;
import com.talvozo.guestapp.databinding.LayoutPickupCheckoutBindingImpl;
import com.talvozo.guestapp.databinding.LayoutPopupNotiBindingImpl;
import com.talvozo.guestapp.databinding.LayoutPopupWarningBindingImpl;
import com.talvozo.guestapp.databinding.LayoutPriceProductBindingImpl;
import com.talvozo.guestapp.databinding.LayoutProductDetailBindingImpl;
import com.talvozo.guestapp.databinding.LayoutRatingOrderCategoriesViewBindingImpl;
import com.talvozo.guestapp.databinding.LayoutRatingOrderCategoryViewBindingImpl;
import com.talvozo.guestapp.databinding.LayoutRatingOrderDetailViewBindingImpl;
import com.talvozo.guestapp.databinding.LayoutRatingOrderHeaderViewBindingImpl;
import com.talvozo.guestapp.databinding.LayoutRatingOrderProductsViewBindingImpl;
import com.talvozo.guestapp.databinding.LayoutReceiverInfoBindingImpl;
import com.talvozo.guestapp.databinding.LayoutReorderItemBindingImpl;
import com.talvozo.guestapp.databinding.LayoutRewardGroupBindingImpl;
import com.talvozo.guestapp.databinding.LayoutRewardVoucherShadowBindingImpl;
import com.talvozo.guestapp.databinding.LayoutRootProductBindingImpl;
import com.talvozo.guestapp.databinding.LayoutRowBottomSheetActionBindingImpl;
import com.talvozo.guestapp.databinding.LayoutRowSavedAddressBindingImpl;
import com.talvozo.guestapp.databinding.LayoutSearchProductBindingImpl;
import com.talvozo.guestapp.databinding.LayoutShareReportBottomSheetBindingImpl;
import com.talvozo.guestapp.databinding.LayoutStarsRatingBindingImpl;
import com.talvozo.guestapp.databinding.LayoutStoreSelectionBindingImpl;
import com.talvozo.guestapp.databinding.LayoutSubHeaderBindingImpl;
import com.talvozo.guestapp.databinding.LayoutSubHeaderViewStubFragmentBindingImpl;
import com.talvozo.guestapp.databinding.LayoutSuggestProductHomeBindingImpl;
import com.talvozo.guestapp.databinding.LayoutSuggestRatingBindingImpl;
import com.talvozo.guestapp.databinding.LayoutSwipeActionOrderBindingImpl;
import com.talvozo.guestapp.databinding.LayoutSwipeActionProductBindingImpl;
import com.talvozo.guestapp.databinding.LayoutSwipeProductBindingImpl;
import com.talvozo.guestapp.databinding.LayoutTableSelectionBindingImpl;
import com.talvozo.guestapp.databinding.LayoutTextSearchBindingImpl;
import com.talvozo.guestapp.databinding.LayoutToastBindingImpl;
import com.talvozo.guestapp.databinding.LayoutUseAtStoreCheckoutBindingImpl;
import com.talvozo.guestapp.databinding.LayoutVerifyPhoneDialogBindingImpl;
import com.talvozo.guestapp.databinding.LayoutViewStubFragmentBindingImpl;
import com.talvozo.guestapp.databinding.LayoutViewStubGuestCouponsBindingImpl;
import com.talvozo.guestapp.databinding.LayoutViewStubLoginBotBindingImpl;
import com.talvozo.guestapp.databinding.LineIndicatorDecorationItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.LoadingOverlayLayoutBindingImpl;
import com.talvozo.guestapp.databinding.LoginViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ManualTableSelectionFragmentBindingImpl;
import com.talvozo.guestapp.databinding.MembershipcardViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.MessageDialogLayoutBindingImpl;
import com.talvozo.guestapp.databinding.MultiSelectOptionViewBindingImpl;
import com.talvozo.guestapp.databinding.NewsItemCollapseLayoutBindingImpl;
import com.talvozo.guestapp.databinding.NewsItemFixsizeLayoutBindingImpl;
import com.talvozo.guestapp.databinding.NewsPromotionFragmentBindingImpl;
import com.talvozo.guestapp.databinding.NewsViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.NoDataLayoutBindingImpl;
import com.talvozo.guestapp.databinding.NotificationLiveSectionLayoutBindingImpl;
import com.talvozo.guestapp.databinding.NotificationLiveSectionLayoutBindingNightImpl;
import com.talvozo.guestapp.databinding.OptionTableOrderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.OrderMenuDummyLayoutBindingImpl;
import com.talvozo.guestapp.databinding.OtpInputLayoutBindingImpl;
import com.talvozo.guestapp.databinding.PaymentMethodSelectionItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.PaymentSelectionDialogBindingImpl;
import com.talvozo.guestapp.databinding.PinVerifyFragmentBindingImpl;
import com.talvozo.guestapp.databinding.PinViewItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.PrepaidItemViewholderBindingImpl;
import com.talvozo.guestapp.databinding.PrepaidPinSetupFragmentBindingImpl;
import com.talvozo.guestapp.databinding.PrepaidQrScanFragmentBindingImpl;
import com.talvozo.guestapp.databinding.PrepaidSettingFragmentBindingImpl;
import com.talvozo.guestapp.databinding.PrepaidTermConditionRegisterBindingImpl;
import com.talvozo.guestapp.databinding.ProcessingOrderViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ProductItemCollapseLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ProductItemFixsizeLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ProductListViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ProductOptionCheckboxLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ProductOptionRadioLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ProductOptionSelectItemBindingImpl;
import com.talvozo.guestapp.databinding.ProductOptionViewLayoutBindingImpl;
import com.talvozo.guestapp.databinding.QrScanFragmentBindingImpl;
import com.talvozo.guestapp.databinding.RecommendProductsViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ReorderViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.RowItemCartInfoBindingImpl;
import com.talvozo.guestapp.databinding.RowItemCartInfoEditableBindingImpl;
import com.talvozo.guestapp.databinding.RowItemHorizontalCollectionBindingImpl;
import com.talvozo.guestapp.databinding.RowItemHorizontalProductBindingImpl;
import com.talvozo.guestapp.databinding.RowItemRatingOrderProductBindingImpl;
import com.talvozo.guestapp.databinding.SelectLocationDialogV2BindingImpl;
import com.talvozo.guestapp.databinding.SelectOptionItemBindingImpl;
import com.talvozo.guestapp.databinding.SelectShippingMethodDialogBindingImpl;
import com.talvozo.guestapp.databinding.SelectTextviewItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.SelectedToppingBannerItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ShortcutViewholderItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ShortcutViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.SkeletonLoadingDummyLayoutBindingImpl;
import com.talvozo.guestapp.databinding.SplashScreenFragmentBindingImpl;
import com.talvozo.guestapp.databinding.StoreSelectionItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.SuggestRewardViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.TableSelectionItemLayoutBindingImpl;
import com.talvozo.guestapp.databinding.TableServiceTooltipLayoutBindingImpl;
import com.talvozo.guestapp.databinding.TitleHeaderBindingImpl;
import com.talvozo.guestapp.databinding.ToppingBannerLayoutBindingImpl;
import com.talvozo.guestapp.databinding.ToppingSelectDialogFragmentBindingImpl;
import com.talvozo.guestapp.databinding.UpdateOptionalViewholderLayoutBindingImpl;
import com.talvozo.guestapp.databinding.UploadImageViewholderItemBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.util.SparseArray;

/**
 * Declares the layout ID constants and the lookup table that maps layout IDs for the
 * data binding mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean "no entry". Value 1: (1 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the tag layout/activity_image_slider_0.
   */
  private static final int LAYOUT_ACTIVITYIMAGESLIDER = 1;

  /**
   * (2 - 1) / 50 = 0, so getDataBinder sends this id to internalGetViewDataBinding0, which accepts
   * only the tag layout/activity_login_0.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  /**
   * (3 - 1) / 50 = 0, so getDataBinder sends this id to internalGetViewDataBinding0, which accepts
   * only the tag layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 3;

  /**
   * (4 - 1) / 50 = 0, so getDataBinder sends this id to internalGetViewDataBinding0, which accepts
   * only the tag layout/activity_scan_coupon_0.
   */
  private static final int LAYOUT_ACTIVITYSCANCOUPON = 4;

  /**
   * (5 - 1) / 50 = 0, so getDataBinder sends this id to internalGetViewDataBinding0, which accepts
   * only the tag layout/activity_sign_up_0.
   */
  private static final int LAYOUT_ACTIVITYSIGNUP = 5;

  /**
   * (6 - 1) / 50 = 0, so this id is handled by internalGetViewDataBinding0, where the only
   * accepted tag is layout/banner_viewholder_item_layout_0.
   */
  private static final int LAYOUT_BANNERVIEWHOLDERITEMLAYOUT = 6;

  /**
   * (7 - 1) / 50 = 0, so this id is handled by internalGetViewDataBinding0, where the only
   * accepted tag is layout/banner_viewholder_layout_0.
   */
  private static final int LAYOUT_BANNERVIEWHOLDERLAYOUT = 7;

  /**
   * (8 - 1) / 50 = 0, so this id is handled by internalGetViewDataBinding0, where the only
   * accepted tag is layout/bottom_padding_viewholder_layout_0.
   */
  private static final int LAYOUT_BOTTOMPADDINGVIEWHOLDERLAYOUT = 8;

  /**
   * (9 - 1) / 50 = 0, so this id is handled by internalGetViewDataBinding0, where the only
   * accepted tag is layout/bottom_sheet_category_viewholder_round_item_layout_0.
   */
  private static final int LAYOUT_BOTTOMSHEETCATEGORYVIEWHOLDERROUNDITEMLAYOUT = 9;

  /**
   * (10 - 1) / 50 = 0, so this id is handled by internalGetViewDataBinding0, where the only
   * accepted tag is layout/branch_selection_item_layout_0.
   */
  private static final int LAYOUT_BRANCHSELECTIONITEMLAYOUT = 10;

  /**
   * (11 - 1) / 50 = 0, so getDataBinder calls internalGetViewDataBinding0 for it; the expected tag
   * is layout/branch_selection_viewholder_layout_0.
   */
  private static final int LAYOUT_BRANCHSELECTIONVIEWHOLDERLAYOUT = 11;

  /**
   * (12 - 1) / 50 = 0, so getDataBinder calls internalGetViewDataBinding0 for it; the expected tag
   * is layout/category_viewholder_item_layout_0.
   */
  private static final int LAYOUT_CATEGORYVIEWHOLDERITEMLAYOUT = 12;

  /**
   * (13 - 1) / 50 = 0, so getDataBinder calls internalGetViewDataBinding0 for it; the expected tag
   * is layout/category_viewholder_layout_0.
   */
  private static final int LAYOUT_CATEGORYVIEWHOLDERLAYOUT = 13;

  /**
   * (14 - 1) / 50 = 0, so getDataBinder calls internalGetViewDataBinding0 for it; the expected tag
   * is layout/category_viewholder_round_item_layout_0.
   */
  private static final int LAYOUT_CATEGORYVIEWHOLDERROUNDITEMLAYOUT = 14;

  /**
   * (15 - 1) / 50 = 0, so getDataBinder calls internalGetViewDataBinding0 for it; the expected tag
   * is layout/checkout_dialog_0.
   */
  private static final int LAYOUT_CHECKOUTDIALOG = 15;

  /**
   * (16 - 1) / 50 = 0, so this id goes to internalGetViewDataBinding0, which builds a binding only
   * for the tag layout/choose_store_use_at_store_dialog_fragment_0.
   */
  private static final int LAYOUT_CHOOSESTOREUSEATSTOREDIALOGFRAGMENT = 16;

  /**
   * (17 - 1) / 50 = 0, so this id goes to internalGetViewDataBinding0, which builds a binding only
   * for the tag layout/collection_viewholder_item_layout_0.
   */
  private static final int LAYOUT_COLLECTIONVIEWHOLDERITEMLAYOUT = 17;

  /**
   * (18 - 1) / 50 = 0, so this id goes to internalGetViewDataBinding0, which builds a binding only
   * for the tag layout/collection_viewholder_layout_0.
   */
  private static final int LAYOUT_COLLECTIONVIEWHOLDERLAYOUT = 18;

  /**
   * (19 - 1) / 50 = 0, so this id goes to internalGetViewDataBinding0, which builds a binding only
   * for the tag layout/customize_snackbar_layout_0.
   */
  private static final int LAYOUT_CUSTOMIZESNACKBARLAYOUT = 19;

  /**
   * (20 - 1) / 50 = 0, so this id goes to internalGetViewDataBinding0, which builds a binding only
   * for the tag layout/debug_panel_layout_0.
   */
  private static final int LAYOUT_DEBUGPANELLAYOUT = 20;

  /**
   * (21 - 1) / 50 = 0, so getDataBinder sends this id to internalGetViewDataBinding0, which
   * accepts only the tag layout/dev_mode_curl_item_layout_0.
   */
  private static final int LAYOUT_DEVMODECURLITEMLAYOUT = 21;

  /**
   * (22 - 1) / 50 = 0, so getDataBinder sends this id to internalGetViewDataBinding0, which
   * accepts only the tag layout/dialog_fragment_empty_layout_match_parent_0.
   */
  private static final int LAYOUT_DIALOGFRAGMENTEMPTYLAYOUTMATCHPARENT = 22;

  /**
   * (23 - 1) / 50 = 0, so getDataBinder sends this id to internalGetViewDataBinding0, which
   * accepts only the tag layout/dialog_fragment_empty_layout_wrap_content_0.
   */
  private static final int LAYOUT_DIALOGFRAGMENTEMPTYLAYOUTWRAPCONTENT = 23;

  /**
   * (24 - 1) / 50 = 0, so getDataBinder sends this id to internalGetViewDataBinding0, which
   * accepts only the tag layout/dialog_lightbox_media_banner_layout_0.
   */
  private static final int LAYOUT_DIALOGLIGHTBOXMEDIABANNERLAYOUT = 24;

  /**
   * (25 - 1) / 50 = 0, so getDataBinder sends this id to internalGetViewDataBinding0, which
   * accepts only the tag layout/dialog_verify_phone_number_0.
   */
  private static final int LAYOUT_DIALOGVERIFYPHONENUMBER = 25;

  /**
   * (26 - 1) / 50 = 0, so this id is handled by internalGetViewDataBinding0, where the only
   * accepted tag is layout/event_banner_viewholder_item_layout_0.
   */
  private static final int LAYOUT_EVENTBANNERVIEWHOLDERITEMLAYOUT = 26;

  /**
   * (27 - 1) / 50 = 0, so this id is handled by internalGetViewDataBinding0, where the only
   * accepted tag is layout/event_banner_viewholder_layout_0.
   */
  private static final int LAYOUT_EVENTBANNERVIEWHOLDERLAYOUT = 27;

  /**
   * (28 - 1) / 50 = 0, so this id is handled by internalGetViewDataBinding0, where the only
   * accepted tag is layout/flashsale_single_row_viewholder_layout_0.
   */
  private static final int LAYOUT_FLASHSALESINGLEROWVIEWHOLDERLAYOUT = 28;

  /**
   * (29 - 1) / 50 = 0, so this id is handled by internalGetViewDataBinding0, where the only
   * accepted tag is layout/flashsale_viewholder_layout_0.
   */
  private static final int LAYOUT_FLASHSALEVIEWHOLDERLAYOUT = 29;

  /**
   * (30 - 1) / 50 = 0, so this id is handled by internalGetViewDataBinding0, where the only
   * accepted tag is layout/fragment_accumulate_member_card_0.
   */
  private static final int LAYOUT_FRAGMENTACCUMULATEMEMBERCARD = 30;

  /**
   * (31 - 1) / 50 = 0, so getDataBinder calls internalGetViewDataBinding0 for it; the expected tag
   * is layout/fragment_accumulate_points2_0.
   */
  private static final int LAYOUT_FRAGMENTACCUMULATEPOINTS2 = 31;

  /**
   * (32 - 1) / 50 = 0, so getDataBinder calls internalGetViewDataBinding0 for it; the expected tag
   * is layout/fragment_application_suggestion_0.
   */
  private static final int LAYOUT_FRAGMENTAPPLICATIONSUGGESTION = 32;

  /**
   * (33 - 1) / 50 = 0, so getDataBinder calls internalGetViewDataBinding0 for it; the expected tag
   * is layout/fragment_contact_0.
   */
  private static final int LAYOUT_FRAGMENTCONTACT = 33;

  /**
   * (34 - 1) / 50 = 0, so getDataBinder calls internalGetViewDataBinding0 for it; the expected tag
   * is layout/fragment_coupon_detail_v3_0.
   */
  private static final int LAYOUT_FRAGMENTCOUPONDETAILV3 = 34;

  /**
   * (35 - 1) / 50 = 0, so getDataBinder calls internalGetViewDataBinding0 for it; the expected tag
   * is layout/fragment_coupons_0.
   */
  private static final int LAYOUT_FRAGMENTCOUPONS = 35;

  /**
   * (36 - 1) / 50 = 0, so this id goes to internalGetViewDataBinding0, which builds a binding only
   * for the tag layout/fragment_delete_account_0.
   */
  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 36;

  /**
   * (37 - 1) / 50 = 0, so this id goes to internalGetViewDataBinding0, which builds a binding only
   * for the tag layout/fragment_edit_profile_0.
   */
  private static final int LAYOUT_FRAGMENTEDITPROFILE = 37;

  /**
   * (38 - 1) / 50 = 0, so this id goes to internalGetViewDataBinding0, which builds a binding only
   * for the tag layout/fragment_external_account_0.
   */
  private static final int LAYOUT_FRAGMENTEXTERNALACCOUNT = 38;

  /**
   * (39 - 1) / 50 = 0, so this id goes to internalGetViewDataBinding0, which builds a binding only
   * for the tag layout/fragment_guide_user_order_at_table_0.
   */
  private static final int LAYOUT_FRAGMENTGUIDEUSERORDERATTABLE = 39;

  /**
   * (40 - 1) / 50 = 0, so this id goes to internalGetViewDataBinding0, which builds a binding only
   * for the tag layout/fragment_home_v2_0.
   */
  private static final int LAYOUT_FRAGMENTHOMEV2 = 40;

  /**
   * (41 - 1) / 50 = 0, so getDataBinder sends this id to internalGetViewDataBinding0, which
   * accepts only the tag layout/fragment_map_pick_location_0.
   */
  private static final int LAYOUT_FRAGMENTMAPPICKLOCATION = 41;

  /**
   * (42 - 1) / 50 = 0, so getDataBinder sends this id to internalGetViewDataBinding0, which
   * accepts only the tag layout/fragment_more_0.
   */
  private static final int LAYOUT_FRAGMENTMORE = 42;

  /**
   * (43 - 1) / 50 = 0, so getDataBinder sends this id to internalGetViewDataBinding0, which
   * accepts only the tag layout/fragment_music_playing_0.
   */
  private static final int LAYOUT_FRAGMENTMUSICPLAYING = 43;

  /**
   * (44 - 1) / 50 = 0, so getDataBinder sends this id to internalGetViewDataBinding0, which
   * accepts only the tag layout/fragment_notification_0.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATION = 44;

  /**
   * (45 - 1) / 50 = 0, so getDataBinder sends this id to internalGetViewDataBinding0, which
   * accepts only the tag layout/fragment_order_history_dialog_0.
   */
  private static final int LAYOUT_FRAGMENTORDERHISTORYDIALOG = 45;

  /**
   * (46 - 1) / 50 = 0, so this id is handled by internalGetViewDataBinding0, where the only
   * accepted tag is layout/fragment_order_history_subfragment_0.
   */
  private static final int LAYOUT_FRAGMENTORDERHISTORYSUBFRAGMENT = 46;

  /**
   * (47 - 1) / 50 = 0, so this id is handled by internalGetViewDataBinding0, where the only
   * accepted tag is layout/fragment_product_note_bottom_sheet_0.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTNOTEBOTTOMSHEET = 47;

  /**
   * (48 - 1) / 50 = 0, so this id is handled by internalGetViewDataBinding0, where the only
   * accepted tag is layout/fragment_rank_membership_benefit_0.
   */
  private static final int LAYOUT_FRAGMENTRANKMEMBERSHIPBENEFIT = 48;

  /**
   * (49 - 1) / 50 = 0, so this id is handled by internalGetViewDataBinding0, where the only
   * accepted tag is layout/fragment_rank_membership_detail_0.
   */
  private static final int LAYOUT_FRAGMENTRANKMEMBERSHIPDETAIL = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 49 / 50 = 0 in integer division, so it still goes
   * to internalGetViewDataBinding0, which accepts only the tag
   * layout/fragment_rank_membership_name_rank_0.
   */
  private static final int LAYOUT_FRAGMENTRANKMEMBERSHIPNAMERANK = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so it goes to internalGetViewDataBinding1,
   * which accepts only the tag layout/fragment_rating_and_feedback_0.
   */
  private static final int LAYOUT_FRAGMENTRATINGANDFEEDBACK = 51;

  /**
   * (52 - 1) / 50 = 1, so getDataBinder sends this id to internalGetViewDataBinding1, which
   * accepts only the tag layout/fragment_rating_order_detail_0.
   */
  private static final int LAYOUT_FRAGMENTRATINGORDERDETAIL = 52;

  /**
   * (53 - 1) / 50 = 1, so getDataBinder sends this id to internalGetViewDataBinding1, which
   * accepts only the tag layout/fragment_recent_orders_0.
   */
  private static final int LAYOUT_FRAGMENTRECENTORDERS = 53;

  /**
   * (54 - 1) / 50 = 1, so getDataBinder sends this id to internalGetViewDataBinding1, which
   * accepts only the tag layout/fragment_reward_detail_0.
   */
  private static final int LAYOUT_FRAGMENTREWARDDETAIL = 54;

  /**
   * (55 - 1) / 50 = 1, so getDataBinder sends this id to internalGetViewDataBinding1, which
   * accepts only the tag layout/fragment_rewards_0.
   */
  private static final int LAYOUT_FRAGMENTREWARDS = 55;

  /**
   * (56 - 1) / 50 = 1, so this id is handled by internalGetViewDataBinding1, where the only
   * accepted tag is layout/fragment_saved_addresses_0.
   */
  private static final int LAYOUT_FRAGMENTSAVEDADDRESSES = 56;

  /**
   * (57 - 1) / 50 = 1, so this id is handled by internalGetViewDataBinding1, where the only
   * accepted tag is layout/fragment_saved_addresses_detail_0.
   */
  private static final int LAYOUT_FRAGMENTSAVEDADDRESSESDETAIL = 57;

  /**
   * (58 - 1) / 50 = 1, so this id is handled by internalGetViewDataBinding1, where the only
   * accepted tag is layout/fragment_search_product_0.
   */
  private static final int LAYOUT_FRAGMENTSEARCHPRODUCT = 58;

  /**
   * (59 - 1) / 50 = 1, so this id is handled by internalGetViewDataBinding1, where the only
   * accepted tag is layout/fragment_setting_language_0.
   */
  private static final int LAYOUT_FRAGMENTSETTINGLANGUAGE = 59;

  /**
   * (60 - 1) / 50 = 1, so this id is handled by internalGetViewDataBinding1, where the only
   * accepted tag is layout/fragment_settings_0.
   */
  private static final int LAYOUT_FRAGMENTSETTINGS = 60;

  /**
   * (61 - 1) / 50 = 1, so getDataBinder calls internalGetViewDataBinding1 for it; the expected tag
   * is layout/fragment_stores_0.
   */
  private static final int LAYOUT_FRAGMENTSTORES = 61;

  /**
   * (62 - 1) / 50 = 1, so getDataBinder calls internalGetViewDataBinding1 for it; the expected tag
   * is layout/fragment_talvo_zo_reward_0.
   */
  private static final int LAYOUT_FRAGMENTTALVOZOREWARD = 62;

  /**
   * (63 - 1) / 50 = 1, so getDataBinder calls internalGetViewDataBinding1 for it; the expected tag
   * is layout/fragment_tracking_order_0.
   */
  private static final int LAYOUT_FRAGMENTTRACKINGORDER = 63;

  /**
   * (64 - 1) / 50 = 1, so getDataBinder calls internalGetViewDataBinding1 for it; the expected tag
   * is layout/fragment_web_view_0.
   */
  private static final int LAYOUT_FRAGMENTWEBVIEW = 64;

  /**
   * (65 - 1) / 50 = 1, so getDataBinder calls internalGetViewDataBinding1 for it; the expected tag
   * is layout/giftcard_input_fragment_0.
   */
  private static final int LAYOUT_GIFTCARDINPUTFRAGMENT = 65;

  /**
   * (66 - 1) / 50 = 1, so this id goes to internalGetViewDataBinding1, which builds a binding only
   * for the tag layout/group_category_viewholder_layout_0.
   */
  private static final int LAYOUT_GROUPCATEGORYVIEWHOLDERLAYOUT = 66;

  /**
   * (67 - 1) / 50 = 1, so this id goes to internalGetViewDataBinding1, which builds a binding only
   * for the tag layout/guide_user_order_at_table_fragment_0.
   */
  private static final int LAYOUT_GUIDEUSERORDERATTABLEFRAGMENT = 67;

  /**
   * (68 - 1) / 50 = 1, so this id goes to internalGetViewDataBinding1, which builds a binding only
   * for the tag layout/header_category_product_viewholder_layout_0.
   */
  private static final int LAYOUT_HEADERCATEGORYPRODUCTVIEWHOLDERLAYOUT = 68;

  /**
   * (69 - 1) / 50 = 1, so this id goes to internalGetViewDataBinding1, which builds a binding only
   * for the tag layout/item_menu_selection_0.
   */
  private static final int LAYOUT_ITEMMENUSELECTION = 69;

  /**
   * (70 - 1) / 50 = 1, so this id goes to internalGetViewDataBinding1, which builds a binding only
   * for the tag layout/item_menu_toggle_0.
   */
  private static final int LAYOUT_ITEMMENUTOGGLE = 70;

  /**
   * (71 - 1) / 50 = 1, so getDataBinder sends this id to internalGetViewDataBinding1, which
   * accepts only the tag layout/item_more_viewholder_layout_0.
   */
  private static final int LAYOUT_ITEMMOREVIEWHOLDERLAYOUT = 71;

  /**
   * (72 - 1) / 50 = 1, so getDataBinder sends this id to internalGetViewDataBinding1, which
   * accepts only the tag layout/item_multiple_choice_dialog_button_0.
   */
  private static final int LAYOUT_ITEMMULTIPLECHOICEDIALOGBUTTON = 72;

  /**
   * (73 - 1) / 50 = 1, so getDataBinder sends this id to internalGetViewDataBinding1, which
   * accepts only the tag layout/item_prepaid_action_layout_0.
   */
  private static final int LAYOUT_ITEMPREPAIDACTIONLAYOUT = 73;

  /**
   * (74 - 1) / 50 = 1, so getDataBinder sends this id to internalGetViewDataBinding1, which
   * accepts only the tag layout/item_recommend_product_on_checkout_0.
   */
  private static final int LAYOUT_ITEMRECOMMENDPRODUCTONCHECKOUT = 74;

  /**
   * (75 - 1) / 50 = 1, so getDataBinder sends this id to internalGetViewDataBinding1, which
   * accepts only the tag layout/item_reward_prominent_layout_0.
   */
  private static final int LAYOUT_ITEMREWARDPROMINENTLAYOUT = 75;

  /**
   * (76 - 1) / 50 = 1, so this id is handled by internalGetViewDataBinding1, where the only
   * accepted tag is layout/item_row_accounts_more_0.
   */
  private static final int LAYOUT_ITEMROWACCOUNTSMORE = 76;

  /**
   * (77 - 1) / 50 = 1, so this id is handled by internalGetViewDataBinding1, where the only
   * accepted tag is layout/item_row_bean_history_0.
   */
  private static final int LAYOUT_ITEMROWBEANHISTORY = 77;

  /**
   * (78 - 1) / 50 = 1, so this id is handled by internalGetViewDataBinding1, where the only
   * accepted tag is layout/item_row_big_reward_0.
   */
  private static final int LAYOUT_ITEMROWBIGREWARD = 78;

  /**
   * (79 - 1) / 50 = 1, so this id is handled by internalGetViewDataBinding1, where the only
   * accepted tag is layout/item_row_cart_swipable_0.
   */
  private static final int LAYOUT_ITEMROWCARTSWIPABLE = 79;

  /**
   * (80 - 1) / 50 = 1, so this id is handled by internalGetViewDataBinding1, where the only
   * accepted tag is layout/item_row_coupon_code_0.
   */
  private static final int LAYOUT_ITEMROWCOUPONCODE = 80;

  /**
   * (81 - 1) / 50 = 1, so getDataBinder calls internalGetViewDataBinding1 for it; the expected tag
   * is layout/item_row_footer_cart_note_0.
   */
  private static final int LAYOUT_ITEMROWFOOTERCARTNOTE = 81;

  /**
   * (82 - 1) / 50 = 1, so getDataBinder calls internalGetViewDataBinding1 for it; the expected tag
   * is layout/item_row_header_cart_note_0.
   */
  private static final int LAYOUT_ITEMROWHEADERCARTNOTE = 82;

  /**
   * (83 - 1) / 50 = 1, so getDataBinder calls internalGetViewDataBinding1 for it; the expected tag
   * is layout/item_row_horizontal_recycleview_product_0.
   */
  private static final int LAYOUT_ITEMROWHORIZONTALRECYCLEVIEWPRODUCT = 83;

  /**
   * (84 - 1) / 50 = 1, so getDataBinder calls internalGetViewDataBinding1 for it; the expected tag
   * is layout/item_row_image_product_full_width_0.
   */
  private static final int LAYOUT_ITEMROWIMAGEPRODUCTFULLWIDTH = 84;

  /**
   * (85 - 1) / 50 = 1, so getDataBinder calls internalGetViewDataBinding1 for it; the expected tag
   * is layout/item_row_log_0.
   */
  private static final int LAYOUT_ITEMROWLOG = 85;

  /**
   * (86 - 1) / 50 = 1, so this id goes to internalGetViewDataBinding1, which builds a binding only
   * for the tag layout/item_row_medium_reward_0.
   */
  private static final int LAYOUT_ITEMROWMEDIUMREWARD = 86;

  /**
   * (87 - 1) / 50 = 1, so this id goes to internalGetViewDataBinding1, which builds a binding only
   * for the tag layout/item_row_menu_product_0.
   */
  private static final int LAYOUT_ITEMROWMENUPRODUCT = 87;

  /**
   * (88 - 1) / 50 = 1, so this id goes to internalGetViewDataBinding1, which builds a binding only
   * for the tag layout/item_row_merge_profile_0.
   */
  private static final int LAYOUT_ITEMROWMERGEPROFILE = 88;

  /**
   * (89 - 1) / 50 = 1, so this id goes to internalGetViewDataBinding1, which builds a binding only
   * for the tag layout/item_row_music_playing_more_0.
   */
  private static final int LAYOUT_ITEMROWMUSICPLAYINGMORE = 89;

  /**
   * (90 - 1) / 50 = 1, so this id goes to internalGetViewDataBinding1, which builds a binding only
   * for the tag layout/item_row_notification_0.
   */
  private static final int LAYOUT_ITEMROWNOTIFICATION = 90;

  /**
   * (91 - 1) / 50 = 1, so getDataBinder sends this id to internalGetViewDataBinding1, which
   * accepts only the tag layout/item_row_order_history_0.
   */
  private static final int LAYOUT_ITEMROWORDERHISTORY = 91;

  /**
   * (92 - 1) / 50 = 1, so getDataBinder sends this id to internalGetViewDataBinding1, which
   * accepts only the tag layout/item_row_order_processing_0.
   */
  private static final int LAYOUT_ITEMROWORDERPROCESSING = 92;

  /**
   * (93 - 1) / 50 = 1, so getDataBinder sends this id to internalGetViewDataBinding1, which
   * accepts only the tag layout/item_row_other_rewards_0.
   */
  private static final int LAYOUT_ITEMROWOTHERREWARDS = 93;

  /**
   * (94 - 1) / 50 = 1, so getDataBinder sends this id to internalGetViewDataBinding1, which
   * accepts only the tag layout/item_row_product_category_0.
   */
  private static final int LAYOUT_ITEMROWPRODUCTCATEGORY = 94;

  /**
   * (95 - 1) / 50 = 1, so getDataBinder sends this id to internalGetViewDataBinding1, which
   * accepts only the tag layout/item_row_rating_order_0.
   */
  private static final int LAYOUT_ITEMROWRATINGORDER = 95;

  /**
   * (96 - 1) / 50 = 1, so this id is handled by internalGetViewDataBinding1, where the only
   * accepted tag is layout/item_row_reward_0.
   */
  private static final int LAYOUT_ITEMROWREWARD = 96;

  /**
   * (97 - 1) / 50 = 1, so this id is handled by internalGetViewDataBinding1, where the only
   * accepted tag is layout/item_row_search_address_header_0.
   */
  private static final int LAYOUT_ITEMROWSEARCHADDRESSHEADER = 97;

  /**
   * (98 - 1) / 50 = 1, so this id is handled by internalGetViewDataBinding1, where the only
   * accepted tag is layout/item_row_search_delivery_address_0.
   */
  private static final int LAYOUT_ITEMROWSEARCHDELIVERYADDRESS = 98;

  /**
   * (99 - 1) / 50 = 1, so this id is handled by internalGetViewDataBinding1, where the only
   * accepted tag is layout/item_row_small_reward_0.
   */
  private static final int LAYOUT_ITEMROWSMALLREWARD = 99;

  /**
   * Last id of the second block: (100 - 1) / 50 = 99 / 50 = 1, so it stays in
   * internalGetViewDataBinding1, which accepts only the tag layout/item_row_store_0.
   */
  private static final int LAYOUT_ITEMROWSTORE = 100;

  /**
   * First id of the third block: (101 - 1) / 50 = 2, so it goes to internalGetViewDataBinding2,
   * which accepts only the tag layout/item_row_voucher_0.
   */
  private static final int LAYOUT_ITEMROWVOUCHER = 101;

  /**
   * (102 - 1) / 50 = 2, so getDataBinder sends this id to internalGetViewDataBinding2, which
   * accepts only the tag layout/item_row_voucher_header_0.
   */
  private static final int LAYOUT_ITEMROWVOUCHERHEADER = 102;

  /**
   * (103 - 1) / 50 = 2, so getDataBinder sends this id to internalGetViewDataBinding2, which
   * accepts only the tag layout/item_store_info_window_0.
   */
  private static final int LAYOUT_ITEMSTOREINFOWINDOW = 103;

  /**
   * (104 - 1) / 50 = 2, so getDataBinder sends this id to internalGetViewDataBinding2, which
   * accepts only the tag layout/item_swipe_action_edit_0.
   */
  private static final int LAYOUT_ITEMSWIPEACTIONEDIT = 104;

  /**
   * (105 - 1) / 50 = 2, so getDataBinder sends this id to internalGetViewDataBinding2, which
   * accepts only the tag layout/item_swipe_action_favourite_0.
   */
  private static final int LAYOUT_ITEMSWIPEACTIONFAVOURITE = 105;

  /**
   * (106 - 1) / 50 = 2, so this id is handled by internalGetViewDataBinding2, where the only
   * accepted tag is layout/item_swipe_action_remove_0.
   */
  private static final int LAYOUT_ITEMSWIPEACTIONREMOVE = 106;

  /**
   * (107 - 1) / 50 = 2, so this id is handled by internalGetViewDataBinding2, where the only
   * accepted tag is layout/item_tools_more_0.
   */
  private static final int LAYOUT_ITEMTOOLSMORE = 107;

  /**
   * (108 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it; unlike most ids, two tags are
   * accepted here, layout/layout_add_coupon_0 and layout-v26/layout_add_coupon_0, each giving a
   * different binding class.
   */
  private static final int LAYOUT_LAYOUTADDCOUPON = 108;

  /**
   * (109 - 1) / 50 = 2, so this id is handled by internalGetViewDataBinding2, where the only
   * accepted tag is layout/layout_address_delivery_checkout_0.
   */
  private static final int LAYOUT_LAYOUTADDRESSDELIVERYCHECKOUT = 109;

  /**
   * (110 - 1) / 50 = 2, so this id is handled by internalGetViewDataBinding2, where the only
   * accepted tag is layout/layout_at_table_checkout_0.
   */
  private static final int LAYOUT_LAYOUTATTABLECHECKOUT = 110;

  /**
   * (111 - 1) / 50 = 2, so getDataBinder calls internalGetViewDataBinding2 for it; the expected
   * tag is layout/layout_base_bottom_sheet_dialog_0.
   */
  private static final int LAYOUT_LAYOUTBASEBOTTOMSHEETDIALOG = 111;

  /**
   * (112 - 1) / 50 = 2, so getDataBinder calls internalGetViewDataBinding2 for it; the expected
   * tag is layout/layout_bottom_sheet_order_tracking_map_view_0.
   */
  private static final int LAYOUT_LAYOUTBOTTOMSHEETORDERTRACKINGMAPVIEW = 112;

  /**
   * (113 - 1) / 50 = 2, so getDataBinder calls internalGetViewDataBinding2 for it; the expected
   * tag is layout/layout_bottom_sheet_rating_order_0.
   */
  private static final int LAYOUT_LAYOUTBOTTOMSHEETRATINGORDER = 113;

  /**
   * (114 - 1) / 50 = 2, so getDataBinder calls internalGetViewDataBinding2 for it; the expected
   * tag is layout/layout_bottom_sheet_schedule_time_0.
   */
  private static final int LAYOUT_LAYOUTBOTTOMSHEETSCHEDULETIME = 114;

  /**
   * (115 - 1) / 50 = 2, so getDataBinder calls internalGetViewDataBinding2 for it; the expected
   * tag is layout/layout_bottom_sheet_view_stub_fragment_0.
   */
  private static final int LAYOUT_LAYOUTBOTTOMSHEETVIEWSTUBFRAGMENT = 115;

  /**
   * (116 - 1) / 50 = 2, so this id goes to internalGetViewDataBinding2, which builds a binding
   * only for the tag layout/layout_button_select_shipping_method_0.
   */
  private static final int LAYOUT_LAYOUTBUTTONSELECTSHIPPINGMETHOD = 116;

  /**
   * (117 - 1) / 50 = 2, so this id goes to internalGetViewDataBinding2, which builds a binding
   * only for the tag layout/layout_buttons_order_tracking_0.
   */
  private static final int LAYOUT_LAYOUTBUTTONSORDERTRACKING = 117;

  /**
   * (118 - 1) / 50 = 2, so this id goes to internalGetViewDataBinding2, which builds a binding
   * only for the tag layout/layout_calculate_order_item_0.
   */
  private static final int LAYOUT_LAYOUTCALCULATEORDERITEM = 118;

  /**
   * (119 - 1) / 50 = 2, so this id goes to internalGetViewDataBinding2, which builds a binding
   * only for the tag layout/layout_cancel_order_bottom_sheet_0.
   */
  private static final int LAYOUT_LAYOUTCANCELORDERBOTTOMSHEET = 119;

  /**
   * (120 - 1) / 50 = 2, so this id goes to internalGetViewDataBinding2, which builds a binding
   * only for the tag layout/layout_category_name_0.
   */
  private static final int LAYOUT_LAYOUTCATEGORYNAME = 120;

  /**
   * (121 - 1) / 50 = 2, so getDataBinder sends this id to internalGetViewDataBinding2, which
   * accepts only the tag layout/layout_category_product_v3_0.
   */
  private static final int LAYOUT_LAYOUTCATEGORYPRODUCTV3 = 121;

  /**
   * (122 - 1) / 50 = 2, so getDataBinder sends this id to internalGetViewDataBinding2, which
   * accepts only the tag layout/layout_category_view_0.
   */
  private static final int LAYOUT_LAYOUTCATEGORYVIEW = 122;

  /**
   * (123 - 1) / 50 = 2, so getDataBinder sends this id to internalGetViewDataBinding2, which
   * accepts only the tag layout/layout_checkout_item_list_view_0.
   */
  private static final int LAYOUT_LAYOUTCHECKOUTITEMLISTVIEW = 123;

  /**
   * (124 - 1) / 50 = 2, so getDataBinder sends this id to internalGetViewDataBinding2, which
   * accepts only the tag layout/layout_choice_dialog_0.
   */
  private static final int LAYOUT_LAYOUTCHOICEDIALOG = 124;

  /**
   * (125 - 1) / 50 = 2, so getDataBinder sends this id to internalGetViewDataBinding2, which
   * accepts only the tag layout/layout_collection_detail_0.
   */
  private static final int LAYOUT_LAYOUTCOLLECTIONDETAIL = 125;

  /**
   * (126 - 1) / 50 = 2, so this id is handled by internalGetViewDataBinding2, where the only
   * accepted tag is layout/layout_delivery_checkout_0.
   */
  private static final int LAYOUT_LAYOUTDELIVERYCHECKOUT = 126;

  /**
   * (127 - 1) / 50 = 2, so this id is handled by internalGetViewDataBinding2, where the only
   * accepted tag is layout/layout_edit_receiver_info_0.
   */
  private static final int LAYOUT_LAYOUTEDITRECEIVERINFO = 127;

  /**
   * (128 - 1) / 50 = 2, so this id is handled by internalGetViewDataBinding2, where the only
   * accepted tag is layout/layout_empty_0.
   */
  private static final int LAYOUT_LAYOUTEMPTY = 128;

  /**
   * (129 - 1) / 50 = 2, so this id is handled by internalGetViewDataBinding2, where the only
   * accepted tag is layout/layout_empty_dialog_0.
   */
  private static final int LAYOUT_LAYOUTEMPTYDIALOG = 129;

  /**
   * (130 - 1) / 50 = 2, so this id is handled by internalGetViewDataBinding2, where the only
   * accepted tag is layout/layout_flashsale_category_name_0.
   */
  private static final int LAYOUT_LAYOUTFLASHSALECATEGORYNAME = 130;

  /**
   * (131 - 1) / 50 = 2, so getDataBinder calls internalGetViewDataBinding2 for it; the expected
   * tag is layout/layout_flashsale_product_detail_0.
   */
  private static final int LAYOUT_LAYOUTFLASHSALEPRODUCTDETAIL = 131;

  /**
   * (132 - 1) / 50 = 2, so getDataBinder calls internalGetViewDataBinding2 for it; the expected
   * tag is layout/layout_floating_cart_0.
   */
  private static final int LAYOUT_LAYOUTFLOATINGCART = 132;

  /**
   * (133 - 1) / 50 = 2, so getDataBinder calls internalGetViewDataBinding2 for it; the expected
   * tag is layout/layout_footer_checkout_0.
   */
  private static final int LAYOUT_LAYOUTFOOTERCHECKOUT = 133;

  /**
   * (134 - 1) / 50 = 2, so getDataBinder calls internalGetViewDataBinding2 for it; the expected
   * tag is layout/layout_footer_product_detail_0.
   */
  private static final int LAYOUT_LAYOUTFOOTERPRODUCTDETAIL = 134;

  /**
   * (135 - 1) / 50 = 2, so getDataBinder calls internalGetViewDataBinding2 for it; the expected
   * tag is layout/layout_guest_home_reward_0.
   */
  private static final int LAYOUT_LAYOUTGUESTHOMEREWARD = 135;

  /**
   * (136 - 1) / 50 = 2, so this id goes to internalGetViewDataBinding2, which builds a binding
   * only for the tag layout/layout_input_text_char_count_view_0.
   */
  private static final int LAYOUT_LAYOUTINPUTTEXTCHARCOUNTVIEW = 136;

  /**
   * (137 - 1) / 50 = 2, so this id goes to internalGetViewDataBinding2, which builds a binding
   * only for the tag layout/layout_like_dislike_view_0.
   */
  private static final int LAYOUT_LAYOUTLIKEDISLIKEVIEW = 137;

  /**
   * (138 - 1) / 50 = 2, so this id goes to internalGetViewDataBinding2, which builds a binding
   * only for the tag layout/layout_main_header_0.
   */
  private static final int LAYOUT_LAYOUTMAINHEADER = 138;

  /**
   * (139 - 1) / 50 = 2, so this id goes to internalGetViewDataBinding2, which builds a binding
   * only for the tag layout/layout_map_0.
   */
  private static final int LAYOUT_LAYOUTMAP = 139;

  /**
   * (140 - 1) / 50 = 2, so this id goes to internalGetViewDataBinding2, which builds a binding
   * only for the tag layout/layout_map_pick_location_0.
   */
  private static final int LAYOUT_LAYOUTMAPPICKLOCATION = 140;

  /**
   * (141 - 1) / 50 = 2, so getDataBinder sends this id to internalGetViewDataBinding2, which
   * accepts only the tag layout/layout_menu_group_v2_0.
   */
  private static final int LAYOUT_LAYOUTMENUGROUPV2 = 141;

  /**
   * (142 - 1) / 50 = 2, so getDataBinder sends this id to internalGetViewDataBinding2, which
   * accepts only the tag layout/layout_merge_profiles_0.
   */
  private static final int LAYOUT_LAYOUTMERGEPROFILES = 142;

  /**
   * (143 - 1) / 50 = 2, so getDataBinder sends this id to internalGetViewDataBinding2, which
   * accepts only the tag layout/layout_multiple_choice_dialog_0.
   */
  private static final int LAYOUT_LAYOUTMULTIPLECHOICEDIALOG = 143;

  /**
   * (144 - 1) / 50 = 2, so getDataBinder sends this id to internalGetViewDataBinding2, which
   * accepts only the tag layout/layout_music_playing_0.
   */
  private static final int LAYOUT_LAYOUTMUSICPLAYING = 144;

  /**
   * (145 - 1) / 50 = 2, so getDataBinder sends this id to internalGetViewDataBinding2, which
   * accepts only the tag layout/layout_note_product_0.
   */
  private static final int LAYOUT_LAYOUTNOTEPRODUCT = 145;

  /**
   * (146 - 1) / 50 = 2, so this id is handled by internalGetViewDataBinding2, where the only
   * accepted tag is layout/layout_noti_bottom_sheet_0.
   */
  private static final int LAYOUT_LAYOUTNOTIBOTTOMSHEET = 146;

  /**
   * (147 - 1) / 50 = 2, so this id is handled by internalGetViewDataBinding2, where the only
   * accepted tag is layout/layout_option_product_header_0.
   */
  private static final int LAYOUT_LAYOUTOPTIONPRODUCTHEADER = 147;

  /**
   * (148 - 1) / 50 = 2, so this id is handled by internalGetViewDataBinding2, where the only
   * accepted tag is layout/layout_order_header_0.
   */
  private static final int LAYOUT_LAYOUTORDERHEADER = 148;

  /**
   * (149 - 1) / 50 = 2, so this id is handled by internalGetViewDataBinding2, where the only
   * accepted tag is layout/layout_order_processing_item_0.
   */
  private static final int LAYOUT_LAYOUTORDERPROCESSINGITEM = 149;

  /**
   * Last id of the third block: (150 - 1) / 50 = 149 / 50 = 2, so it stays in
   * internalGetViewDataBinding2, which accepts only the tag
   * layout/layout_order_tracking_action_view_0.
   */
  private static final int LAYOUT_LAYOUTORDERTRACKINGACTIONVIEW = 150;

  /**
   * First id of the fourth block: (151 - 1) / 50 = 3, so it goes to internalGetViewDataBinding3,
   * which accepts only the tag layout/layout_order_tracking_info_view_0.
   */
  private static final int LAYOUT_LAYOUTORDERTRACKINGINFOVIEW = 151;

  /**
   * (152 - 1) / 50 = 3, so getDataBinder sends this id to internalGetViewDataBinding3, which
   * accepts only the tag layout/layout_order_tracking_status_view_0.
   */
  private static final int LAYOUT_LAYOUTORDERTRACKINGSTATUSVIEW = 152;

  /**
   * (153 - 1) / 50 = 3, so getDataBinder sends this id to internalGetViewDataBinding3, which
   * accepts only the tag layout/layout_pickup_bottom_sheet_0.
   */
  private static final int LAYOUT_LAYOUTPICKUPBOTTOMSHEET = 153;

  /**
   * (154 - 1) / 50 = 3, so getDataBinder sends this id to internalGetViewDataBinding3, which
   * accepts only the tag layout/layout_pickup_checkout_0.
   */
  private static final int LAYOUT_LAYOUTPICKUPCHECKOUT = 154;

  /**
   * (155 - 1) / 50 = 3, so getDataBinder sends this id to internalGetViewDataBinding3, which
   * accepts only the tag layout/layout_popup_noti_0.
   */
  private static final int LAYOUT_LAYOUTPOPUPNOTI = 155;

  /**
   * (156 - 1) / 50 = 3, so this id is handled by internalGetViewDataBinding3, where the only
   * accepted tag is layout/layout_popup_warning_0.
   */
  private static final int LAYOUT_LAYOUTPOPUPWARNING = 156;

  /**
   * (157 - 1) / 50 = 3, so this id is handled by internalGetViewDataBinding3, where the only
   * accepted tag is layout/layout_price_product_0.
   */
  private static final int LAYOUT_LAYOUTPRICEPRODUCT = 157;

  /**
   * (158 - 1) / 50 = 3, so this id is handled by internalGetViewDataBinding3, where the only
   * accepted tag is layout/layout_product_detail_0.
   */
  private static final int LAYOUT_LAYOUTPRODUCTDETAIL = 158;

  /**
   * (159 - 1) / 50 = 3, so this id is handled by internalGetViewDataBinding3, where the only
   * accepted tag is layout/layout_rating_order_categories_view_0.
   */
  private static final int LAYOUT_LAYOUTRATINGORDERCATEGORIESVIEW = 159;

  /**
   * (160 - 1) / 50 = 3, so this id is handled by internalGetViewDataBinding3, where the only
   * accepted tag is layout/layout_rating_order_category_view_0.
   */
  private static final int LAYOUT_LAYOUTRATINGORDERCATEGORYVIEW = 160;

  /**
   * (161 - 1) / 50 = 3, so getDataBinder calls internalGetViewDataBinding3 for it; the expected
   * tag is layout/layout_rating_order_detail_view_0.
   */
  private static final int LAYOUT_LAYOUTRATINGORDERDETAILVIEW = 161;

  /**
   * (162 - 1) / 50 = 3, so getDataBinder calls internalGetViewDataBinding3 for it; the expected
   * tag is layout/layout_rating_order_header_view_0.
   */
  private static final int LAYOUT_LAYOUTRATINGORDERHEADERVIEW = 162;

  /**
   * (163 - 1) / 50 = 3, so getDataBinder calls internalGetViewDataBinding3 for it; the expected
   * tag is layout/layout_rating_order_products_view_0.
   */
  private static final int LAYOUT_LAYOUTRATINGORDERPRODUCTSVIEW = 163;

  /**
   * (164 - 1) / 50 = 3, so getDataBinder calls internalGetViewDataBinding3 for it; the expected
   * tag is layout/layout_receiver_info_0.
   */
  private static final int LAYOUT_LAYOUTRECEIVERINFO = 164;

  /**
   * (165 - 1) / 50 = 3, so getDataBinder calls internalGetViewDataBinding3 for it; the expected
   * tag is layout/layout_reorder_item_0.
   */
  private static final int LAYOUT_LAYOUTREORDERITEM = 165;

  /**
   * (166 - 1) / 50 = 3, so this id goes to internalGetViewDataBinding3, which builds a binding
   * only for the tag layout/layout_reward_group_0.
   */
  private static final int LAYOUT_LAYOUTREWARDGROUP = 166;

  /**
   * (167 - 1) / 50 = 3, so this id goes to internalGetViewDataBinding3, which builds a binding
   * only for the tag layout/layout_reward_voucher_shadow_0.
   */
  private static final int LAYOUT_LAYOUTREWARDVOUCHERSHADOW = 167;

  /**
   * (168 - 1) / 50 = 3, so this id goes to internalGetViewDataBinding3, which builds a binding
   * only for the tag layout/layout_root_product_0.
   */
  private static final int LAYOUT_LAYOUTROOTPRODUCT = 168;

  /**
   * (169 - 1) / 50 = 3, so this id goes to internalGetViewDataBinding3, which builds a binding
   * only for the tag layout/layout_row_bottom_sheet_action_0.
   */
  private static final int LAYOUT_LAYOUTROWBOTTOMSHEETACTION = 169;

  /**
   * (170 - 1) / 50 = 3, so this id goes to internalGetViewDataBinding3, which builds a binding
   * only for the tag layout/layout_row_saved_address_0.
   */
  private static final int LAYOUT_LAYOUTROWSAVEDADDRESS = 170;

  /**
   * (171 - 1) / 50 = 3, so getDataBinder sends this id to internalGetViewDataBinding3, which
   * accepts only the tag layout/layout_search_product_0.
   */
  private static final int LAYOUT_LAYOUTSEARCHPRODUCT = 171;

  /**
   * (172 - 1) / 50 = 3, so getDataBinder sends this id to internalGetViewDataBinding3, which
   * accepts only the tag layout/layout_share_report_bottom_sheet_0.
   */
  private static final int LAYOUT_LAYOUTSHAREREPORTBOTTOMSHEET = 172;

  /**
   * (173 - 1) / 50 = 3, so getDataBinder sends this id to internalGetViewDataBinding3, which
   * accepts only the tag layout/layout_stars_rating_0.
   */
  private static final int LAYOUT_LAYOUTSTARSRATING = 173;

  /**
   * (174 - 1) / 50 = 3, so getDataBinder sends this id to internalGetViewDataBinding3, which
   * accepts only the tag layout/layout_store_selection_0.
   */
  private static final int LAYOUT_LAYOUTSTORESELECTION = 174;

  /**
   * (175 - 1) / 50 = 3, so getDataBinder sends this id to internalGetViewDataBinding3, which
   * accepts only the tag layout/layout_sub_header_0.
   */
  private static final int LAYOUT_LAYOUTSUBHEADER = 175;

  /**
   * (176 - 1) / 50 = 3, so this id is handled by internalGetViewDataBinding3, where the only
   * accepted tag is layout/layout_sub_header_view_stub_fragment_0.
   */
  private static final int LAYOUT_LAYOUTSUBHEADERVIEWSTUBFRAGMENT = 176;

  /**
   * (177 - 1) / 50 = 3, so this id is handled by internalGetViewDataBinding3, where the only
   * accepted tag is layout/layout_suggest_product_home_0.
   */
  private static final int LAYOUT_LAYOUTSUGGESTPRODUCTHOME = 177;

  /**
   * (178 - 1) / 50 = 3, so this id is handled by internalGetViewDataBinding3, where the only
   * accepted tag is layout/layout_suggest_rating_0.
   */
  private static final int LAYOUT_LAYOUTSUGGESTRATING = 178;

  /**
   * (179 - 1) / 50 = 3, so this id is handled by internalGetViewDataBinding3, where the only
   * accepted tag is layout/layout_swipe_action_order_0.
   */
  private static final int LAYOUT_LAYOUTSWIPEACTIONORDER = 179;

  /**
   * (180 - 1) / 50 = 3, so this id is handled by internalGetViewDataBinding3, where the only
   * accepted tag is layout/layout_swipe_action_product_0.
   */
  private static final int LAYOUT_LAYOUTSWIPEACTIONPRODUCT = 180;

  /**
   * (181 - 1) / 50 = 3, so getDataBinder calls internalGetViewDataBinding3 for it; the expected
   * tag is layout/layout_swipe_product_0.
   */
  private static final int LAYOUT_LAYOUTSWIPEPRODUCT = 181;

  /**
   * (182 - 1) / 50 = 3, so getDataBinder calls internalGetViewDataBinding3 for it; the expected
   * tag is layout/layout_table_selection_0.
   */
  private static final int LAYOUT_LAYOUTTABLESELECTION = 182;

  /**
   * (183 - 1) / 50 = 3, so getDataBinder calls internalGetViewDataBinding3 for it; the expected
   * tag is layout/layout_text_search_0.
   */
  private static final int LAYOUT_LAYOUTTEXTSEARCH = 183;

  /**
   * (184 - 1) / 50 = 3, so getDataBinder calls internalGetViewDataBinding3 for it; the expected
   * tag is layout/layout_toast_0.
   */
  private static final int LAYOUT_LAYOUTTOAST = 184;

  /**
   * (185 - 1) / 50 = 3, so getDataBinder calls internalGetViewDataBinding3 for it; the expected
   * tag is layout/layout_use_at_store_checkout_0.
   */
  private static final int LAYOUT_LAYOUTUSEATSTORECHECKOUT = 185;

  /**
   * (186 - 1) / 50 = 3, so this id goes to internalGetViewDataBinding3, which builds a binding
   * only for the tag layout/layout_verify_phone_dialog_0.
   */
  private static final int LAYOUT_LAYOUTVERIFYPHONEDIALOG = 186;

  /**
   * (187 - 1) / 50 = 3, so this id goes to internalGetViewDataBinding3, which builds a binding
   * only for the tag layout/layout_view_stub_fragment_0.
   */
  private static final int LAYOUT_LAYOUTVIEWSTUBFRAGMENT = 187;

  /**
   * (188 - 1) / 50 = 3, so this id goes to internalGetViewDataBinding3, which builds a binding
   * only for the tag layout/layout_view_stub_guest_coupons_0.
   */
  private static final int LAYOUT_LAYOUTVIEWSTUBGUESTCOUPONS = 188;

  /**
   * (189 - 1) / 50 = 3, so this id goes to internalGetViewDataBinding3, which builds a binding
   * only for the tag layout/layout_view_stub_login_bot_0.
   */
  private static final int LAYOUT_LAYOUTVIEWSTUBLOGINBOT = 189;

  /**
   * (190 - 1) / 50 = 3, so this id goes to internalGetViewDataBinding3, which builds a binding
   * only for the tag layout/line_indicator_decoration_item_layout_0.
   */
  private static final int LAYOUT_LINEINDICATORDECORATIONITEMLAYOUT = 190;

  /**
   * (191 - 1) / 50 = 3, so getDataBinder sends this id to internalGetViewDataBinding3, which
   * accepts only the tag layout/loading_overlay_layout_0.
   */
  private static final int LAYOUT_LOADINGOVERLAYLAYOUT = 191;

  /**
   * (192 - 1) / 50 = 3, so getDataBinder sends this id to internalGetViewDataBinding3, which
   * accepts only the tag layout/login_viewholder_layout_0.
   */
  private static final int LAYOUT_LOGINVIEWHOLDERLAYOUT = 192;

  /**
   * (193 - 1) / 50 = 3, so getDataBinder sends this id to internalGetViewDataBinding3, which
   * accepts only the tag layout/manual_table_selection_fragment_0.
   */
  private static final int LAYOUT_MANUALTABLESELECTIONFRAGMENT = 193;

  /**
   * (194 - 1) / 50 = 3, so getDataBinder sends this id to internalGetViewDataBinding3, which
   * accepts only the tag layout/membershipcard_viewholder_layout_0.
   */
  private static final int LAYOUT_MEMBERSHIPCARDVIEWHOLDERLAYOUT = 194;

  /**
   * (195 - 1) / 50 = 3, so getDataBinder sends this id to internalGetViewDataBinding3, which
   * accepts only the tag layout/message_dialog_layout_0.
   */
  private static final int LAYOUT_MESSAGEDIALOGLAYOUT = 195;

  /**
   * (196 - 1) / 50 = 3, so this id is handled by internalGetViewDataBinding3, where the only
   * accepted tag is layout/multi_select_option_view_0.
   */
  private static final int LAYOUT_MULTISELECTOPTIONVIEW = 196;

  /**
   * (197 - 1) / 50 = 3, so this id is handled by internalGetViewDataBinding3, where the only
   * accepted tag is layout/news_item_collapse_layout_0.
   */
  private static final int LAYOUT_NEWSITEMCOLLAPSELAYOUT = 197;

  /**
   * (198 - 1) / 50 = 3, so this id is handled by internalGetViewDataBinding3, where the only
   * accepted tag is layout/news_item_fixsize_layout_0.
   */
  private static final int LAYOUT_NEWSITEMFIXSIZELAYOUT = 198;

  /**
   * (199 - 1) / 50 = 3, so this id is handled by internalGetViewDataBinding3, where the only
   * accepted tag is layout/news_promotion_fragment_0.
   */
  private static final int LAYOUT_NEWSPROMOTIONFRAGMENT = 199;

  /**
   * Last id of the fourth block: (200 - 1) / 50 = 199 / 50 = 3, so it stays in
   * internalGetViewDataBinding3, which accepts only the tag layout/news_viewholder_layout_0.
   */
  private static final int LAYOUT_NEWSVIEWHOLDERLAYOUT = 200;

  /**
   * First id of the last block: (201 - 1) / 50 = 4, so it goes to internalGetViewDataBinding4,
   * whose cases name these constants instead of literals; accepted tag layout/no_data_layout_0.
   */
  private static final int LAYOUT_NODATALAYOUT = 201;

  /**
   * (202 - 1) / 50 = 4, so internalGetViewDataBinding4 handles it; this id accepts two tags,
   * layout/notification_live_section_layout_0 and layout-night/notification_live_section_layout_0,
   * each giving a different binding class.
   */
  private static final int LAYOUT_NOTIFICATIONLIVESECTIONLAYOUT = 202;

  /**
   * (203 - 1) / 50 = 4, so getDataBinder sends this id to internalGetViewDataBinding4, which
   * accepts only the tag layout/option_table_order_layout_0.
   */
  private static final int LAYOUT_OPTIONTABLEORDERLAYOUT = 203;

  /**
   * (204 - 1) / 50 = 4, so getDataBinder sends this id to internalGetViewDataBinding4, which
   * accepts only the tag layout/order_menu_dummy_layout_0.
   */
  private static final int LAYOUT_ORDERMENUDUMMYLAYOUT = 204;

  /**
   * (205 - 1) / 50 = 4, so getDataBinder sends this id to internalGetViewDataBinding4, which
   * accepts only the tag layout/otp_input_layout_0.
   */
  private static final int LAYOUT_OTPINPUTLAYOUT = 205;

  /**
   * (206 - 1) / 50 = 4, so this id is handled by internalGetViewDataBinding4, where the only
   * accepted tag is layout/payment_method_selection_item_layout_0.
   */
  private static final int LAYOUT_PAYMENTMETHODSELECTIONITEMLAYOUT = 206;

  /**
   * (207 - 1) / 50 = 4, so this id is handled by internalGetViewDataBinding4, where the only
   * accepted tag is layout/payment_selection_dialog_0.
   */
  private static final int LAYOUT_PAYMENTSELECTIONDIALOG = 207;

  /**
   * (208 - 1) / 50 = 4, so this id is handled by internalGetViewDataBinding4, where the only
   * accepted tag is layout/pin_verify_fragment_0.
   */
  private static final int LAYOUT_PINVERIFYFRAGMENT = 208;

  /**
   * (209 - 1) / 50 = 4, so this id is handled by internalGetViewDataBinding4, where the only
   * accepted tag is layout/pin_view_item_layout_0.
   */
  private static final int LAYOUT_PINVIEWITEMLAYOUT = 209;

  /**
   * (210 - 1) / 50 = 4, so this id is handled by internalGetViewDataBinding4, where the only
   * accepted tag is layout/prepaid_item_viewholder_0.
   */
  private static final int LAYOUT_PREPAIDITEMVIEWHOLDER = 210;

  /**
   * (211 - 1) / 50 = 4, so getDataBinder calls internalGetViewDataBinding4 for it; the expected
   * tag is layout/prepaid_pin_setup_fragment_0.
   */
  private static final int LAYOUT_PREPAIDPINSETUPFRAGMENT = 211;

  /**
   * (212 - 1) / 50 = 4, so getDataBinder calls internalGetViewDataBinding4 for it; the expected
   * tag is layout/prepaid_qr_scan_fragment_0.
   */
  private static final int LAYOUT_PREPAIDQRSCANFRAGMENT = 212;

  /**
   * (213 - 1) / 50 = 4, so getDataBinder calls internalGetViewDataBinding4 for it; the expected
   * tag is layout/prepaid_setting_fragment_0.
   */
  private static final int LAYOUT_PREPAIDSETTINGFRAGMENT = 213;

  /**
   * (214 - 1) / 50 = 4, so getDataBinder calls internalGetViewDataBinding4 for it; the expected
   * tag is layout/prepaid_term_condition_register_0.
   */
  private static final int LAYOUT_PREPAIDTERMCONDITIONREGISTER = 214;

  /**
   * (215 - 1) / 50 = 4, so getDataBinder calls internalGetViewDataBinding4 for it; the expected
   * tag is layout/processing_order_viewholder_layout_0.
   */
  private static final int LAYOUT_PROCESSINGORDERVIEWHOLDERLAYOUT = 215;

  /**
   * (216 - 1) / 50 = 4, so this id goes to internalGetViewDataBinding4, which builds a binding
   * only for the tag layout/product_item_collapse_layout_0.
   */
  private static final int LAYOUT_PRODUCTITEMCOLLAPSELAYOUT = 216;

  /**
   * (217 - 1) / 50 = 4, so this id goes to internalGetViewDataBinding4, which builds a binding
   * only for the tag layout/product_item_fixsize_layout_0.
   */
  private static final int LAYOUT_PRODUCTITEMFIXSIZELAYOUT = 217;

  /**
   * (218 - 1) / 50 = 4, so this id goes to internalGetViewDataBinding4, which builds a binding
   * only for the tag layout/product_list_viewholder_layout_0.
   */
  private static final int LAYOUT_PRODUCTLISTVIEWHOLDERLAYOUT = 218;

  /**
   * (219 - 1) / 50 = 4, so this id goes to internalGetViewDataBinding4, which builds a binding
   * only for the tag layout/product_option_checkbox_layout_0.
   */
  private static final int LAYOUT_PRODUCTOPTIONCHECKBOXLAYOUT = 219;

  /**
   * (220 - 1) / 50 = 4, so this id goes to internalGetViewDataBinding4, which builds a binding
   * only for the tag layout/product_option_radio_layout_0.
   */
  private static final int LAYOUT_PRODUCTOPTIONRADIOLAYOUT = 220;

  /**
   * (221 - 1) / 50 = 4, so getDataBinder sends this id to internalGetViewDataBinding4, which
   * accepts only the tag layout/product_option_select_item_0.
   */
  private static final int LAYOUT_PRODUCTOPTIONSELECTITEM = 221;

  /**
   * (222 - 1) / 50 = 4, so getDataBinder sends this id to internalGetViewDataBinding4, which
   * accepts only the tag layout/product_option_view_layout_0.
   */
  private static final int LAYOUT_PRODUCTOPTIONVIEWLAYOUT = 222;

  /**
   * (223 - 1) / 50 = 4, so getDataBinder sends this id to internalGetViewDataBinding4, which
   * accepts only the tag layout/qr_scan_fragment_0.
   */
  private static final int LAYOUT_QRSCANFRAGMENT = 223;

  /**
   * (224 - 1) / 50 = 4, so getDataBinder sends this id to internalGetViewDataBinding4, which
   * accepts only the tag layout/recommend_products_viewholder_layout_0.
   */
  private static final int LAYOUT_RECOMMENDPRODUCTSVIEWHOLDERLAYOUT = 224;

  /**
   * (225 - 1) / 50 = 4, so getDataBinder sends this id to internalGetViewDataBinding4, which
   * accepts only the tag layout/reorder_viewholder_layout_0.
   */
  private static final int LAYOUT_REORDERVIEWHOLDERLAYOUT = 225;

  /**
   * (226 - 1) / 50 = 4, so this id is handled by internalGetViewDataBinding4, where the only
   * accepted tag is layout/row_item_cart_info_0.
   */
  private static final int LAYOUT_ROWITEMCARTINFO = 226;

  /**
   * (227 - 1) / 50 = 4, so this id is handled by internalGetViewDataBinding4, where the only
   * accepted tag is layout/row_item_cart_info_editable_0.
   */
  private static final int LAYOUT_ROWITEMCARTINFOEDITABLE = 227;

  /**
   * (228 - 1) / 50 = 4, so this id is handled by internalGetViewDataBinding4, where the only
   * accepted tag is layout/row_item_horizontal_collection_0.
   */
  private static final int LAYOUT_ROWITEMHORIZONTALCOLLECTION = 228;

  /**
   * (229 - 1) / 50 = 4, so this id is handled by internalGetViewDataBinding4, where the only
   * accepted tag is layout/row_item_horizontal_product_0.
   */
  private static final int LAYOUT_ROWITEMHORIZONTALPRODUCT = 229;

  /**
   * (230 - 1) / 50 = 4, so this id is handled by internalGetViewDataBinding4, where the only
   * accepted tag is layout/row_item_rating_order_product_0.
   */
  private static final int LAYOUT_ROWITEMRATINGORDERPRODUCT = 230;

  /**
   * (231 - 1) / 50 = 4, so getDataBinder calls internalGetViewDataBinding4 for it; the expected
   * tag is layout/select_location_dialog_v2_0.
   */
  private static final int LAYOUT_SELECTLOCATIONDIALOGV2 = 231;

  /**
   * (232 - 1) / 50 = 4, so getDataBinder calls internalGetViewDataBinding4 for it; the expected
   * tag is layout/select_option_item_0.
   */
  private static final int LAYOUT_SELECTOPTIONITEM = 232;

  /**
   * (233 - 1) / 50 = 4, so getDataBinder calls internalGetViewDataBinding4 for it; the expected
   * tag is layout/select_shipping_method_dialog_0.
   */
  private static final int LAYOUT_SELECTSHIPPINGMETHODDIALOG = 233;

  /**
   * (234 - 1) / 50 = 4, so getDataBinder calls internalGetViewDataBinding4 for it; the expected
   * tag is layout/select_textview_item_layout_0.
   */
  private static final int LAYOUT_SELECTTEXTVIEWITEMLAYOUT = 234;

  /**
   * (235 - 1) / 50 = 4, so getDataBinder calls internalGetViewDataBinding4 for it; the expected
   * tag is layout/selected_topping_banner_item_layout_0.
   */
  private static final int LAYOUT_SELECTEDTOPPINGBANNERITEMLAYOUT = 235;

  /**
   * (236 - 1) / 50 = 4, so this id goes to internalGetViewDataBinding4, which builds a binding
   * only for the tag layout/shortcut_viewholder_item_layout_0.
   */
  private static final int LAYOUT_SHORTCUTVIEWHOLDERITEMLAYOUT = 236;

  /**
   * (237 - 1) / 50 = 4, so this id goes to internalGetViewDataBinding4, which builds a binding
   * only for the tag layout/shortcut_viewholder_layout_0.
   */
  private static final int LAYOUT_SHORTCUTVIEWHOLDERLAYOUT = 237;

  /**
   * (238 - 1) / 50 = 4, so this id goes to internalGetViewDataBinding4, which builds a binding
   * only for the tag layout/skeleton_loading_dummy_layout_0.
   */
  private static final int LAYOUT_SKELETONLOADINGDUMMYLAYOUT = 238;

  /**
   * (239 - 1) / 50 = 4, so this id goes to internalGetViewDataBinding4, which builds a binding
   * only for the tag layout/splash_screen_fragment_0.
   */
  private static final int LAYOUT_SPLASHSCREENFRAGMENT = 239;

  /**
   * (240 - 1) / 50 = 4, so this id goes to internalGetViewDataBinding4, which builds a binding
   * only for the tag layout/store_selection_item_layout_0.
   */
  private static final int LAYOUT_STORESELECTIONITEMLAYOUT = 240;

  /**
   * (241 - 1) / 50 = 4, so getDataBinder sends this id to internalGetViewDataBinding4, which
   * accepts only the tag layout/suggest_reward_viewholder_layout_0.
   */
  private static final int LAYOUT_SUGGESTREWARDVIEWHOLDERLAYOUT = 241;

  /**
   * (242 - 1) / 50 = 4, so getDataBinder sends this id to internalGetViewDataBinding4, which
   * accepts only the tag layout/table_selection_item_layout_0.
   */
  private static final int LAYOUT_TABLESELECTIONITEMLAYOUT = 242;

  /**
   * (243 - 1) / 50 = 4, so getDataBinder sends this id to internalGetViewDataBinding4, which
   * accepts only the tag layout/table_service_tooltip_layout_0.
   */
  private static final int LAYOUT_TABLESERVICETOOLTIPLAYOUT = 243;

  /**
   * (244 - 1) / 50 = 4, so getDataBinder sends this id to internalGetViewDataBinding4, which
   * accepts only the tag layout/title_header_0.
   */
  private static final int LAYOUT_TITLEHEADER = 244;

  /**
   * (245 - 1) / 50 = 4, so this id is handled by internalGetViewDataBinding4, where the only
   * accepted tag is layout/topping_banner_layout_0.
   */
  private static final int LAYOUT_TOPPINGBANNERLAYOUT = 245;

  /**
   * (246 - 1) / 50 = 4, so this id is handled by internalGetViewDataBinding4, where the only
   * accepted tag is layout/topping_select_dialog_fragment_0.
   */
  private static final int LAYOUT_TOPPINGSELECTDIALOGFRAGMENT = 246;

  /**
   * (247 - 1) / 50 = 4, so this id is handled by internalGetViewDataBinding4, where the only
   * accepted tag is layout/update_optional_viewholder_layout_0.
   */
  private static final int LAYOUT_UPDATEOPTIONALVIEWHOLDERLAYOUT = 247;

  /**
   * Highest id: (248 - 1) / 50 = 247 / 50 = 4, so it goes to internalGetViewDataBinding4, which
   * accepts only the tag layout/upload_image_viewholder_item_0. The values run from 1 to 248 with
   * no gaps, so each of the five helpers covers a full contiguous range.
   */
  private static final int LAYOUT_UPLOADIMAGEVIEWHOLDERITEM = 248;

  /**
   * Keyed by R.layout resource id, valued by the dense ids 1 to 248 declared above.
   * SparseIntArray.get returns 0 for a missing key and no stored value is 0, so getDataBinder
   * reads 0 as "not in this table". The constructor argument 248 is the initial capacity and
   * equals the number of put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(248);

  static {
    // Each resource id must map to the constant whose switch case expects that layout's tag;
    // pairing a resource with the wrong constant would reach a case comparing a different tag and
    // end in IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.activity_image_slider, LAYOUT_ACTIVITYIMAGESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.activity_scan_coupon, LAYOUT_ACTIVITYSCANCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.banner_viewholder_item_layout, LAYOUT_BANNERVIEWHOLDERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.banner_viewholder_layout, LAYOUT_BANNERVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.bottom_padding_viewholder_layout, LAYOUT_BOTTOMPADDINGVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.bottom_sheet_category_viewholder_round_item_layout, LAYOUT_BOTTOMSHEETCATEGORYVIEWHOLDERROUNDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.branch_selection_item_layout, LAYOUT_BRANCHSELECTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.branch_selection_viewholder_layout, LAYOUT_BRANCHSELECTIONVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.category_viewholder_item_layout, LAYOUT_CATEGORYVIEWHOLDERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.category_viewholder_layout, LAYOUT_CATEGORYVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.category_viewholder_round_item_layout, LAYOUT_CATEGORYVIEWHOLDERROUNDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.checkout_dialog, LAYOUT_CHECKOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.choose_store_use_at_store_dialog_fragment, LAYOUT_CHOOSESTOREUSEATSTOREDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.collection_viewholder_item_layout, LAYOUT_COLLECTIONVIEWHOLDERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.collection_viewholder_layout, LAYOUT_COLLECTIONVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.customize_snackbar_layout, LAYOUT_CUSTOMIZESNACKBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.debug_panel_layout, LAYOUT_DEBUGPANELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.dev_mode_curl_item_layout, LAYOUT_DEVMODECURLITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.dialog_fragment_empty_layout_match_parent, LAYOUT_DIALOGFRAGMENTEMPTYLAYOUTMATCHPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.dialog_fragment_empty_layout_wrap_content, LAYOUT_DIALOGFRAGMENTEMPTYLAYOUTWRAPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.dialog_lightbox_media_banner_layout, LAYOUT_DIALOGLIGHTBOXMEDIABANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.dialog_verify_phone_number, LAYOUT_DIALOGVERIFYPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.event_banner_viewholder_item_layout, LAYOUT_EVENTBANNERVIEWHOLDERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.event_banner_viewholder_layout, LAYOUT_EVENTBANNERVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.flashsale_single_row_viewholder_layout, LAYOUT_FLASHSALESINGLEROWVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.flashsale_viewholder_layout, LAYOUT_FLASHSALEVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_accumulate_member_card, LAYOUT_FRAGMENTACCUMULATEMEMBERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_accumulate_points2, LAYOUT_FRAGMENTACCUMULATEPOINTS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_application_suggestion, LAYOUT_FRAGMENTAPPLICATIONSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_coupon_detail_v3, LAYOUT_FRAGMENTCOUPONDETAILV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_coupons, LAYOUT_FRAGMENTCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_external_account, LAYOUT_FRAGMENTEXTERNALACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_guide_user_order_at_table, LAYOUT_FRAGMENTGUIDEUSERORDERATTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_home_v2, LAYOUT_FRAGMENTHOMEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_map_pick_location, LAYOUT_FRAGMENTMAPPICKLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_music_playing, LAYOUT_FRAGMENTMUSICPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_order_history_dialog, LAYOUT_FRAGMENTORDERHISTORYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_order_history_subfragment, LAYOUT_FRAGMENTORDERHISTORYSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_product_note_bottom_sheet, LAYOUT_FRAGMENTPRODUCTNOTEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_rank_membership_benefit, LAYOUT_FRAGMENTRANKMEMBERSHIPBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_rank_membership_detail, LAYOUT_FRAGMENTRANKMEMBERSHIPDETAIL);
    // Id 50 is the last entry that getDataBinder routes to internalGetViewDataBinding0; the next
    // put starts the range of internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_rank_membership_name_rank, LAYOUT_FRAGMENTRANKMEMBERSHIPNAMERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_rating_and_feedback, LAYOUT_FRAGMENTRATINGANDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_rating_order_detail, LAYOUT_FRAGMENTRATINGORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_recent_orders, LAYOUT_FRAGMENTRECENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_reward_detail, LAYOUT_FRAGMENTREWARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_rewards, LAYOUT_FRAGMENTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_saved_addresses, LAYOUT_FRAGMENTSAVEDADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_saved_addresses_detail, LAYOUT_FRAGMENTSAVEDADDRESSESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_search_product, LAYOUT_FRAGMENTSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_setting_language, LAYOUT_FRAGMENTSETTINGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_stores, LAYOUT_FRAGMENTSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_talvo_zo_reward, LAYOUT_FRAGMENTTALVOZOREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_tracking_order, LAYOUT_FRAGMENTTRACKINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.giftcard_input_fragment, LAYOUT_GIFTCARDINPUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.group_category_viewholder_layout, LAYOUT_GROUPCATEGORYVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.guide_user_order_at_table_fragment, LAYOUT_GUIDEUSERORDERATTABLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.header_category_product_viewholder_layout, LAYOUT_HEADERCATEGORYPRODUCTVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_menu_selection, LAYOUT_ITEMMENUSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_menu_toggle, LAYOUT_ITEMMENUTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_more_viewholder_layout, LAYOUT_ITEMMOREVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_multiple_choice_dialog_button, LAYOUT_ITEMMULTIPLECHOICEDIALOGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_prepaid_action_layout, LAYOUT_ITEMPREPAIDACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_recommend_product_on_checkout, LAYOUT_ITEMRECOMMENDPRODUCTONCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_reward_prominent_layout, LAYOUT_ITEMREWARDPROMINENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_accounts_more, LAYOUT_ITEMROWACCOUNTSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_bean_history, LAYOUT_ITEMROWBEANHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_big_reward, LAYOUT_ITEMROWBIGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_cart_swipable, LAYOUT_ITEMROWCARTSWIPABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_coupon_code, LAYOUT_ITEMROWCOUPONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_footer_cart_note, LAYOUT_ITEMROWFOOTERCARTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_header_cart_note, LAYOUT_ITEMROWHEADERCARTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_horizontal_recycleview_product, LAYOUT_ITEMROWHORIZONTALRECYCLEVIEWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_image_product_full_width, LAYOUT_ITEMROWIMAGEPRODUCTFULLWIDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_log, LAYOUT_ITEMROWLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_medium_reward, LAYOUT_ITEMROWMEDIUMREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_menu_product, LAYOUT_ITEMROWMENUPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_merge_profile, LAYOUT_ITEMROWMERGEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_music_playing_more, LAYOUT_ITEMROWMUSICPLAYINGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_notification, LAYOUT_ITEMROWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_order_history, LAYOUT_ITEMROWORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_order_processing, LAYOUT_ITEMROWORDERPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_other_rewards, LAYOUT_ITEMROWOTHERREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_product_category, LAYOUT_ITEMROWPRODUCTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_rating_order, LAYOUT_ITEMROWRATINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_reward, LAYOUT_ITEMROWREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_search_address_header, LAYOUT_ITEMROWSEARCHADDRESSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_search_delivery_address, LAYOUT_ITEMROWSEARCHDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_small_reward, LAYOUT_ITEMROWSMALLREWARD);
    // Id 100 closes the range of internalGetViewDataBinding1; the next entry, 101, is the first
    // handled by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_store, LAYOUT_ITEMROWSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_voucher, LAYOUT_ITEMROWVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_row_voucher_header, LAYOUT_ITEMROWVOUCHERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_store_info_window, LAYOUT_ITEMSTOREINFOWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_swipe_action_edit, LAYOUT_ITEMSWIPEACTIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_swipe_action_favourite, LAYOUT_ITEMSWIPEACTIONFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_swipe_action_remove, LAYOUT_ITEMSWIPEACTIONREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.item_tools_more, LAYOUT_ITEMTOOLSMORE);
    // A single resource id covers both the default and the layout-v26 versions of this layout;
    // which binding class is built is decided later from the view's tag, not from this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_add_coupon, LAYOUT_LAYOUTADDCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_address_delivery_checkout, LAYOUT_LAYOUTADDRESSDELIVERYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_at_table_checkout, LAYOUT_LAYOUTATTABLECHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_base_bottom_sheet_dialog, LAYOUT_LAYOUTBASEBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_bottom_sheet_order_tracking_map_view, LAYOUT_LAYOUTBOTTOMSHEETORDERTRACKINGMAPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_bottom_sheet_rating_order, LAYOUT_LAYOUTBOTTOMSHEETRATINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_bottom_sheet_schedule_time, LAYOUT_LAYOUTBOTTOMSHEETSCHEDULETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_bottom_sheet_view_stub_fragment, LAYOUT_LAYOUTBOTTOMSHEETVIEWSTUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_button_select_shipping_method, LAYOUT_LAYOUTBUTTONSELECTSHIPPINGMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_buttons_order_tracking, LAYOUT_LAYOUTBUTTONSORDERTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_calculate_order_item, LAYOUT_LAYOUTCALCULATEORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_cancel_order_bottom_sheet, LAYOUT_LAYOUTCANCELORDERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_category_name, LAYOUT_LAYOUTCATEGORYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_category_product_v3, LAYOUT_LAYOUTCATEGORYPRODUCTV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_category_view, LAYOUT_LAYOUTCATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_checkout_item_list_view, LAYOUT_LAYOUTCHECKOUTITEMLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_choice_dialog, LAYOUT_LAYOUTCHOICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_collection_detail, LAYOUT_LAYOUTCOLLECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_delivery_checkout, LAYOUT_LAYOUTDELIVERYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_edit_receiver_info, LAYOUT_LAYOUTEDITRECEIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_empty_dialog, LAYOUT_LAYOUTEMPTYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_flashsale_category_name, LAYOUT_LAYOUTFLASHSALECATEGORYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_flashsale_product_detail, LAYOUT_LAYOUTFLASHSALEPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_floating_cart, LAYOUT_LAYOUTFLOATINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_footer_checkout, LAYOUT_LAYOUTFOOTERCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_footer_product_detail, LAYOUT_LAYOUTFOOTERPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_guest_home_reward, LAYOUT_LAYOUTGUESTHOMEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_input_text_char_count_view, LAYOUT_LAYOUTINPUTTEXTCHARCOUNTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_like_dislike_view, LAYOUT_LAYOUTLIKEDISLIKEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_main_header, LAYOUT_LAYOUTMAINHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_map, LAYOUT_LAYOUTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_map_pick_location, LAYOUT_LAYOUTMAPPICKLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_menu_group_v2, LAYOUT_LAYOUTMENUGROUPV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_merge_profiles, LAYOUT_LAYOUTMERGEPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_multiple_choice_dialog, LAYOUT_LAYOUTMULTIPLECHOICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_music_playing, LAYOUT_LAYOUTMUSICPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_note_product, LAYOUT_LAYOUTNOTEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_noti_bottom_sheet, LAYOUT_LAYOUTNOTIBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_option_product_header, LAYOUT_LAYOUTOPTIONPRODUCTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_order_header, LAYOUT_LAYOUTORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_order_processing_item, LAYOUT_LAYOUTORDERPROCESSINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_order_tracking_action_view, LAYOUT_LAYOUTORDERTRACKINGACTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_order_tracking_info_view, LAYOUT_LAYOUTORDERTRACKINGINFOVIEW);
    // Id 150 closes the range of internalGetViewDataBinding2; id 151 below starts
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_order_tracking_status_view, LAYOUT_LAYOUTORDERTRACKINGSTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_pickup_bottom_sheet, LAYOUT_LAYOUTPICKUPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_pickup_checkout, LAYOUT_LAYOUTPICKUPCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_popup_noti, LAYOUT_LAYOUTPOPUPNOTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_popup_warning, LAYOUT_LAYOUTPOPUPWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_price_product, LAYOUT_LAYOUTPRICEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_product_detail, LAYOUT_LAYOUTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_rating_order_categories_view, LAYOUT_LAYOUTRATINGORDERCATEGORIESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_rating_order_category_view, LAYOUT_LAYOUTRATINGORDERCATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_rating_order_detail_view, LAYOUT_LAYOUTRATINGORDERDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_rating_order_header_view, LAYOUT_LAYOUTRATINGORDERHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_rating_order_products_view, LAYOUT_LAYOUTRATINGORDERPRODUCTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_receiver_info, LAYOUT_LAYOUTRECEIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_reorder_item, LAYOUT_LAYOUTREORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_reward_group, LAYOUT_LAYOUTREWARDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_reward_voucher_shadow, LAYOUT_LAYOUTREWARDVOUCHERSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_root_product, LAYOUT_LAYOUTROOTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_row_bottom_sheet_action, LAYOUT_LAYOUTROWBOTTOMSHEETACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_row_saved_address, LAYOUT_LAYOUTROWSAVEDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_search_product, LAYOUT_LAYOUTSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_share_report_bottom_sheet, LAYOUT_LAYOUTSHAREREPORTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_stars_rating, LAYOUT_LAYOUTSTARSRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_store_selection, LAYOUT_LAYOUTSTORESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_sub_header, LAYOUT_LAYOUTSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_sub_header_view_stub_fragment, LAYOUT_LAYOUTSUBHEADERVIEWSTUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_suggest_product_home, LAYOUT_LAYOUTSUGGESTPRODUCTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_suggest_rating, LAYOUT_LAYOUTSUGGESTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_swipe_action_order, LAYOUT_LAYOUTSWIPEACTIONORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_swipe_action_product, LAYOUT_LAYOUTSWIPEACTIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_swipe_product, LAYOUT_LAYOUTSWIPEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_table_selection, LAYOUT_LAYOUTTABLESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_text_search, LAYOUT_LAYOUTTEXTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_toast, LAYOUT_LAYOUTTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_use_at_store_checkout, LAYOUT_LAYOUTUSEATSTORECHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_verify_phone_dialog, LAYOUT_LAYOUTVERIFYPHONEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_view_stub_fragment, LAYOUT_LAYOUTVIEWSTUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_view_stub_guest_coupons, LAYOUT_LAYOUTVIEWSTUBGUESTCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.layout_view_stub_login_bot, LAYOUT_LAYOUTVIEWSTUBLOGINBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.line_indicator_decoration_item_layout, LAYOUT_LINEINDICATORDECORATIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.loading_overlay_layout, LAYOUT_LOADINGOVERLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.login_viewholder_layout, LAYOUT_LOGINVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.manual_table_selection_fragment, LAYOUT_MANUALTABLESELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.membershipcard_viewholder_layout, LAYOUT_MEMBERSHIPCARDVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.message_dialog_layout, LAYOUT_MESSAGEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.multi_select_option_view, LAYOUT_MULTISELECTOPTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.news_item_collapse_layout, LAYOUT_NEWSITEMCOLLAPSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.news_item_fixsize_layout, LAYOUT_NEWSITEMFIXSIZELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.news_promotion_fragment, LAYOUT_NEWSPROMOTIONFRAGMENT);
    // Id 200 closes the range of internalGetViewDataBinding3; everything from 201 onward goes to
    // internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.news_viewholder_layout, LAYOUT_NEWSVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.no_data_layout, LAYOUT_NODATALAYOUT);
    // As with layout_add_coupon, one resource id stands for both the default and layout-night
    // versions; the tag check in internalGetViewDataBinding4 picks
    // NotificationLiveSectionLayoutBindingImpl or NotificationLiveSectionLayoutBindingNightImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.notification_live_section_layout, LAYOUT_NOTIFICATIONLIVESECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.option_table_order_layout, LAYOUT_OPTIONTABLEORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.order_menu_dummy_layout, LAYOUT_ORDERMENUDUMMYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.otp_input_layout, LAYOUT_OTPINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.payment_method_selection_item_layout, LAYOUT_PAYMENTMETHODSELECTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.payment_selection_dialog, LAYOUT_PAYMENTSELECTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.pin_verify_fragment, LAYOUT_PINVERIFYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.pin_view_item_layout, LAYOUT_PINVIEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.prepaid_item_viewholder, LAYOUT_PREPAIDITEMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.prepaid_pin_setup_fragment, LAYOUT_PREPAIDPINSETUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.prepaid_qr_scan_fragment, LAYOUT_PREPAIDQRSCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.prepaid_setting_fragment, LAYOUT_PREPAIDSETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.prepaid_term_condition_register, LAYOUT_PREPAIDTERMCONDITIONREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.processing_order_viewholder_layout, LAYOUT_PROCESSINGORDERVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.product_item_collapse_layout, LAYOUT_PRODUCTITEMCOLLAPSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.product_item_fixsize_layout, LAYOUT_PRODUCTITEMFIXSIZELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.product_list_viewholder_layout, LAYOUT_PRODUCTLISTVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.product_option_checkbox_layout, LAYOUT_PRODUCTOPTIONCHECKBOXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.product_option_radio_layout, LAYOUT_PRODUCTOPTIONRADIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.product_option_select_item, LAYOUT_PRODUCTOPTIONSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.product_option_view_layout, LAYOUT_PRODUCTOPTIONVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.qr_scan_fragment, LAYOUT_QRSCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.recommend_products_viewholder_layout, LAYOUT_RECOMMENDPRODUCTSVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.reorder_viewholder_layout, LAYOUT_REORDERVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.row_item_cart_info, LAYOUT_ROWITEMCARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.row_item_cart_info_editable, LAYOUT_ROWITEMCARTINFOEDITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.row_item_horizontal_collection, LAYOUT_ROWITEMHORIZONTALCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.row_item_horizontal_product, LAYOUT_ROWITEMHORIZONTALPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.row_item_rating_order_product, LAYOUT_ROWITEMRATINGORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.select_location_dialog_v2, LAYOUT_SELECTLOCATIONDIALOGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.select_option_item, LAYOUT_SELECTOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.select_shipping_method_dialog, LAYOUT_SELECTSHIPPINGMETHODDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.select_textview_item_layout, LAYOUT_SELECTTEXTVIEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.selected_topping_banner_item_layout, LAYOUT_SELECTEDTOPPINGBANNERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.shortcut_viewholder_item_layout, LAYOUT_SHORTCUTVIEWHOLDERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.shortcut_viewholder_layout, LAYOUT_SHORTCUTVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.skeleton_loading_dummy_layout, LAYOUT_SKELETONLOADINGDUMMYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.splash_screen_fragment, LAYOUT_SPLASHSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.store_selection_item_layout, LAYOUT_STORESELECTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.suggest_reward_viewholder_layout, LAYOUT_SUGGESTREWARDVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.table_selection_item_layout, LAYOUT_TABLESELECTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.table_service_tooltip_layout, LAYOUT_TABLESERVICETOOLTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.title_header, LAYOUT_TITLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.topping_banner_layout, LAYOUT_TOPPINGBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.topping_select_dialog_fragment, LAYOUT_TOPPINGSELECTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.update_optional_viewholder_layout, LAYOUT_UPDATEOPTIONALVIEWHOLDERLAYOUT);
    // Final entry, 248 in all. A layout added later needs a constant, a put here, a case in the
    // helper its value falls into and a tag in InnerLayoutIdLookup; with no put here,
    // getDataBinder reads 0 and returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvozo.guestapp.R.layout.upload_image_viewholder_item, LAYOUT_UPLOADIMAGEVIEWHOLDERITEM);
  }

  // Builds the binding for internal layout ids 1..50 after checking the view's tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the dense value read from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id; the
    // literals 1 to 50 in these cases equal the LAYOUT_ constants of the same values.
    switch(internalId) {
      // Reached when getDataBinder was given R.layout.activity_image_slider, which the lookup maps
      // to 1 (LAYOUT_ACTIVITYIMAGESLIDER).
      case  1: {
        // The string literal is the receiver of equals, so a tag of another type simply compares
        // unequal and falls through to the exception; a null tag never arrives here because
        // getDataBinder throws first.
        if ("layout/activity_image_slider_0".equals(tag)) {
          // A new binding object is built on each call around the given root view; this method
          // keeps no cache, so two calls with the same view yield two separate bindings.
          return new ActivityImageSliderBindingImpl(component, view);
        }
        // Reached when the root view carries a tag for another layout or folder, for example a
        // view inflated from a different file passed with this layout's id; the received tag is
        // appended to the message so the mismatch is visible.
        throw new IllegalArgumentException("The tag for activity_image_slider is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_scan_coupon_0".equals(tag)) {
          return new ActivityScanCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_coupon is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/banner_viewholder_item_layout_0".equals(tag)) {
          return new BannerViewholderItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_viewholder_item_layout is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/banner_viewholder_layout_0".equals(tag)) {
          return new BannerViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_viewholder_layout is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/bottom_padding_viewholder_layout_0".equals(tag)) {
          return new BottomPaddingViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_padding_viewholder_layout is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/bottom_sheet_category_viewholder_round_item_layout_0".equals(tag)) {
          return new BottomSheetCategoryViewholderRoundItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_category_viewholder_round_item_layout is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/branch_selection_item_layout_0".equals(tag)) {
          return new BranchSelectionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for branch_selection_item_layout is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/branch_selection_viewholder_layout_0".equals(tag)) {
          return new BranchSelectionViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for branch_selection_viewholder_layout is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/category_viewholder_item_layout_0".equals(tag)) {
          return new CategoryViewholderItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_viewholder_item_layout is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/category_viewholder_layout_0".equals(tag)) {
          return new CategoryViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_viewholder_layout is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/category_viewholder_round_item_layout_0".equals(tag)) {
          return new CategoryViewholderRoundItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_viewholder_round_item_layout is invalid. Received: " + tag);
      }
      // For id 15 the tag must be exactly layout/checkout_dialog_0; the prefix names the resource
      // folder and the _0 suffix is part of the string compared, so any other spelling fails.
      case  15: {
        if ("layout/checkout_dialog_0".equals(tag)) {
          return new CheckoutDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_dialog is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/choose_store_use_at_store_dialog_fragment_0".equals(tag)) {
          return new ChooseStoreUseAtStoreDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_store_use_at_store_dialog_fragment is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/collection_viewholder_item_layout_0".equals(tag)) {
          return new CollectionViewholderItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_viewholder_item_layout is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/collection_viewholder_layout_0".equals(tag)) {
          return new CollectionViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_viewholder_layout is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/customize_snackbar_layout_0".equals(tag)) {
          return new CustomizeSnackbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for customize_snackbar_layout is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/debug_panel_layout_0".equals(tag)) {
          return new DebugPanelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for debug_panel_layout is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/dev_mode_curl_item_layout_0".equals(tag)) {
          return new DevModeCurlItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dev_mode_curl_item_layout is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/dialog_fragment_empty_layout_match_parent_0".equals(tag)) {
          return new DialogFragmentEmptyLayoutMatchParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_empty_layout_match_parent is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/dialog_fragment_empty_layout_wrap_content_0".equals(tag)) {
          return new DialogFragmentEmptyLayoutWrapContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_empty_layout_wrap_content is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/dialog_lightbox_media_banner_layout_0".equals(tag)) {
          return new DialogLightboxMediaBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lightbox_media_banner_layout is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/dialog_verify_phone_number_0".equals(tag)) {
          return new DialogVerifyPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_phone_number is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/event_banner_viewholder_item_layout_0".equals(tag)) {
          return new EventBannerViewholderItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_banner_viewholder_item_layout is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/event_banner_viewholder_layout_0".equals(tag)) {
          return new EventBannerViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_banner_viewholder_layout is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/flashsale_single_row_viewholder_layout_0".equals(tag)) {
          return new FlashsaleSingleRowViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashsale_single_row_viewholder_layout is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/flashsale_viewholder_layout_0".equals(tag)) {
          return new FlashsaleViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashsale_viewholder_layout is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_accumulate_member_card_0".equals(tag)) {
          return new FragmentAccumulateMemberCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accumulate_member_card is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_accumulate_points2_0".equals(tag)) {
          return new FragmentAccumulatePoints2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accumulate_points2 is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_application_suggestion_0".equals(tag)) {
          return new FragmentApplicationSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_application_suggestion is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_coupon_detail_v3_0".equals(tag)) {
          return new FragmentCouponDetailV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_detail_v3 is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_coupons_0".equals(tag)) {
          return new FragmentCouponsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupons is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new FragmentDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_external_account_0".equals(tag)) {
          return new FragmentExternalAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_external_account is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_guide_user_order_at_table_0".equals(tag)) {
          return new FragmentGuideUserOrderAtTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide_user_order_at_table is invalid. Received: " + tag);
      }
      // Example path: R.layout.fragment_home_v2 maps to 40, (40 - 1) / 50 = 0 brings it here, and
      // only the tag layout/fragment_home_v2_0 yields FragmentHomeV2BindingImpl.
      case  40: {
        if ("layout/fragment_home_v2_0".equals(tag)) {
          return new FragmentHomeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_v2 is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_map_pick_location_0".equals(tag)) {
          return new FragmentMapPickLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_pick_location is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_music_playing_0".equals(tag)) {
          return new FragmentMusicPlayingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music_playing is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_order_history_dialog_0".equals(tag)) {
          return new FragmentOrderHistoryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history_dialog is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_order_history_subfragment_0".equals(tag)) {
          return new FragmentOrderHistorySubfragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history_subfragment is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_product_note_bottom_sheet_0".equals(tag)) {
          return new FragmentProductNoteBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_note_bottom_sheet is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_rank_membership_benefit_0".equals(tag)) {
          return new FragmentRankMembershipBenefitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_membership_benefit is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_rank_membership_detail_0".equals(tag)) {
          return new FragmentRankMembershipDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_membership_detail is invalid. Received: " + tag);
      }
      // Last case of this helper; with ids 1 to 50 all present, every value getDataBinder routes
      // here returns a binding or throws.
      case  50: {
        if ("layout/fragment_rank_membership_name_rank_0".equals(tag)) {
          return new FragmentRankMembershipNameRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_membership_name_rank is invalid. Received: " + tag);
      }
    }
    // Only reached for an id outside 1 to 50; since getDataBinder calls this helper only when (id
    // - 1) / 50 is 0 and the id is positive, that caller never gets null from here.
    return null;
  }

  /**
   * Picks the generated binding for a layout id, checks the tag it was given,
   * and returns the matching binding, or null when the id is unknown.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Cases 51 to 100 are all present with no gaps, matching the values for which getDataBinder
    // computes a method index of 1; bindingComponent is passed unchanged to each binding
    // constructor.
    switch(internalId) {
      // Example path: R.layout.fragment_rating_and_feedback maps to 51, and (51 - 1) / 50 = 1
      // selects this helper.
      case  51: {
        if ("layout/fragment_rating_and_feedback_0".equals(tag)) {
          return new FragmentRatingAndFeedbackBindingImpl(bindingComponent, view);
        }
        // Same rule as in every case: a tag that does not name this layout throws instead of
        // returning null, so a caller cannot mistake a wrong view for an unknown layout.
        throw new IllegalArgumentException("The tag for fragment_rating_and_feedback is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/fragment_rating_order_detail_0".equals(tag)) {
          return new FragmentRatingOrderDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rating_order_detail is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/fragment_recent_orders_0".equals(tag)) {
          return new FragmentRecentOrdersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_orders is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/fragment_reward_detail_0".equals(tag)) {
          return new FragmentRewardDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_detail is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_rewards_0".equals(tag)) {
          return new FragmentRewardsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/fragment_saved_addresses_0".equals(tag)) {
          return new FragmentSavedAddressesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_addresses is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/fragment_saved_addresses_detail_0".equals(tag)) {
          return new FragmentSavedAddressesDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_addresses_detail is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_search_product_0".equals(tag)) {
          return new FragmentSearchProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_product is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/fragment_setting_language_0".equals(tag)) {
          return new FragmentSettingLanguageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_language is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/fragment_stores_0".equals(tag)) {
          return new FragmentStoresBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stores is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/fragment_talvo_zo_reward_0".equals(tag)) {
          return new FragmentTalvoZoRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talvo_zo_reward is invalid. Received: " + tag);
      }
      // Example: R.layout.fragment_tracking_order maps to 63; (63 - 1) / 50 = 1, so this case
      // builds FragmentTrackingOrderBindingImpl when the tag is layout/fragment_tracking_order_0.
      case  63: {
        if ("layout/fragment_tracking_order_0".equals(tag)) {
          return new FragmentTrackingOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tracking_order is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/giftcard_input_fragment_0".equals(tag)) {
          return new GiftcardInputFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for giftcard_input_fragment is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/group_category_viewholder_layout_0".equals(tag)) {
          return new GroupCategoryViewholderLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_category_viewholder_layout is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/guide_user_order_at_table_fragment_0".equals(tag)) {
          return new GuideUserOrderAtTableFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for guide_user_order_at_table_fragment is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/header_category_product_viewholder_layout_0".equals(tag)) {
          return new HeaderCategoryProductViewholderLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_category_product_viewholder_layout is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/item_menu_selection_0".equals(tag)) {
          return new ItemMenuSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_selection is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/item_menu_toggle_0".equals(tag)) {
          return new ItemMenuToggleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_toggle is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/item_more_viewholder_layout_0".equals(tag)) {
          return new ItemMoreViewholderLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_more_viewholder_layout is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/item_multiple_choice_dialog_button_0".equals(tag)) {
          return new ItemMultipleChoiceDialogButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_multiple_choice_dialog_button is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/item_prepaid_action_layout_0".equals(tag)) {
          return new ItemPrepaidActionLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prepaid_action_layout is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/item_recommend_product_on_checkout_0".equals(tag)) {
          return new ItemRecommendProductOnCheckoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_product_on_checkout is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/item_reward_prominent_layout_0".equals(tag)) {
          return new ItemRewardProminentLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_prominent_layout is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/item_row_accounts_more_0".equals(tag)) {
          return new ItemRowAccountsMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_accounts_more is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/item_row_bean_history_0".equals(tag)) {
          return new ItemRowBeanHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_bean_history is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/item_row_big_reward_0".equals(tag)) {
          return new ItemRowBigRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_big_reward is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/item_row_cart_swipable_0".equals(tag)) {
          return new ItemRowCartSwipableBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_cart_swipable is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/item_row_coupon_code_0".equals(tag)) {
          return new ItemRowCouponCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_coupon_code is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/item_row_footer_cart_note_0".equals(tag)) {
          return new ItemRowFooterCartNoteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_footer_cart_note is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/item_row_header_cart_note_0".equals(tag)) {
          return new ItemRowHeaderCartNoteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_header_cart_note is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/item_row_horizontal_recycleview_product_0".equals(tag)) {
          return new ItemRowHorizontalRecycleviewProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_horizontal_recycleview_product is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/item_row_image_product_full_width_0".equals(tag)) {
          return new ItemRowImageProductFullWidthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_image_product_full_width is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/item_row_log_0".equals(tag)) {
          return new ItemRowLogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_log is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/item_row_medium_reward_0".equals(tag)) {
          return new ItemRowMediumRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_medium_reward is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/item_row_menu_product_0".equals(tag)) {
          return new ItemRowMenuProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_menu_product is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/item_row_merge_profile_0".equals(tag)) {
          return new ItemRowMergeProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_merge_profile is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/item_row_music_playing_more_0".equals(tag)) {
          return new ItemRowMusicPlayingMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_music_playing_more is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/item_row_notification_0".equals(tag)) {
          return new ItemRowNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_notification is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/item_row_order_history_0".equals(tag)) {
          return new ItemRowOrderHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_order_history is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/item_row_order_processing_0".equals(tag)) {
          return new ItemRowOrderProcessingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_order_processing is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/item_row_other_rewards_0".equals(tag)) {
          return new ItemRowOtherRewardsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_other_rewards is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/item_row_product_category_0".equals(tag)) {
          return new ItemRowProductCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_product_category is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/item_row_rating_order_0".equals(tag)) {
          return new ItemRowRatingOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_rating_order is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/item_row_reward_0".equals(tag)) {
          return new ItemRowRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_reward is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/item_row_search_address_header_0".equals(tag)) {
          return new ItemRowSearchAddressHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_search_address_header is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/item_row_search_delivery_address_0".equals(tag)) {
          return new ItemRowSearchDeliveryAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_search_delivery_address is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/item_row_small_reward_0".equals(tag)) {
          return new ItemRowSmallRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_small_reward is invalid. Received: " + tag);
      }
      // Last case of this helper; id 100 gives (100 - 1) / 50 = 1 in getDataBinder, so it is
      // reached here and not in internalGetViewDataBinding2.
      case  100: {
        if ("layout/item_row_store_0".equals(tag)) {
          return new ItemRowStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_store is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100, which getDataBinder never sends to this helper.
    return null;
  }

  /**
   * Maps a localized layout id in the range 101..150 to its generated binding class,
   * validating the view tag; returns null for ids outside this range.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch value is the dense id from INTERNAL_LAYOUT_ID_LOOKUP; cases 101 to 150 are all
    // present, matching method index 2 in getDataBinder.
    switch(localizedLayoutId) {
      // First case of this helper: (101 - 1) / 50 = 2.
      case 101: {
        if ("layout/item_row_voucher_0".equals(tag)) {
          return new ItemRowVoucherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_voucher is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/item_row_voucher_header_0".equals(tag)) {
          return new ItemRowVoucherHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_voucher_header is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/item_store_info_window_0".equals(tag)) {
          return new ItemStoreInfoWindowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_info_window is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/item_swipe_action_edit_0".equals(tag)) {
          return new ItemSwipeActionEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_swipe_action_edit is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/item_swipe_action_favourite_0".equals(tag)) {
          return new ItemSwipeActionFavouriteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_swipe_action_favourite is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/item_swipe_action_remove_0".equals(tag)) {
          return new ItemSwipeActionRemoveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_swipe_action_remove is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/item_tools_more_0".equals(tag)) {
          return new ItemToolsMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_more is invalid. Received: " + tag);
      }
      // Id 108 is one of only two cases in this mapper that accept more than one tag; the tag's
      // folder prefix decides which binding class is built.
      case 108: {
        // The default-folder tag is tried first; a view inflated from layout-v26 carries a
        // different prefix, fails this test and is checked below.
        if ("layout/layout_add_coupon_0".equals(tag)) {
          return new LayoutAddCouponBindingImpl(bindingComponent, view);
        }
        // Second accepted tag for the same id: a view from the layout-v26 folder gets
        // LayoutAddCouponBindingV26Impl, so both versions reach a binding while any other tag
        // still throws.
        if ("layout-v26/layout_add_coupon_0".equals(tag)) {
          return new LayoutAddCouponBindingV26Impl(bindingComponent, view);
        }
        // Thrown only after both the layout and layout-v26 tags have failed to match.
        throw new IllegalArgumentException("The tag for layout_add_coupon is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/layout_address_delivery_checkout_0".equals(tag)) {
          return new LayoutAddressDeliveryCheckoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_address_delivery_checkout is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/layout_at_table_checkout_0".equals(tag)) {
          return new LayoutAtTableCheckoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_at_table_checkout is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/layout_base_bottom_sheet_dialog_0".equals(tag)) {
          return new LayoutBaseBottomSheetDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/layout_bottom_sheet_order_tracking_map_view_0".equals(tag)) {
          return new LayoutBottomSheetOrderTrackingMapViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_order_tracking_map_view is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/layout_bottom_sheet_rating_order_0".equals(tag)) {
          return new LayoutBottomSheetRatingOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_rating_order is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/layout_bottom_sheet_schedule_time_0".equals(tag)) {
          return new LayoutBottomSheetScheduleTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_schedule_time is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/layout_bottom_sheet_view_stub_fragment_0".equals(tag)) {
          return new LayoutBottomSheetViewStubFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_view_stub_fragment is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/layout_button_select_shipping_method_0".equals(tag)) {
          return new LayoutButtonSelectShippingMethodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_button_select_shipping_method is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/layout_buttons_order_tracking_0".equals(tag)) {
          return new LayoutButtonsOrderTrackingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_buttons_order_tracking is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/layout_calculate_order_item_0".equals(tag)) {
          return new LayoutCalculateOrderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_calculate_order_item is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/layout_cancel_order_bottom_sheet_0".equals(tag)) {
          return new LayoutCancelOrderBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cancel_order_bottom_sheet is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/layout_category_name_0".equals(tag)) {
          return new LayoutCategoryNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_category_name is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/layout_category_product_v3_0".equals(tag)) {
          return new LayoutCategoryProductV3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_category_product_v3 is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/layout_category_view_0".equals(tag)) {
          return new LayoutCategoryViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_category_view is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/layout_checkout_item_list_view_0".equals(tag)) {
          return new LayoutCheckoutItemListViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_item_list_view is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/layout_choice_dialog_0".equals(tag)) {
          return new LayoutChoiceDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_choice_dialog is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/layout_collection_detail_0".equals(tag)) {
          return new LayoutCollectionDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_collection_detail is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/layout_delivery_checkout_0".equals(tag)) {
          return new LayoutDeliveryCheckoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_checkout is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/layout_edit_receiver_info_0".equals(tag)) {
          return new LayoutEditReceiverInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_receiver_info is invalid. Received: " + tag);
      }
      // Example path: R.layout.layout_empty maps to 128, (128 - 1) / 50 = 2, so this case builds
      // LayoutEmptyBindingImpl for the tag layout/layout_empty_0.
      case 128: {
        if ("layout/layout_empty_0".equals(tag)) {
          return new LayoutEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/layout_empty_dialog_0".equals(tag)) {
          return new LayoutEmptyDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_dialog is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/layout_flashsale_category_name_0".equals(tag)) {
          return new LayoutFlashsaleCategoryNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_flashsale_category_name is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/layout_flashsale_product_detail_0".equals(tag)) {
          return new LayoutFlashsaleProductDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_flashsale_product_detail is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/layout_floating_cart_0".equals(tag)) {
          return new LayoutFloatingCartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_floating_cart is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/layout_footer_checkout_0".equals(tag)) {
          return new LayoutFooterCheckoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_footer_checkout is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/layout_footer_product_detail_0".equals(tag)) {
          return new LayoutFooterProductDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_footer_product_detail is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/layout_guest_home_reward_0".equals(tag)) {
          return new LayoutGuestHomeRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_guest_home_reward is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/layout_input_text_char_count_view_0".equals(tag)) {
          return new LayoutInputTextCharCountViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_input_text_char_count_view is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/layout_like_dislike_view_0".equals(tag)) {
          return new LayoutLikeDislikeViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_like_dislike_view is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/layout_main_header_0".equals(tag)) {
          return new LayoutMainHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_header is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/layout_map_0".equals(tag)) {
          return new LayoutMapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_map is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/layout_map_pick_location_0".equals(tag)) {
          return new LayoutMapPickLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_map_pick_location is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/layout_menu_group_v2_0".equals(tag)) {
          return new LayoutMenuGroupV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_group_v2 is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/layout_merge_profiles_0".equals(tag)) {
          return new LayoutMergeProfilesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_merge_profiles is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/layout_multiple_choice_dialog_0".equals(tag)) {
          return new LayoutMultipleChoiceDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_multiple_choice_dialog is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/layout_music_playing_0".equals(tag)) {
          return new LayoutMusicPlayingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_music_playing is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/layout_note_product_0".equals(tag)) {
          return new LayoutNoteProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_note_product is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/layout_noti_bottom_sheet_0".equals(tag)) {
          return new LayoutNotiBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_noti_bottom_sheet is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/layout_option_product_header_0".equals(tag)) {
          return new LayoutOptionProductHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_option_product_header is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/layout_order_header_0".equals(tag)) {
          return new LayoutOrderHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_header is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/layout_order_processing_item_0".equals(tag)) {
          return new LayoutOrderProcessingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_processing_item is invalid. Received: " + tag);
      }
      // Last case of this helper; id 150 gives (150 - 1) / 50 = 2.
      case 150: {
        if ("layout/layout_order_tracking_action_view_0".equals(tag)) {
          return new LayoutOrderTrackingActionViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_tracking_action_view is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150, which getDataBinder never routes here.
    return null;
  }

  /**
   * Maps localized layout ids 151 to 200 to their generated binding classes,
   * checking the layout tag for each one.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
      // Cases 151 to 200 are all present, matching method index 3 in getDataBinder; component is
      // handed unchanged to each binding constructor.
      switch(localizedLayoutId) {
        // First case of this helper: (151 - 1) / 50 = 3.
        case  151: {
          if ("layout/layout_order_tracking_info_view_0".equals(tag)) {
            return new LayoutOrderTrackingInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_tracking_info_view is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/layout_order_tracking_status_view_0".equals(tag)) {
            return new LayoutOrderTrackingStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_tracking_status_view is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/layout_pickup_bottom_sheet_0".equals(tag)) {
            return new LayoutPickupBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pickup_bottom_sheet is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/layout_pickup_checkout_0".equals(tag)) {
            return new LayoutPickupCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pickup_checkout is invalid. Received: " + tag);
        }
        case  155: {
          if ("layout/layout_popup_noti_0".equals(tag)) {
            return new LayoutPopupNotiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_popup_noti is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/layout_popup_warning_0".equals(tag)) {
            return new LayoutPopupWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_popup_warning is invalid. Received: " + tag);
        }
        case  157: {
          if ("layout/layout_price_product_0".equals(tag)) {
            return new LayoutPriceProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_price_product is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/layout_product_detail_0".equals(tag)) {
            return new LayoutProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_detail is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/layout_rating_order_categories_view_0".equals(tag)) {
            return new LayoutRatingOrderCategoriesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rating_order_categories_view is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/layout_rating_order_category_view_0".equals(tag)) {
            return new LayoutRatingOrderCategoryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rating_order_category_view is invalid. Received: " + tag);
        }
        case  161: {
          if ("layout/layout_rating_order_detail_view_0".equals(tag)) {
            return new LayoutRatingOrderDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rating_order_detail_view is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/layout_rating_order_header_view_0".equals(tag)) {
            return new LayoutRatingOrderHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rating_order_header_view is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/layout_rating_order_products_view_0".equals(tag)) {
            return new LayoutRatingOrderProductsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rating_order_products_view is invalid. Received: " + tag);
        }
        case  164: {
          if ("layout/layout_receiver_info_0".equals(tag)) {
            return new LayoutReceiverInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_receiver_info is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/layout_reorder_item_0".equals(tag)) {
            return new LayoutReorderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reorder_item is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/layout_reward_group_0".equals(tag)) {
            return new LayoutRewardGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reward_group is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/layout_reward_voucher_shadow_0".equals(tag)) {
            return new LayoutRewardVoucherShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reward_voucher_shadow is invalid. Received: " + tag);
        }
        case  168: {
          if ("layout/layout_root_product_0".equals(tag)) {
            return new LayoutRootProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_root_product is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/layout_row_bottom_sheet_action_0".equals(tag)) {
            return new LayoutRowBottomSheetActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_bottom_sheet_action is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/layout_row_saved_address_0".equals(tag)) {
            return new LayoutRowSavedAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_saved_address is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/layout_search_product_0".equals(tag)) {
            return new LayoutSearchProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_product is invalid. Received: " + tag);
        }
        case  172: {
          if ("layout/layout_share_report_bottom_sheet_0".equals(tag)) {
            return new LayoutShareReportBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_report_bottom_sheet is invalid. Received: " + tag);
        }
        case  173: {
          if ("layout/layout_stars_rating_0".equals(tag)) {
            return new LayoutStarsRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stars_rating is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/layout_store_selection_0".equals(tag)) {
            return new LayoutStoreSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_store_selection is invalid. Received: " + tag);
        }
        case  175: {
          if ("layout/layout_sub_header_0".equals(tag)) {
            return new LayoutSubHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sub_header is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/layout_sub_header_view_stub_fragment_0".equals(tag)) {
            return new LayoutSubHeaderViewStubFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sub_header_view_stub_fragment is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/layout_suggest_product_home_0".equals(tag)) {
            return new LayoutSuggestProductHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_suggest_product_home is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/layout_suggest_rating_0".equals(tag)) {
            return new LayoutSuggestRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_suggest_rating is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/layout_swipe_action_order_0".equals(tag)) {
            return new LayoutSwipeActionOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_swipe_action_order is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/layout_swipe_action_product_0".equals(tag)) {
            return new LayoutSwipeActionProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_swipe_action_product is invalid. Received: " + tag);
        }
        case  181: {
          if ("layout/layout_swipe_product_0".equals(tag)) {
            return new LayoutSwipeProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_swipe_product is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/layout_table_selection_0".equals(tag)) {
            return new LayoutTableSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_table_selection is invalid. Received: " + tag);
        }
        case  183: {
          if ("layout/layout_text_search_0".equals(tag)) {
            return new LayoutTextSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_search is invalid. Received: " + tag);
        }
        // Example path: R.layout.layout_toast maps to 184, (184 - 1) / 50 = 3, and the tag
        // layout/layout_toast_0 yields LayoutToastBindingImpl.
        case  184: {
          if ("layout/layout_toast_0".equals(tag)) {
            return new LayoutToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toast is invalid. Received: " + tag);
        }
        case  185: {
          if ("layout/layout_use_at_store_checkout_0".equals(tag)) {
            return new LayoutUseAtStoreCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_use_at_store_checkout is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/layout_verify_phone_dialog_0".equals(tag)) {
            return new LayoutVerifyPhoneDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_verify_phone_dialog is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/layout_view_stub_fragment_0".equals(tag)) {
            return new LayoutViewStubFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_stub_fragment is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/layout_view_stub_guest_coupons_0".equals(tag)) {
            return new LayoutViewStubGuestCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_stub_guest_coupons is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/layout_view_stub_login_bot_0".equals(tag)) {
            return new LayoutViewStubLoginBotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_stub_login_bot is invalid. Received: " + tag);
        }
        case  190: {
          if ("layout/line_indicator_decoration_item_layout_0".equals(tag)) {
            return new LineIndicatorDecorationItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for line_indicator_decoration_item_layout is invalid. Received: " + tag);
        }
        case  191: {
          if ("layout/loading_overlay_layout_0".equals(tag)) {
            return new LoadingOverlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_overlay_layout is invalid. Received: " + tag);
        }
        case  192: {
          if ("layout/login_viewholder_layout_0".equals(tag)) {
            return new LoginViewholderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_viewholder_layout is invalid. Received: " + tag);
        }
        case  193: {
          if ("layout/manual_table_selection_fragment_0".equals(tag)) {
            return new ManualTableSelectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manual_table_selection_fragment is invalid. Received: " + tag);
        }
        case  194: {
          if ("layout/membershipcard_viewholder_layout_0".equals(tag)) {
            return new MembershipcardViewholderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for membershipcard_viewholder_layout is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/message_dialog_layout_0".equals(tag)) {
            return new MessageDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_dialog_layout is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/multi_select_option_view_0".equals(tag)) {
            return new MultiSelectOptionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_select_option_view is invalid. Received: " + tag);
        }
        case  197: {
          if ("layout/news_item_collapse_layout_0".equals(tag)) {
            return new NewsItemCollapseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_collapse_layout is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/news_item_fixsize_layout_0".equals(tag)) {
            return new NewsItemFixsizeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_fixsize_layout is invalid. Received: " + tag);
        }
        case  199: {
          if ("layout/news_promotion_fragment_0".equals(tag)) {
            return new NewsPromotionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_promotion_fragment is invalid. Received: " + tag);
        }
        // Last case of this helper; id 200 gives (200 - 1) / 50 = 3.
        case  200: {
          if ("layout/news_viewholder_layout_0".equals(tag)) {
            return new NewsViewholderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_viewholder_layout is invalid. Received: " + tag);
        }
      }
    // Reached only for ids outside 151 to 200, which getDataBinder never sends here.
    return null;
  }

  /**
   * Builds the binding for dense ids 201 to 248 after checking the view's tag, throwing
   * IllegalArgumentException on a mismatch and returning null for an id outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases here use the named LAYOUT_ constants rather than literals; they hold the same values
    // 201 to 248, so the dispatch is the same as in the other helpers.
    switch(localizedLayoutId) {
      // First case of this helper: LAYOUT_NODATALAYOUT is 201, and (201 - 1) / 50 = 4.
      case  LAYOUT_NODATALAYOUT: {
        if ("layout/no_data_layout_0".equals(tag)) {
          return new NoDataLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_data_layout is invalid. Received: " + tag);
      }
      // Id 202 accepts two tags, one per resource folder, and builds a different binding class for
      // each.
      case  LAYOUT_NOTIFICATIONLIVESECTIONLAYOUT: {
        if ("layout/notification_live_section_layout_0".equals(tag)) {
          return new NotificationLiveSectionLayoutBindingImpl(component, view);
        }
        // A view inflated from the layout-night folder carries this tag and gets
        // NotificationLiveSectionLayoutBindingNightImpl; the default-folder tag was tried first
        // above.
        if ("layout-night/notification_live_section_layout_0".equals(tag)) {
          return new NotificationLiveSectionLayoutBindingNightImpl(component, view);
        }
        // Thrown only after both the layout and layout-night tags have failed to match.
        throw new IllegalArgumentException("The tag for notification_live_section_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONTABLEORDERLAYOUT: {
        if ("layout/option_table_order_layout_0".equals(tag)) {
          return new OptionTableOrderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for option_table_order_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMENUDUMMYLAYOUT: {
        if ("layout/order_menu_dummy_layout_0".equals(tag)) {
          return new OrderMenuDummyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_menu_dummy_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OTPINPUTLAYOUT: {
        if ("layout/otp_input_layout_0".equals(tag)) {
          return new OtpInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for otp_input_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODSELECTIONITEMLAYOUT: {
        if ("layout/payment_method_selection_item_layout_0".equals(tag)) {
          return new PaymentMethodSelectionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_selection_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTSELECTIONDIALOG: {
        if ("layout/payment_selection_dialog_0".equals(tag)) {
          return new PaymentSelectionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_selection_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PINVERIFYFRAGMENT: {
        if ("layout/pin_verify_fragment_0".equals(tag)) {
          return new PinVerifyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_verify_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PINVIEWITEMLAYOUT: {
        if ("layout/pin_view_item_layout_0".equals(tag)) {
          return new PinViewItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_view_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PREPAIDITEMVIEWHOLDER: {
        if ("layout/prepaid_item_viewholder_0".equals(tag)) {
          return new PrepaidItemViewholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prepaid_item_viewholder is invalid. Received: " + tag);
      }
      case  LAYOUT_PREPAIDPINSETUPFRAGMENT: {
        if ("layout/prepaid_pin_setup_fragment_0".equals(tag)) {
          return new PrepaidPinSetupFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prepaid_pin_setup_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PREPAIDQRSCANFRAGMENT: {
        if ("layout/prepaid_qr_scan_fragment_0".equals(tag)) {
          return new PrepaidQrScanFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prepaid_qr_scan_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PREPAIDSETTINGFRAGMENT: {
        if ("layout/prepaid_setting_fragment_0".equals(tag)) {
          return new PrepaidSettingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prepaid_setting_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PREPAIDTERMCONDITIONREGISTER: {
        if ("layout/prepaid_term_condition_register_0".equals(tag)) {
          return new PrepaidTermConditionRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prepaid_term_condition_register is invalid. Received: " + tag);
      }
      case  LAYOUT_PROCESSINGORDERVIEWHOLDERLAYOUT: {
        if ("layout/processing_order_viewholder_layout_0".equals(tag)) {
          return new ProcessingOrderViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for processing_order_viewholder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTITEMCOLLAPSELAYOUT: {
        if ("layout/product_item_collapse_layout_0".equals(tag)) {
          return new ProductItemCollapseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_collapse_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTITEMFIXSIZELAYOUT: {
        if ("layout/product_item_fixsize_layout_0".equals(tag)) {
          return new ProductItemFixsizeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_fixsize_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTLISTVIEWHOLDERLAYOUT: {
        if ("layout/product_list_viewholder_layout_0".equals(tag)) {
          return new ProductListViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_list_viewholder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTOPTIONCHECKBOXLAYOUT: {
        if ("layout/product_option_checkbox_layout_0".equals(tag)) {
          return new ProductOptionCheckboxLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_option_checkbox_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTOPTIONRADIOLAYOUT: {
        if ("layout/product_option_radio_layout_0".equals(tag)) {
          return new ProductOptionRadioLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_option_radio_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTOPTIONSELECTITEM: {
        if ("layout/product_option_select_item_0".equals(tag)) {
          return new ProductOptionSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_option_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTOPTIONVIEWLAYOUT: {
        if ("layout/product_option_view_layout_0".equals(tag)) {
          return new ProductOptionViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_option_view_layout is invalid. Received: " + tag);
      }
      // Example path: R.layout.qr_scan_fragment maps to 223, (223 - 1) / 50 = 4, and the tag
      // layout/qr_scan_fragment_0 yields QrScanFragmentBindingImpl.
      case  LAYOUT_QRSCANFRAGMENT: {
        if ("layout/qr_scan_fragment_0".equals(tag)) {
          return new QrScanFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_scan_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDPRODUCTSVIEWHOLDERLAYOUT: {
        if ("layout/recommend_products_viewholder_layout_0".equals(tag)) {
          return new RecommendProductsViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_products_viewholder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REORDERVIEWHOLDERLAYOUT: {
        if ("layout/reorder_viewholder_layout_0".equals(tag)) {
          return new ReorderViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reorder_viewholder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMCARTINFO: {
        if ("layout/row_item_cart_info_0".equals(tag)) {
          return new RowItemCartInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_cart_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMCARTINFOEDITABLE: {
        if ("layout/row_item_cart_info_editable_0".equals(tag)) {
          return new RowItemCartInfoEditableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_cart_info_editable is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMHORIZONTALCOLLECTION: {
        if ("layout/row_item_horizontal_collection_0".equals(tag)) {
          return new RowItemHorizontalCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_horizontal_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMHORIZONTALPRODUCT: {
        if ("layout/row_item_horizontal_product_0".equals(tag)) {
          return new RowItemHorizontalProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_horizontal_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMRATINGORDERPRODUCT: {
        if ("layout/row_item_rating_order_product_0".equals(tag)) {
          return new RowItemRatingOrderProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_rating_order_product is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTLOCATIONDIALOGV2: {
        if ("layout/select_location_dialog_v2_0".equals(tag)) {
          return new SelectLocationDialogV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_location_dialog_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTOPTIONITEM: {
        if ("layout/select_option_item_0".equals(tag)) {
          return new SelectOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTSHIPPINGMETHODDIALOG: {
        if ("layout/select_shipping_method_dialog_0".equals(tag)) {
          return new SelectShippingMethodDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_shipping_method_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTTEXTVIEWITEMLAYOUT: {
        if ("layout/select_textview_item_layout_0".equals(tag)) {
          return new SelectTextviewItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_textview_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTEDTOPPINGBANNERITEMLAYOUT: {
        if ("layout/selected_topping_banner_item_layout_0".equals(tag)) {
          return new SelectedToppingBannerItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_topping_banner_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHORTCUTVIEWHOLDERITEMLAYOUT: {
        if ("layout/shortcut_viewholder_item_layout_0".equals(tag)) {
          return new ShortcutViewholderItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shortcut_viewholder_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHORTCUTVIEWHOLDERLAYOUT: {
        if ("layout/shortcut_viewholder_layout_0".equals(tag)) {
          return new ShortcutViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shortcut_viewholder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONLOADINGDUMMYLAYOUT: {
        if ("layout/skeleton_loading_dummy_layout_0".equals(tag)) {
          return new SkeletonLoadingDummyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_loading_dummy_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHSCREENFRAGMENT: {
        if ("layout/splash_screen_fragment_0".equals(tag)) {
          return new SplashScreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_screen_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STORESELECTIONITEMLAYOUT: {
        if ("layout/store_selection_item_layout_0".equals(tag)) {
          return new StoreSelectionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_selection_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SUGGESTREWARDVIEWHOLDERLAYOUT: {
        if ("layout/suggest_reward_viewholder_layout_0".equals(tag)) {
          return new SuggestRewardViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for suggest_reward_viewholder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLESELECTIONITEMLAYOUT: {
        if ("layout/table_selection_item_layout_0".equals(tag)) {
          return new TableSelectionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_selection_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLESERVICETOOLTIPLAYOUT: {
        if ("layout/table_service_tooltip_layout_0".equals(tag)) {
          return new TableServiceTooltipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_service_tooltip_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEHEADER: {
        if ("layout/title_header_0".equals(tag)) {
          return new TitleHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPPINGBANNERLAYOUT: {
        if ("layout/topping_banner_layout_0".equals(tag)) {
          return new ToppingBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topping_banner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPPINGSELECTDIALOGFRAGMENT: {
        if ("layout/topping_select_dialog_fragment_0".equals(tag)) {
          return new ToppingSelectDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topping_select_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATEOPTIONALVIEWHOLDERLAYOUT: {
        if ("layout/update_optional_viewholder_layout_0".equals(tag)) {
          return new UpdateOptionalViewholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_optional_viewholder_layout is invalid. Received: " + tag);
      }
      // Last case in the mapper; LAYOUT_UPLOADIMAGEVIEWHOLDERITEM is 248, the highest value stored
      // in INTERNAL_LAYOUT_ID_LOOKUP.
      case  LAYOUT_UPLOADIMAGEVIEWHOLDERITEM: {
        if ("layout/upload_image_viewholder_item_0".equals(tag)) {
          return new UploadImageViewholderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_image_viewholder_item is invalid. Received: " + tag);
      }
    }
    // Method index 4 covers dense ids 201 to 250, but 249 and 250 never occur in the lookup, so
    // getDataBinder never receives null from this line.
    return null;
  }

  /**
   * Turns an R.layout id plus its inflated root view into a binding. The id is mapped to a dense
   * value through INTERNAL_LAYOUT_ID_LOOKUP, the root view must carry a tag, and (value - 1) / 50
   * picks the helper whose switch builds the binding for that tag. Returns null when the layout id
   * has no entry; throws RuntimeException for a missing tag and IllegalArgumentException, from the
   * helper, for a tag naming another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId has no entry, for example a resource id this
    // table does not list.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is 1 or more, so only a missing entry gives 0 and skips straight to the
    // null return.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; unknown ones return null without touching the
      // view.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before any helper runs, so the helpers' equals checks never see a null tag; the
        // check is here, once, instead of in every case.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 localized layout ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: value 50 gives 49 / 50 = 0 and value 51 gives 50 / 50 = 1, so each block
      // boundary falls between a multiple of 50 and the next id; value 108 gives 107 / 50 = 2.
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Dense ids 51 to 100.
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Dense ids 101 to 150, including the two-tag case 108.
      if(methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // Dense ids 151 to 200.
      if(methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      // Dense ids 201 to 248; the largest stored value, 248, gives 247 / 50 = 4, so no index above
      // 4 can arise from this table.
      if(methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Version of getDataBinder that takes several root views. It returns null for a null or empty
   * array and throws RuntimeException when the layout is known but the first view has no tag;
   * every other path also ends in null, and no helper is called from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null and empty checks come first so that views[0] below cannot fail with
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the layout id has no entry.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message and exception type as the single-view method for a missing tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as layout/activity_main_0, to its R.layout id through
   * InnerLayoutIdLookup; a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returning here keeps a null tag from touching InnerLayoutIdLookup, so its table is not
      // built for this call.
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class, which runs its
    // static block and fills all 250 entries once; later calls reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a tag it does not hold; checking for null before unboxing
    // avoids the NullPointerException that unboxing null would throw, and gives 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Only id 0 is registered, as
   * _all, so every other id returns null, which is the SparseArray default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access here initializes InnerBrLookup and its one entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a list holding one other mapper, a new instance of the androidx.databinding base
   * adapters DataBinderMapperImpl; each call builds a new list and a new instance, so callers
   * should not expect the same object back.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose HashMap is filled by its static block the first time getLayoutId reads
   * sKeys, not when DataBinderMapperImpl itself is loaded. Keys are the exact tag strings the
   * helper switches compare against; values are R.layout ids. Two layouts have two keys each, one
   * per resource folder, both pointing at the same id, which gives 250 entries for 248 layouts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 250 equals the number of put calls in the static block below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(250);

    static {
      // A key must match, character for character, the tag that the corresponding switch case
      // accepts; any other spelling makes getLayoutId return 0 for that tag.
      sKeys.put("layout/activity_image_slider_0", com.talvozo.guestapp.R.layout.activity_image_slider);
      sKeys.put("layout/activity_login_0", com.talvozo.guestapp.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.talvozo.guestapp.R.layout.activity_main);
      sKeys.put("layout/activity_scan_coupon_0", com.talvozo.guestapp.R.layout.activity_scan_coupon);
      sKeys.put("layout/activity_sign_up_0", com.talvozo.guestapp.R.layout.activity_sign_up);
      sKeys.put("layout/banner_viewholder_item_layout_0", com.talvozo.guestapp.R.layout.banner_viewholder_item_layout);
      sKeys.put("layout/banner_viewholder_layout_0", com.talvozo.guestapp.R.layout.banner_viewholder_layout);
      sKeys.put("layout/bottom_padding_viewholder_layout_0", com.talvozo.guestapp.R.layout.bottom_padding_viewholder_layout);
      sKeys.put("layout/bottom_sheet_category_viewholder_round_item_layout_0", com.talvozo.guestapp.R.layout.bottom_sheet_category_viewholder_round_item_layout);
      sKeys.put("layout/branch_selection_item_layout_0", com.talvozo.guestapp.R.layout.branch_selection_item_layout);
      sKeys.put("layout/branch_selection_viewholder_layout_0", com.talvozo.guestapp.R.layout.branch_selection_viewholder_layout);
      sKeys.put("layout/category_viewholder_item_layout_0", com.talvozo.guestapp.R.layout.category_viewholder_item_layout);
      sKeys.put("layout/category_viewholder_layout_0", com.talvozo.guestapp.R.layout.category_viewholder_layout);
      sKeys.put("layout/category_viewholder_round_item_layout_0", com.talvozo.guestapp.R.layout.category_viewholder_round_item_layout);
      sKeys.put("layout/checkout_dialog_0", com.talvozo.guestapp.R.layout.checkout_dialog);
      sKeys.put("layout/choose_store_use_at_store_dialog_fragment_0", com.talvozo.guestapp.R.layout.choose_store_use_at_store_dialog_fragment);
      sKeys.put("layout/collection_viewholder_item_layout_0", com.talvozo.guestapp.R.layout.collection_viewholder_item_layout);
      sKeys.put("layout/collection_viewholder_layout_0", com.talvozo.guestapp.R.layout.collection_viewholder_layout);
      sKeys.put("layout/customize_snackbar_layout_0", com.talvozo.guestapp.R.layout.customize_snackbar_layout);
      sKeys.put("layout/debug_panel_layout_0", com.talvozo.guestapp.R.layout.debug_panel_layout);
      sKeys.put("layout/dev_mode_curl_item_layout_0", com.talvozo.guestapp.R.layout.dev_mode_curl_item_layout);
      sKeys.put("layout/dialog_fragment_empty_layout_match_parent_0", com.talvozo.guestapp.R.layout.dialog_fragment_empty_layout_match_parent);
      sKeys.put("layout/dialog_fragment_empty_layout_wrap_content_0", com.talvozo.guestapp.R.layout.dialog_fragment_empty_layout_wrap_content);
      sKeys.put("layout/dialog_lightbox_media_banner_layout_0", com.talvozo.guestapp.R.layout.dialog_lightbox_media_banner_layout);
      sKeys.put("layout/dialog_verify_phone_number_0", com.talvozo.guestapp.R.layout.dialog_verify_phone_number);
      sKeys.put("layout/event_banner_viewholder_item_layout_0", com.talvozo.guestapp.R.layout.event_banner_viewholder_item_layout);
      sKeys.put("layout/event_banner_viewholder_layout_0", com.talvozo.guestapp.R.layout.event_banner_viewholder_layout);
      sKeys.put("layout/flashsale_single_row_viewholder_layout_0", com.talvozo.guestapp.R.layout.flashsale_single_row_viewholder_layout);
      sKeys.put("layout/flashsale_viewholder_layout_0", com.talvozo.guestapp.R.layout.flashsale_viewholder_layout);
      sKeys.put("layout/fragment_accumulate_member_card_0", com.talvozo.guestapp.R.layout.fragment_accumulate_member_card);
      sKeys.put("layout/fragment_accumulate_points2_0", com.talvozo.guestapp.R.layout.fragment_accumulate_points2);
      sKeys.put("layout/fragment_application_suggestion_0", com.talvozo.guestapp.R.layout.fragment_application_suggestion);
      sKeys.put("layout/fragment_contact_0", com.talvozo.guestapp.R.layout.fragment_contact);
      sKeys.put("layout/fragment_coupon_detail_v3_0", com.talvozo.guestapp.R.layout.fragment_coupon_detail_v3);
      sKeys.put("layout/fragment_coupons_0", com.talvozo.guestapp.R.layout.fragment_coupons);
      sKeys.put("layout/fragment_delete_account_0", com.talvozo.guestapp.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_edit_profile_0", com.talvozo.guestapp.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_external_account_0", com.talvozo.guestapp.R.layout.fragment_external_account);
      sKeys.put("layout/fragment_guide_user_order_at_table_0", com.talvozo.guestapp.R.layout.fragment_guide_user_order_at_table);
      sKeys.put("layout/fragment_home_v2_0", com.talvozo.guestapp.R.layout.fragment_home_v2);
      sKeys.put("layout/fragment_map_pick_location_0", com.talvozo.guestapp.R.layout.fragment_map_pick_location);
      sKeys.put("layout/fragment_more_0", com.talvozo.guestapp.R.layout.fragment_more);
      sKeys.put("layout/fragment_music_playing_0", com.talvozo.guestapp.R.layout.fragment_music_playing);
      sKeys.put("layout/fragment_notification_0", com.talvozo.guestapp.R.layout.fragment_notification);
      sKeys.put("layout/fragment_order_history_dialog_0", com.talvozo.guestapp.R.layout.fragment_order_history_dialog);
      sKeys.put("layout/fragment_order_history_subfragment_0", com.talvozo.guestapp.R.layout.fragment_order_history_subfragment);
      sKeys.put("layout/fragment_product_note_bottom_sheet_0", com.talvozo.guestapp.R.layout.fragment_product_note_bottom_sheet);
      sKeys.put("layout/fragment_rank_membership_benefit_0", com.talvozo.guestapp.R.layout.fragment_rank_membership_benefit);
      sKeys.put("layout/fragment_rank_membership_detail_0", com.talvozo.guestapp.R.layout.fragment_rank_membership_detail);
      // Same layout as dense id 50, the last one handled by internalGetViewDataBinding0.
      sKeys.put("layout/fragment_rank_membership_name_rank_0", com.talvozo.guestapp.R.layout.fragment_rank_membership_name_rank);
      // Same layout as dense id 51, the first one handled by internalGetViewDataBinding1.
      sKeys.put("layout/fragment_rating_and_feedback_0", com.talvozo.guestapp.R.layout.fragment_rating_and_feedback);
      sKeys.put("layout/fragment_rating_order_detail_0", com.talvozo.guestapp.R.layout.fragment_rating_order_detail);
      sKeys.put("layout/fragment_recent_orders_0", com.talvozo.guestapp.R.layout.fragment_recent_orders);
      sKeys.put("layout/fragment_reward_detail_0", com.talvozo.guestapp.R.layout.fragment_reward_detail);
      sKeys.put("layout/fragment_rewards_0", com.talvozo.guestapp.R.layout.fragment_rewards);
      sKeys.put("layout/fragment_saved_addresses_0", com.talvozo.guestapp.R.layout.fragment_saved_addresses);
      sKeys.put("layout/fragment_saved_addresses_detail_0", com.talvozo.guestapp.R.layout.fragment_saved_addresses_detail);
      sKeys.put("layout/fragment_search_product_0", com.talvozo.guestapp.R.layout.fragment_search_product);
      sKeys.put("layout/fragment_setting_language_0", com.talvozo.guestapp.R.layout.fragment_setting_language);
      sKeys.put("layout/fragment_settings_0", com.talvozo.guestapp.R.layout.fragment_settings);
      sKeys.put("layout/fragment_stores_0", com.talvozo.guestapp.R.layout.fragment_stores);
      sKeys.put("layout/fragment_talvo_zo_reward_0", com.talvozo.guestapp.R.layout.fragment_talvo_zo_reward);
      sKeys.put("layout/fragment_tracking_order_0", com.talvozo.guestapp.R.layout.fragment_tracking_order);
      sKeys.put("layout/fragment_web_view_0", com.talvozo.guestapp.R.layout.fragment_web_view);
      sKeys.put("layout/giftcard_input_fragment_0", com.talvozo.guestapp.R.layout.giftcard_input_fragment);
      sKeys.put("layout/group_category_viewholder_layout_0", com.talvozo.guestapp.R.layout.group_category_viewholder_layout);
      sKeys.put("layout/guide_user_order_at_table_fragment_0", com.talvozo.guestapp.R.layout.guide_user_order_at_table_fragment);
      sKeys.put("layout/header_category_product_viewholder_layout_0", com.talvozo.guestapp.R.layout.header_category_product_viewholder_layout);
      sKeys.put("layout/item_menu_selection_0", com.talvozo.guestapp.R.layout.item_menu_selection);
      sKeys.put("layout/item_menu_toggle_0", com.talvozo.guestapp.R.layout.item_menu_toggle);
      sKeys.put("layout/item_more_viewholder_layout_0", com.talvozo.guestapp.R.layout.item_more_viewholder_layout);
      sKeys.put("layout/item_multiple_choice_dialog_button_0", com.talvozo.guestapp.R.layout.item_multiple_choice_dialog_button);
      sKeys.put("layout/item_prepaid_action_layout_0", com.talvozo.guestapp.R.layout.item_prepaid_action_layout);
      sKeys.put("layout/item_recommend_product_on_checkout_0", com.talvozo.guestapp.R.layout.item_recommend_product_on_checkout);
      sKeys.put("layout/item_reward_prominent_layout_0", com.talvozo.guestapp.R.layout.item_reward_prominent_layout);
      sKeys.put("layout/item_row_accounts_more_0", com.talvozo.guestapp.R.layout.item_row_accounts_more);
      sKeys.put("layout/item_row_bean_history_0", com.talvozo.guestapp.R.layout.item_row_bean_history);
      sKeys.put("layout/item_row_big_reward_0", com.talvozo.guestapp.R.layout.item_row_big_reward);
      sKeys.put("layout/item_row_cart_swipable_0", com.talvozo.guestapp.R.layout.item_row_cart_swipable);
      sKeys.put("layout/item_row_coupon_code_0", com.talvozo.guestapp.R.layout.item_row_coupon_code);
      sKeys.put("layout/item_row_footer_cart_note_0", com.talvozo.guestapp.R.layout.item_row_footer_cart_note);
      sKeys.put("layout/item_row_header_cart_note_0", com.talvozo.guestapp.R.layout.item_row_header_cart_note);
      sKeys.put("layout/item_row_horizontal_recycleview_product_0", com.talvozo.guestapp.R.layout.item_row_horizontal_recycleview_product);
      sKeys.put("layout/item_row_image_product_full_width_0", com.talvozo.guestapp.R.layout.item_row_image_product_full_width);
      sKeys.put("layout/item_row_log_0", com.talvozo.guestapp.R.layout.item_row_log);
      sKeys.put("layout/item_row_medium_reward_0", com.talvozo.guestapp.R.layout.item_row_medium_reward);
      sKeys.put("layout/item_row_menu_product_0", com.talvozo.guestapp.R.layout.item_row_menu_product);
      sKeys.put("layout/item_row_merge_profile_0", com.talvozo.guestapp.R.layout.item_row_merge_profile);
      sKeys.put("layout/item_row_music_playing_more_0", com.talvozo.guestapp.R.layout.item_row_music_playing_more);
      sKeys.put("layout/item_row_notification_0", com.talvozo.guestapp.R.layout.item_row_notification);
      sKeys.put("layout/item_row_order_history_0", com.talvozo.guestapp.R.layout.item_row_order_history);
      sKeys.put("layout/item_row_order_processing_0", com.talvozo.guestapp.R.layout.item_row_order_processing);
      sKeys.put("layout/item_row_other_rewards_0", com.talvozo.guestapp.R.layout.item_row_other_rewards);
      sKeys.put("layout/item_row_product_category_0", com.talvozo.guestapp.R.layout.item_row_product_category);
      sKeys.put("layout/item_row_rating_order_0", com.talvozo.guestapp.R.layout.item_row_rating_order);
      sKeys.put("layout/item_row_reward_0", com.talvozo.guestapp.R.layout.item_row_reward);
      sKeys.put("layout/item_row_search_address_header_0", com.talvozo.guestapp.R.layout.item_row_search_address_header);
      sKeys.put("layout/item_row_search_delivery_address_0", com.talvozo.guestapp.R.layout.item_row_search_delivery_address);
      sKeys.put("layout/item_row_small_reward_0", com.talvozo.guestapp.R.layout.item_row_small_reward);
      sKeys.put("layout/item_row_store_0", com.talvozo.guestapp.R.layout.item_row_store);
      sKeys.put("layout/item_row_voucher_0", com.talvozo.guestapp.R.layout.item_row_voucher);
      sKeys.put("layout/item_row_voucher_header_0", com.talvozo.guestapp.R.layout.item_row_voucher_header);
      sKeys.put("layout/item_store_info_window_0", com.talvozo.guestapp.R.layout.item_store_info_window);
      sKeys.put("layout/item_swipe_action_edit_0", com.talvozo.guestapp.R.layout.item_swipe_action_edit);
      sKeys.put("layout/item_swipe_action_favourite_0", com.talvozo.guestapp.R.layout.item_swipe_action_favourite);
      sKeys.put("layout/item_swipe_action_remove_0", com.talvozo.guestapp.R.layout.item_swipe_action_remove);
      sKeys.put("layout/item_tools_more_0", com.talvozo.guestapp.R.layout.item_tools_more);
      // Default-folder tag for layout_add_coupon; the layout-v26 tag on the next line maps to the
      // same resource id.
      sKeys.put("layout/layout_add_coupon_0", com.talvozo.guestapp.R.layout.layout_add_coupon);
      // Both tags map to the same resource id, so getLayoutId returns that id for a view from
      // either folder; getDataBinder then tells the folders apart from the tag and builds
      // LayoutAddCouponBindingV26Impl for this one.
      sKeys.put("layout-v26/layout_add_coupon_0", com.talvozo.guestapp.R.layout.layout_add_coupon);
      sKeys.put("layout/layout_address_delivery_checkout_0", com.talvozo.guestapp.R.layout.layout_address_delivery_checkout);
      sKeys.put("layout/layout_at_table_checkout_0", com.talvozo.guestapp.R.layout.layout_at_table_checkout);
      sKeys.put("layout/layout_base_bottom_sheet_dialog_0", com.talvozo.guestapp.R.layout.layout_base_bottom_sheet_dialog);
      sKeys.put("layout/layout_bottom_sheet_order_tracking_map_view_0", com.talvozo.guestapp.R.layout.layout_bottom_sheet_order_tracking_map_view);
      sKeys.put("layout/layout_bottom_sheet_rating_order_0", com.talvozo.guestapp.R.layout.layout_bottom_sheet_rating_order);
      sKeys.put("layout/layout_bottom_sheet_schedule_time_0", com.talvozo.guestapp.R.layout.layout_bottom_sheet_schedule_time);
      sKeys.put("layout/layout_bottom_sheet_view_stub_fragment_0", com.talvozo.guestapp.R.layout.layout_bottom_sheet_view_stub_fragment);
      sKeys.put("layout/layout_button_select_shipping_method_0", com.talvozo.guestapp.R.layout.layout_button_select_shipping_method);
      sKeys.put("layout/layout_buttons_order_tracking_0", com.talvozo.guestapp.R.layout.layout_buttons_order_tracking);
      sKeys.put("layout/layout_calculate_order_item_0", com.talvozo.guestapp.R.layout.layout_calculate_order_item);
      sKeys.put("layout/layout_cancel_order_bottom_sheet_0", com.talvozo.guestapp.R.layout.layout_cancel_order_bottom_sheet);
      sKeys.put("layout/layout_category_name_0", com.talvozo.guestapp.R.layout.layout_category_name);
      sKeys.put("layout/layout_category_product_v3_0", com.talvozo.guestapp.R.layout.layout_category_product_v3);
      sKeys.put("layout/layout_category_view_0", com.talvozo.guestapp.R.layout.layout_category_view);
      sKeys.put("layout/layout_checkout_item_list_view_0", com.talvozo.guestapp.R.layout.layout_checkout_item_list_view);
      sKeys.put("layout/layout_choice_dialog_0", com.talvozo.guestapp.R.layout.layout_choice_dialog);
      sKeys.put("layout/layout_collection_detail_0", com.talvozo.guestapp.R.layout.layout_collection_detail);
      sKeys.put("layout/layout_delivery_checkout_0", com.talvozo.guestapp.R.layout.layout_delivery_checkout);
      sKeys.put("layout/layout_edit_receiver_info_0", com.talvozo.guestapp.R.layout.layout_edit_receiver_info);
      sKeys.put("layout/layout_empty_0", com.talvozo.guestapp.R.layout.layout_empty);
      sKeys.put("layout/layout_empty_dialog_0", com.talvozo.guestapp.R.layout.layout_empty_dialog);
      sKeys.put("layout/layout_flashsale_category_name_0", com.talvozo.guestapp.R.layout.layout_flashsale_category_name);
      sKeys.put("layout/layout_flashsale_product_detail_0", com.talvozo.guestapp.R.layout.layout_flashsale_product_detail);
      sKeys.put("layout/layout_floating_cart_0", com.talvozo.guestapp.R.layout.layout_floating_cart);
      sKeys.put("layout/layout_footer_checkout_0", com.talvozo.guestapp.R.layout.layout_footer_checkout);
      sKeys.put("layout/layout_footer_product_detail_0", com.talvozo.guestapp.R.layout.layout_footer_product_detail);
      sKeys.put("layout/layout_guest_home_reward_0", com.talvozo.guestapp.R.layout.layout_guest_home_reward);
      sKeys.put("layout/layout_input_text_char_count_view_0", com.talvozo.guestapp.R.layout.layout_input_text_char_count_view);
      sKeys.put("layout/layout_like_dislike_view_0", com.talvozo.guestapp.R.layout.layout_like_dislike_view);
      sKeys.put("layout/layout_main_header_0", com.talvozo.guestapp.R.layout.layout_main_header);
      sKeys.put("layout/layout_map_0", com.talvozo.guestapp.R.layout.layout_map);
      sKeys.put("layout/layout_map_pick_location_0", com.talvozo.guestapp.R.layout.layout_map_pick_location);
      sKeys.put("layout/layout_menu_group_v2_0", com.talvozo.guestapp.R.layout.layout_menu_group_v2);
      sKeys.put("layout/layout_merge_profiles_0", com.talvozo.guestapp.R.layout.layout_merge_profiles);
      sKeys.put("layout/layout_multiple_choice_dialog_0", com.talvozo.guestapp.R.layout.layout_multiple_choice_dialog);
      sKeys.put("layout/layout_music_playing_0", com.talvozo.guestapp.R.layout.layout_music_playing);
      sKeys.put("layout/layout_note_product_0", com.talvozo.guestapp.R.layout.layout_note_product);
      sKeys.put("layout/layout_noti_bottom_sheet_0", com.talvozo.guestapp.R.layout.layout_noti_bottom_sheet);
      sKeys.put("layout/layout_option_product_header_0", com.talvozo.guestapp.R.layout.layout_option_product_header);
      sKeys.put("layout/layout_order_header_0", com.talvozo.guestapp.R.layout.layout_order_header);
      sKeys.put("layout/layout_order_processing_item_0", com.talvozo.guestapp.R.layout.layout_order_processing_item);
      sKeys.put("layout/layout_order_tracking_action_view_0", com.talvozo.guestapp.R.layout.layout_order_tracking_action_view);
      sKeys.put("layout/layout_order_tracking_info_view_0", com.talvozo.guestapp.R.layout.layout_order_tracking_info_view);
      sKeys.put("layout/layout_order_tracking_status_view_0", com.talvozo.guestapp.R.layout.layout_order_tracking_status_view);
      sKeys.put("layout/layout_pickup_bottom_sheet_0", com.talvozo.guestapp.R.layout.layout_pickup_bottom_sheet);
      sKeys.put("layout/layout_pickup_checkout_0", com.talvozo.guestapp.R.layout.layout_pickup_checkout);
      sKeys.put("layout/layout_popup_noti_0", com.talvozo.guestapp.R.layout.layout_popup_noti);
      sKeys.put("layout/layout_popup_warning_0", com.talvozo.guestapp.R.layout.layout_popup_warning);
      sKeys.put("layout/layout_price_product_0", com.talvozo.guestapp.R.layout.layout_price_product);
      sKeys.put("layout/layout_product_detail_0", com.talvozo.guestapp.R.layout.layout_product_detail);
      sKeys.put("layout/layout_rating_order_categories_view_0", com.talvozo.guestapp.R.layout.layout_rating_order_categories_view);
      sKeys.put("layout/layout_rating_order_category_view_0", com.talvozo.guestapp.R.layout.layout_rating_order_category_view);
      sKeys.put("layout/layout_rating_order_detail_view_0", com.talvozo.guestapp.R.layout.layout_rating_order_detail_view);
      sKeys.put("layout/layout_rating_order_header_view_0", com.talvozo.guestapp.R.layout.layout_rating_order_header_view);
      sKeys.put("layout/layout_rating_order_products_view_0", com.talvozo.guestapp.R.layout.layout_rating_order_products_view);
      sKeys.put("layout/layout_receiver_info_0", com.talvozo.guestapp.R.layout.layout_receiver_info);
      sKeys.put("layout/layout_reorder_item_0", com.talvozo.guestapp.R.layout.layout_reorder_item);
      sKeys.put("layout/layout_reward_group_0", com.talvozo.guestapp.R.layout.layout_reward_group);
      sKeys.put("layout/layout_reward_voucher_shadow_0", com.talvozo.guestapp.R.layout.layout_reward_voucher_shadow);
      sKeys.put("layout/layout_root_product_0", com.talvozo.guestapp.R.layout.layout_root_product);
      sKeys.put("layout/layout_row_bottom_sheet_action_0", com.talvozo.guestapp.R.layout.layout_row_bottom_sheet_action);
      sKeys.put("layout/layout_row_saved_address_0", com.talvozo.guestapp.R.layout.layout_row_saved_address);
      sKeys.put("layout/layout_search_product_0", com.talvozo.guestapp.R.layout.layout_search_product);
      sKeys.put("layout/layout_share_report_bottom_sheet_0", com.talvozo.guestapp.R.layout.layout_share_report_bottom_sheet);
      sKeys.put("layout/layout_stars_rating_0", com.talvozo.guestapp.R.layout.layout_stars_rating);
      sKeys.put("layout/layout_store_selection_0", com.talvozo.guestapp.R.layout.layout_store_selection);
      sKeys.put("layout/layout_sub_header_0", com.talvozo.guestapp.R.layout.layout_sub_header);
      sKeys.put("layout/layout_sub_header_view_stub_fragment_0", com.talvozo.guestapp.R.layout.layout_sub_header_view_stub_fragment);
      sKeys.put("layout/layout_suggest_product_home_0", com.talvozo.guestapp.R.layout.layout_suggest_product_home);
      sKeys.put("layout/layout_suggest_rating_0", com.talvozo.guestapp.R.layout.layout_suggest_rating);
      sKeys.put("layout/layout_swipe_action_order_0", com.talvozo.guestapp.R.layout.layout_swipe_action_order);
      sKeys.put("layout/layout_swipe_action_product_0", com.talvozo.guestapp.R.layout.layout_swipe_action_product);
      sKeys.put("layout/layout_swipe_product_0", com.talvozo.guestapp.R.layout.layout_swipe_product);
      sKeys.put("layout/layout_table_selection_0", com.talvozo.guestapp.R.layout.layout_table_selection);
      sKeys.put("layout/layout_text_search_0", com.talvozo.guestapp.R.layout.layout_text_search);
      sKeys.put("layout/layout_toast_0", com.talvozo.guestapp.R.layout.layout_toast);
      sKeys.put("layout/layout_use_at_store_checkout_0", com.talvozo.guestapp.R.layout.layout_use_at_store_checkout);
      sKeys.put("layout/layout_verify_phone_dialog_0", com.talvozo.guestapp.R.layout.layout_verify_phone_dialog);
      sKeys.put("layout/layout_view_stub_fragment_0", com.talvozo.guestapp.R.layout.layout_view_stub_fragment);
      sKeys.put("layout/layout_view_stub_guest_coupons_0", com.talvozo.guestapp.R.layout.layout_view_stub_guest_coupons);
      sKeys.put("layout/layout_view_stub_login_bot_0", com.talvozo.guestapp.R.layout.layout_view_stub_login_bot);
      sKeys.put("layout/line_indicator_decoration_item_layout_0", com.talvozo.guestapp.R.layout.line_indicator_decoration_item_layout);
      sKeys.put("layout/loading_overlay_layout_0", com.talvozo.guestapp.R.layout.loading_overlay_layout);
      sKeys.put("layout/login_viewholder_layout_0", com.talvozo.guestapp.R.layout.login_viewholder_layout);
      sKeys.put("layout/manual_table_selection_fragment_0", com.talvozo.guestapp.R.layout.manual_table_selection_fragment);
      sKeys.put("layout/membershipcard_viewholder_layout_0", com.talvozo.guestapp.R.layout.membershipcard_viewholder_layout);
      sKeys.put("layout/message_dialog_layout_0", com.talvozo.guestapp.R.layout.message_dialog_layout);
      sKeys.put("layout/multi_select_option_view_0", com.talvozo.guestapp.R.layout.multi_select_option_view);
      sKeys.put("layout/news_item_collapse_layout_0", com.talvozo.guestapp.R.layout.news_item_collapse_layout);
      sKeys.put("layout/news_item_fixsize_layout_0", com.talvozo.guestapp.R.layout.news_item_fixsize_layout);
      sKeys.put("layout/news_promotion_fragment_0", com.talvozo.guestapp.R.layout.news_promotion_fragment);
      sKeys.put("layout/news_viewholder_layout_0", com.talvozo.guestapp.R.layout.news_viewholder_layout);
      sKeys.put("layout/no_data_layout_0", com.talvozo.guestapp.R.layout.no_data_layout);
      // Default-folder tag for notification_live_section_layout; the layout-night tag below maps
      // to the same resource id.
      sKeys.put("layout/notification_live_section_layout_0", com.talvozo.guestapp.R.layout.notification_live_section_layout);
      // As with layout-v26 above, the layout-night tag maps back to the shared resource id, and
      // internalGetViewDataBinding4 builds NotificationLiveSectionLayoutBindingNightImpl when it
      // sees this tag.
      sKeys.put("layout-night/notification_live_section_layout_0", com.talvozo.guestapp.R.layout.notification_live_section_layout);
      sKeys.put("layout/option_table_order_layout_0", com.talvozo.guestapp.R.layout.option_table_order_layout);
      sKeys.put("layout/order_menu_dummy_layout_0", com.talvozo.guestapp.R.layout.order_menu_dummy_layout);
      sKeys.put("layout/otp_input_layout_0", com.talvozo.guestapp.R.layout.otp_input_layout);
      sKeys.put("layout/payment_method_selection_item_layout_0", com.talvozo.guestapp.R.layout.payment_method_selection_item_layout);
      sKeys.put("layout/payment_selection_dialog_0", com.talvozo.guestapp.R.layout.payment_selection_dialog);
      sKeys.put("layout/pin_verify_fragment_0", com.talvozo.guestapp.R.layout.pin_verify_fragment);
      sKeys.put("layout/pin_view_item_layout_0", com.talvozo.guestapp.R.layout.pin_view_item_layout);
      sKeys.put("layout/prepaid_item_viewholder_0", com.talvozo.guestapp.R.layout.prepaid_item_viewholder);
      sKeys.put("layout/prepaid_pin_setup_fragment_0", com.talvozo.guestapp.R.layout.prepaid_pin_setup_fragment);
      sKeys.put("layout/prepaid_qr_scan_fragment_0", com.talvozo.guestapp.R.layout.prepaid_qr_scan_fragment);
      sKeys.put("layout/prepaid_setting_fragment_0", com.talvozo.guestapp.R.layout.prepaid_setting_fragment);
      sKeys.put("layout/prepaid_term_condition_register_0", com.talvozo.guestapp.R.layout.prepaid_term_condition_register);
      sKeys.put("layout/processing_order_viewholder_layout_0", com.talvozo.guestapp.R.layout.processing_order_viewholder_layout);
      sKeys.put("layout/product_item_collapse_layout_0", com.talvozo.guestapp.R.layout.product_item_collapse_layout);
      sKeys.put("layout/product_item_fixsize_layout_0", com.talvozo.guestapp.R.layout.product_item_fixsize_layout);
      sKeys.put("layout/product_list_viewholder_layout_0", com.talvozo.guestapp.R.layout.product_list_viewholder_layout);
      sKeys.put("layout/product_option_checkbox_layout_0", com.talvozo.guestapp.R.layout.product_option_checkbox_layout);
      sKeys.put("layout/product_option_radio_layout_0", com.talvozo.guestapp.R.layout.product_option_radio_layout);
      sKeys.put("layout/product_option_select_item_0", com.talvozo.guestapp.R.layout.product_option_select_item);
      sKeys.put("layout/product_option_view_layout_0", com.talvozo.guestapp.R.layout.product_option_view_layout);
      sKeys.put("layout/qr_scan_fragment_0", com.talvozo.guestapp.R.layout.qr_scan_fragment);
      sKeys.put("layout/recommend_products_viewholder_layout_0", com.talvozo.guestapp.R.layout.recommend_products_viewholder_layout);
      sKeys.put("layout/reorder_viewholder_layout_0", com.talvozo.guestapp.R.layout.reorder_viewholder_layout);
      sKeys.put("layout/row_item_cart_info_0", com.talvozo.guestapp.R.layout.row_item_cart_info);
      sKeys.put("layout/row_item_cart_info_editable_0", com.talvozo.guestapp.R.layout.row_item_cart_info_editable);
      sKeys.put("layout/row_item_horizontal_collection_0", com.talvozo.guestapp.R.layout.row_item_horizontal_collection);
      sKeys.put("layout/row_item_horizontal_product_0", com.talvozo.guestapp.R.layout.row_item_horizontal_product);
      sKeys.put("layout/row_item_rating_order_product_0", com.talvozo.guestapp.R.layout.row_item_rating_order_product);
      sKeys.put("layout/select_location_dialog_v2_0", com.talvozo.guestapp.R.layout.select_location_dialog_v2);
      sKeys.put("layout/select_option_item_0", com.talvozo.guestapp.R.layout.select_option_item);
      sKeys.put("layout/select_shipping_method_dialog_0", com.talvozo.guestapp.R.layout.select_shipping_method_dialog);
      sKeys.put("layout/select_textview_item_layout_0", com.talvozo.guestapp.R.layout.select_textview_item_layout);
      sKeys.put("layout/selected_topping_banner_item_layout_0", com.talvozo.guestapp.R.layout.selected_topping_banner_item_layout);
      sKeys.put("layout/shortcut_viewholder_item_layout_0", com.talvozo.guestapp.R.layout.shortcut_viewholder_item_layout);
      sKeys.put("layout/shortcut_viewholder_layout_0", com.talvozo.guestapp.R.layout.shortcut_viewholder_layout);
      sKeys.put("layout/skeleton_loading_dummy_layout_0", com.talvozo.guestapp.R.layout.skeleton_loading_dummy_layout);
      sKeys.put("layout/splash_screen_fragment_0", com.talvozo.guestapp.R.layout.splash_screen_fragment);
      sKeys.put("layout/store_selection_item_layout_0", com.talvozo.guestapp.R.layout.store_selection_item_layout);
      sKeys.put("layout/suggest_reward_viewholder_layout_0", com.talvozo.guestapp.R.layout.suggest_reward_viewholder_layout);
      sKeys.put("layout/table_selection_item_layout_0", com.talvozo.guestapp.R.layout.table_selection_item_layout);
      sKeys.put("layout/table_service_tooltip_layout_0", com.talvozo.guestapp.R.layout.table_service_tooltip_layout);
      sKeys.put("layout/title_header_0", com.talvozo.guestapp.R.layout.title_header);
      sKeys.put("layout/topping_banner_layout_0", com.talvozo.guestapp.R.layout.topping_banner_layout);
      sKeys.put("layout/topping_select_dialog_fragment_0", com.talvozo.guestapp.R.layout.topping_select_dialog_fragment);
      sKeys.put("layout/update_optional_viewholder_layout_0", com.talvozo.guestapp.R.layout.update_optional_viewholder_layout);
      // Last of the 250 entries; each tag here also appears in exactly one switch case among the
      // five helpers.
      sKeys.put("layout/upload_image_viewholder_item_0", com.talvozo.guestapp.R.layout.upload_image_viewholder_item);
    }
  }

  /**
   * Holder for the variable-id-to-name table read by convertBrIdToString; as a nested static class
   * it is initialized on first access.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only variable name registered, under the name _all; convertBrIdToString
      // returns null for every other id.
      sKeys.put(0, "_all");
    }
  }
}
