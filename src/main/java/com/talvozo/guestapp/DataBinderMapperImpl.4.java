package com.talvozo.guestapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a localized layout id to the binding class for that layout. Each id must stay paired with
 * the class whose layout it names; if an id is renumbered without updating its case, views get
 * bound by the wrong class or are rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a localized layout id in the range 101..150 to its generated binding class,
   * validating the view tag; returns null for ids outside this range.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Only ids 101..150 are handled here. Every other id falls through to the final return null,
    // so the switch carries no default branch.
    switch(localizedLayoutId) {
      // Each case reads the same way. The tag must equal the exact string "layout/<name>_0" before
      // the matching binding is built. Any other tag throws rather than returning null, so a view
      // inflated from a different layout is reported instead of being silently unbound.
      case 101: {
        // The literal comes first in the equals call. A null tag therefore compares as false
        // instead of throwing a NullPointerException, and it reaches the IllegalArgumentException
        // below with "Received: null" in the message.
        if ("layout/item_row_voucher_0".equals(tag)) {
          return new ItemRowVoucherBindingImpl(bindingComponent, view);
        }
        // The received tag is included in the message so a mismatch can be traced to the layout
        // the view actually came from. Here that would be, for example,
        // "layout/item_row_voucher_header_0" arriving under id 101.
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
      case 108: {
        // The name in the message repeats the layout name in the tag, without the folder prefix or
        // the "_0" suffix. Keep the two in step when a layout is renamed.
        if ("layout/layout_add_coupon_0".equals(tag)) {
          return new LayoutAddCouponBindingImpl(bindingComponent, view);
        }
        // The two tags differ in their prefix, so only one of the checks can match and their order
        // does not change the result. A view tagged "layout-v26/layout_add_coupon_0" fails the
        // first check and is bound here. A tag matching neither variant still throws.
        if ("layout-v26/layout_add_coupon_0".equals(tag)) {
          return new LayoutAddCouponBindingV26Impl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_coupon is invalid. Received: " + tag);
      }
      case 109: {
        // The "_v3" is part of the layout name, so the tag is
        // "layout/layout_category_product_v3_0". The "_0" suffix is always appended after the full
        // name.
        if ("layout/layout_address_delivery_checkout_0".equals(tag)) {
          return new LayoutAddressDeliveryCheckoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_address_delivery_checkout is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/layout_at_table_checkout_0".equals(tag)) {
          // layout_empty and layout_empty_dialog have separate ids and separate tags.
          // "layout/layout_empty_0" is accepted only under 128, and the dialog tag only under 129,
          // even though one name starts with the other.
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
      case 150: {
        if ("layout/layout_order_tracking_action_view_0".equals(tag)) {
          return new LayoutOrderTrackingActionViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_tracking_action_view is invalid. Received: " + tag);
      }
    }
    // This is reached for any id outside 101..150, since every case inside the range either
    // returns a binding or throws. A null result therefore means "not in this range", never "tag
    // mismatch".
    return null;
  }
}
