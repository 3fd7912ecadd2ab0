package com.talvozo.guestapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Binding mapper that turns a localized layout id plus the root view's tag into the matching
 * generated binding class. Each id accepts exactly one tag string, and every case either returns a
 * new binding or throws, so a bad pairing fails right away instead of binding views to the wrong
 * fields.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps localized layout ids 151 to 200 to their generated binding classes,
   * checking the layout tag for each one.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
      // Only ids 151 to 200 have a case here. Any other id falls through to the null return at the
      // end, so the caller can try a different range. Cases must not be moved between range
      // methods without updating the caller's split.
      switch(localizedLayoutId) {
        // The braces around each case give it its own block. The id, the tag literal and the
        // binding class in each case must all name the same layout. Changing only one of them
        // makes every inflation of that layout throw.
        case  151: {
          // The tag is the string the root view carries, in the form "layout/<name>_0". The string
          // literal is the receiver of equals, so a null tag compares false and reaches the throw
          // instead of causing a NullPointerException. Only the "_0" form is accepted, so a view
          // tagged with any other suffix for the same layout is rejected.
          if ("layout/layout_order_tracking_info_view_0".equals(tag)) {
            return new LayoutOrderTrackingInfoViewBindingImpl(component, view);
          }
          // A mismatch means the view does not carry the tag this id expects, for example when it
          // was inflated from another layout or its tag was replaced at runtime. The received tag
          // is added to the message, printed as "null" when absent, so the actual value is visible
          // in the crash.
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
            // The binding class names are derived from the layout names, so "layout_popup_noti"
            // maps to LayoutPopupNotiBindingImpl. Renaming a layout changes its tag, its message
            // and its class together.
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
          // Cases 187 to 189 are view-stub layouts. Their bindings are built from the view passed
          // in, the same as every other case, so the check applies to whatever view reaches this
          // method.
          throw new IllegalArgumentException("The tag for layout_row_saved_address is invalid. Received: " + tag);
        }
        case  171: {
          // From here the layout names no longer start with "layout_", but the tag form stays the
          // same: "layout/" plus the layout name plus "_0".
          if ("layout/layout_search_product_0".equals(tag)) {
            // The loading overlay is checked the same way as the full-screen layouts. It has no
            // lighter path, so an overlay inflated without the tag fails here.
            return new LayoutSearchProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_product is invalid. Received: " + tag);
        }
        // The message dialog layout follows the same rule: the tag must match its literal or
        // construction throws, whatever context the dialog view was inflated in.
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
        // Case 200 is the top of this method's range. A layout added after it needs its case
        // placed wherever the caller routes that id, not simply appended to this switch.
        case  200: {
          if ("layout/news_viewholder_layout_0".equals(tag)) {
            return new NewsViewholderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_viewholder_layout is invalid. Received: " + tag);
        }
      }
    // Reached only for ids with no case in this method. Null here means "not in this range", not
    // "invalid tag": invalid tags for ids 151 to 200 always throw above, so a null result never
    // hides a tag mismatch.
    return null;
  }

}
