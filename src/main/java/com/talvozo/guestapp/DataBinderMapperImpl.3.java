package com.talvozo.guestapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a layout id in the range 51 to 100 to its binding class. Each id is bound to exactly one
 * layout name, and the view's tag has to carry that same name before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Picks the generated binding for a layout id, checks the tag it was given,
   * and returns the matching binding, or null when the id is unknown.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Ids outside 51 to 100 match no case and fall through to the null return. Ids inside the
    // range either return a binding or throw; they never return null.
    switch(internalId) {
      // Every case follows the same rule. It compares the tag against "layout/" plus the layout
      // name plus "_0", and only an exact match builds the binding. For example, id 51 accepts
      // only "layout/fragment_rating_and_feedback_0"; "layout/fragment_rating_and_feedback" or
      // "fragment_rating_and_feedback_0" is rejected.
      case  51: {
        // The literal is the receiver of equals, so a null tag is treated as a mismatch and
        // reaches the throw below instead of causing a NullPointerException. Non-String tags also
        // compare false.
        if ("layout/fragment_rating_and_feedback_0".equals(tag)) {
          return new FragmentRatingAndFeedbackBindingImpl(bindingComponent, view);
        }
        // Throwing keeps a view from being wrapped by a binding class written for a different
        // layout. The message names the expected layout and the received tag, which shows which id
        // and which view disagree.
        throw new IllegalArgumentException("The tag for fragment_rating_and_feedback is invalid. Received: " + tag);
      }
      // Id 52 must stay paired with the fragment_rating_order_detail tag and
      // FragmentRatingOrderDetailBindingImpl. Changing any one of the three without the others
      // makes this case throw for that layout.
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
      // Ids 56 and 57 have names that share a prefix. Matching is on the whole string, so the
      // fragment_saved_addresses tag never satisfies the detail case, and the reverse is also
      // true.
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
      // Ids 59 and 60 also share a prefix, fragment_setting_language and fragment_settings. The
      // full-string comparison keeps them apart.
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
        if ("layout/fragment_the_coffee_house_reward_0".equals(tag)) {
          return new FragmentTalvoZoRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_the_coffee_house_reward is invalid. Received: " + tag);
      }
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
      // From this point some layout names put the role word at the end, as in
      // giftcard_input_fragment. The tag must repeat the name exactly as written, with "_0" added
      // after it.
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
      // The tag text and the layout name in the error message are separate literals. Renaming a
      // layout means updating both, plus the binding class, so the check and its message stay in
      // step.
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
      // "swipable" is spelled the same way in the tag, the message and the class name. The match
      // is exact, so respelling only one of them breaks this case.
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
      // "recycleview" appears in the tag exactly as it is written in the layout name, and the
      // comparison requires this spelling.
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
      // A new binding is created on every call that matches. Nothing here caches or reuses a
      // binding for a view, so callers decide how often this runs for the same view.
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
      // Id 100 is the last case this method handles. A layout given any higher id needs its own
      // case somewhere, or lookups for it return null here.
      case  100: {
        if ("layout/item_row_store_0".equals(tag)) {
          return new ItemRowStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_store is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case in this method. Callers have to handle null, because a
    // mismatched tag for a known id throws and never ends up here.
    return null;
  }

}
