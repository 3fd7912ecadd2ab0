package com.talvozo.guestapp;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps layout ids and root-view tags to the matching binding class for this module. Bindings from
 * library layouts are resolved by the mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Localized ids run from 201 to 248 with no gaps, and they all lie in the 201 to 250 block that
   * getDataBinder sends to helper 4. A value outside that block would route the layout to a
   * different helper, so changing one means changing that routing too.
   */
  private static final int LAYOUT_NODATALAYOUT = 201;

  private static final int LAYOUT_NOTIFICATIONLIVESECTIONLAYOUT = 202;

  private static final int LAYOUT_OPTIONTABLEORDERLAYOUT = 203;

  private static final int LAYOUT_ORDERMENUDUMMYLAYOUT = 204;

  private static final int LAYOUT_OTPINPUTLAYOUT = 205;

  private static final int LAYOUT_PAYMENTMETHODSELECTIONITEMLAYOUT = 206;

  private static final int LAYOUT_PAYMENTSELECTIONDIALOG = 207;

  private static final int LAYOUT_PINVERIFYFRAGMENT = 208;

  private static final int LAYOUT_PINVIEWITEMLAYOUT = 209;

  private static final int LAYOUT_PREPAIDITEMVIEWHOLDER = 210;

  private static final int LAYOUT_PREPAIDPINSETUPFRAGMENT = 211;

  private static final int LAYOUT_PREPAIDQRSCANFRAGMENT = 212;

  private static final int LAYOUT_PREPAIDSETTINGFRAGMENT = 213;

  private static final int LAYOUT_PREPAIDTERMCONDITIONREGISTER = 214;

  private static final int LAYOUT_PROCESSINGORDERVIEWHOLDERLAYOUT = 215;

  private static final int LAYOUT_PRODUCTITEMCOLLAPSELAYOUT = 216;

  private static final int LAYOUT_PRODUCTITEMFIXSIZELAYOUT = 217;

  private static final int LAYOUT_PRODUCTLISTVIEWHOLDERLAYOUT = 218;

  private static final int LAYOUT_PRODUCTOPTIONCHECKBOXLAYOUT = 219;

  private static final int LAYOUT_PRODUCTOPTIONRADIOLAYOUT = 220;

  private static final int LAYOUT_PRODUCTOPTIONSELECTITEM = 221;

  private static final int LAYOUT_PRODUCTOPTIONVIEWLAYOUT = 222;

  private static final int LAYOUT_QRSCANFRAGMENT = 223;

  private static final int LAYOUT_RECOMMENDPRODUCTSVIEWHOLDERLAYOUT = 224;

  private static final int LAYOUT_REORDERVIEWHOLDERLAYOUT = 225;

  private static final int LAYOUT_ROWITEMCARTINFO = 226;

  private static final int LAYOUT_ROWITEMCARTINFOEDITABLE = 227;

  private static final int LAYOUT_ROWITEMHORIZONTALCOLLECTION = 228;

  private static final int LAYOUT_ROWITEMHORIZONTALPRODUCT = 229;

  private static final int LAYOUT_ROWITEMRATINGORDERPRODUCT = 230;

  private static final int LAYOUT_SELECTLOCATIONDIALOGV2 = 231;

  private static final int LAYOUT_SELECTOPTIONITEM = 232;

  private static final int LAYOUT_SELECTSHIPPINGMETHODDIALOG = 233;

  private static final int LAYOUT_SELECTTEXTVIEWITEMLAYOUT = 234;

  private static final int LAYOUT_SELECTEDTOPPINGBANNERITEMLAYOUT = 235;

  private static final int LAYOUT_SHORTCUTVIEWHOLDERITEMLAYOUT = 236;

  private static final int LAYOUT_SHORTCUTVIEWHOLDERLAYOUT = 237;

  private static final int LAYOUT_SKELETONLOADINGDUMMYLAYOUT = 238;

  private static final int LAYOUT_SPLASHSCREENFRAGMENT = 239;

  private static final int LAYOUT_STORESELECTIONITEMLAYOUT = 240;

  private static final int LAYOUT_SUGGESTREWARDVIEWHOLDERLAYOUT = 241;

  private static final int LAYOUT_TABLESELECTIONITEMLAYOUT = 242;

  private static final int LAYOUT_TABLESERVICETOOLTIPLAYOUT = 243;

  private static final int LAYOUT_TITLEHEADER = 244;

  private static final int LAYOUT_TOPPINGBANNERLAYOUT = 245;

  private static final int LAYOUT_TOPPINGSELECTDIALOGFRAGMENT = 246;

  private static final int LAYOUT_UPDATEOPTIONALVIEWHOLDERLAYOUT = 247;

  private static final int LAYOUT_UPLOADIMAGEVIEWHOLDERITEM = 248;

  /**
   * The capacity of 248 is only an initial size. SparseIntArray grows if more keys are added, so
   * it does not cap the number of layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(248);

  /**
   * Covers only localized ids 201 to 250. An id in that range with no case returns null. A known
   * id whose tag matches none of its variants throws instead.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_NODATALAYOUT: {
        // The literal is the receiver of equals, so a tag that is not a String, or does not match
        // exactly, is rejected without a ClassCastException. The "_0" suffix is part of the
        // expected tag text, so a tag without it does not match.
        if ("layout/no_data_layout_0".equals(tag)) {
          return new NoDataLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONLIVESECTIONLAYOUT: {
        // This layout has two variants. Checking each expected tag in turn picks the day or the
        // night binding to match the resource that was actually inflated.
        if ("layout/notification_live_section_layout_0".equals(tag)) {
          return new NotificationLiveSectionLayoutBindingImpl(component, view);
        }
        // The night variant needs its own binding class, because its view hierarchy can differ
        // from the default one.
        if ("layout-night/notification_live_section_layout_0".equals(tag)) {
          return new NotificationLiveSectionLayoutBindingNightImpl(component, view);
        }
        // Reached only when the tag matches neither variant. The message includes the received tag
        // so the mismatched view can be found.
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
      case  LAYOUT_UPLOADIMAGEVIEWHOLDERITEM: {
        if ("layout/upload_image_viewholder_item_0".equals(tag)) {
          return new UploadImageViewholderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_image_viewholder_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch. The caller passes the null back as "no
    // binding".
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 means "not a layout of this
    // module". No localized id may be 0 or negative, or it would be treated as unknown and this
    // method would return null.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant that was inflated. A binding cannot be chosen
      // from the layout id alone, because one id can have several resource variants.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag is a hard error, not a null result. Returning null here would let a
        // caller mistake a bad view for an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 localized layout ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. It must be non-null whenever the layout id is known to
      // this module.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For a known layout with a tagged first view, and for an unknown layout, this method returns
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers need only one check.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The result is unboxed only after the null check, so an unknown tag gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns whatever InnerBrLookup holds for localId, and does no translation of its own.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Layouts and binding ids that belong to the base adapters library are resolved by that
    // library's own mapper, not by this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 250 is only an initial size. HashMap resizes once its load factor is passed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(250);
  }
}
