package com.talvozo.guestapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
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

/**
 * Maps layouts to their binding classes. Each dense internal id stands for exactly one layout
 * name, and each layout name for exactly one binding class. A view is only bound once its root tag
 * has been checked against the expected layout name, so a view whose tag doesn't match is rejected
 * rather than given the wrong binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for internal layout ids 1..50 after checking the view's tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is a dense index from 1 to 50, not an Android resource id. Whatever supplies it
    // must use the same numbering, because renumbering a case here silently pairs a view with
    // another layout's binding.
    switch(internalId) {
      // The cases run in alphabetical order of layout name. Adding a layout whose name sorts in
      // the middle shifts every later id by one.
      case  1: {
        // equals is called on the literal, so a null tag is simply no match and ends in the
        // exception below, which reports "Received: null". Only the "_0" variant of the layout is
        // accepted here. A view inflated from any other tag of the same layout throws.
        if ("layout/activity_image_slider_0".equals(tag)) {
          return new ActivityImageSliderBindingImpl(component, view);
        }
        // This exception means the view was not inflated from activity_image_slider, although its
        // id says it was. Throwing here stops the binding from looking up views that are not in
        // the hierarchy. Every case below follows the same pattern: a tag check, then either
        // construction or an IllegalArgumentException naming the expected layout.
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
      // Two-digit ids are matched the same way as one-digit ones. The extra space before the
      // number in "case  10" has no meaning.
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
      // Layouts 22 and 23 differ only in their match_parent or wrap_content suffix. Their tags
      // must stay distinct, or one would be accepted in place of the other.
      case  22: {
        if ("layout/dialog_fragment_empty_layout_match_parent_0".equals(tag)) {
          return new DialogFragmentEmptyLayoutMatchParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_empty_layout_match_parent is invalid. Received: " + tag);
      }
      // This is the wrap_content twin of case 22. Its binding class is separate, so a view from
      // one may not be handed to the other's id.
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
      // The digit in "points2" belongs to the layout name itself. The tag must read
      // "fragment_accumulate_points2_0" exactly, with the configuration suffix "_0" after it.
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
      // "v3" is part of the layout name, and the variant suffix still follows it, as "_v3_0".
      // Dropping either part makes the check fail.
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
      // "home_v2" is part of the layout name, like "points2" and "coupon_detail_v3". Only the
      // trailing "_0" is the variant suffix.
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
      // Cases 45 and 46 share the prefix fragment_order_history but are separate layouts with
      // separate bindings. The tag must carry the full suffix to match.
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
      // Cases 48 to 50 all start with fragment_rank_membership. Each is told apart only by the
      // full name in its tag, never by the prefix.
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
      // Id 50 is the last one this method handles. A new layout past this point needs both an id
      // that follows the existing numbering and a matching tag literal.
      case  50: {
        // Dropping the "layout/" prefix from the tag literal would make every view of this layout
        // fail the check and throw.
        if ("layout/fragment_rank_membership_name_rank_0".equals(tag)) {
          return new FragmentRankMembershipNameRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_membership_name_rank is invalid. Received: " + tag);
      }
    }
    // Any id outside 1..50 falls through to null instead of throwing. The caller must treat null
    // as "this method does not handle that id", and must not treat it as a failed tag check.
    return null;
  }
}
