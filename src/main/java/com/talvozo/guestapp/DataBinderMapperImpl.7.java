package com.talvozo.guestapp;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Maps between data-binding layout keys and generated layout resource ids. Only the two lookup
 * tables are shown here, and nothing shown reads them. Each table sits in its own nested class, so
 * the JVM builds it only when that nested class is first used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Reverse lookup from a layout tag string to its layout resource id. Nested static holder, so
   * the map is filled once, on first access, under the JVM's class-initialisation lock.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 250 is a bucket count, not a limit. HashMap resizes once size passes
     * 0.75 of capacity, so this map (about 250 entries) grows past 187 while it is being filled. A
     * larger or smaller number changes only speed, never the result. A key that is absent gives
     * null from get(), not zero, so an unboxing caller must check for null first.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(250);

    static {
      // Values are R.layout constants, which are build-time ints. Their numeric values can change
      // between builds, so only the names should be relied on, never the numbers.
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
      sKeys.put("layout/fragment_rank_membership_name_rank_0", com.talvozo.guestapp.R.layout.fragment_rank_membership_name_rank);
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
      sKeys.put("layout/fragment_the_coffee_house_reward_0", com.talvozo.guestapp.R.layout.fragment_the_coffee_house_reward);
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
      sKeys.put("layout/layout_add_coupon_0", com.talvozo.guestapp.R.layout.layout_add_coupon);
      // The same layout name appears under a qualified folder ("layout-v26"). It gets its own key
      // but maps to the same R.layout id as the plain "layout/" entry above. Both tag strings must
      // resolve to that one id, and put() with a distinct key never overwrites the other.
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
      sKeys.put("layout/notification_live_section_layout_0", com.talvozo.guestapp.R.layout.notification_live_section_layout);
      // Same pattern as the v26 entry: the "layout-night" variant is a separate key resolving to
      // the same id as the plain "layout/" entry. Keeping both keys lets either variant's tag be
      // looked up.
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
      // This is the last entry. Adding a layout that uses binding means adding its key here,
      // including one key for each qualified-folder variant, or a tag from that layout will not
      // resolve.
      sKeys.put("layout/upload_image_viewholder_item_0", com.talvozo.guestapp.R.layout.upload_image_viewholder_item);
    }
  }

  /**
   * Lookup from a binding-resource id (BR) to its name, held in the same lazy-holder form as the
   * layout table.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps int keys sorted in arrays and avoids boxing them. The capacity of 1 fits
     * the single entry, and more entries would grow the arrays automatically. get() on a key that
     * is absent returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is mapped to "_all", so reverse lookups of 0 always give that string. Any further BR
      // ids need their own entries added here.
      sKeys.put(0, "_all");
    }
  }
}
