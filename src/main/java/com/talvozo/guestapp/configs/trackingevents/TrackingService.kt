/*
 * Holds only compile-time string constants, grouped into nested singleton objects, with no
 * functions, mutable state or required call order. Callers reach a value through two levels, as in
 * TrackingService.HomeView.TrangChu_TimKiem_Click. Most groups hold event names whose string
 * equals the constant's identifier, Parameter holds key names, and ScreenTagSource holds a further
 * set of short names. Because each value is a const val, Kotlin inlines the literal at every use
 * site, so a changed value only takes effect in code compiled against the new one.
 */
package com.talvozo.guestapp.configs.trackingevents

/**
 * An object declaration is a singleton that cannot be constructed; this one holds nothing but
 * nested objects, so it works only as a namespace.
 */
object TrackingService {

    /**
     * Strings in every group are matched exactly as written, so case and underscores matter. In
     * this group each value copies its identifier and ends in _Click.
     */
    object HeaderView {
        const val Header_TimKiem_Click = "Header_TimKiem_Click"
        const val Header_PhieuUuDai_Click = "Header_PhieuUuDai_Click"
        const val Header_ThongBao_Click = "Header_ThongBao_Click"
        const val Header_DanhMuc_Click = "Header_DanhMuc_Click"
        const val Header_YeuThich_Click = "Header_YeuThich_Click"
    }

    /**
     * Every value here starts with TCH_ and equals its identifier, and unlike the screen groups
     * none carries a _Click or _View suffix. TCH_PurchaseSuccessfully, TCH_PurchaseFail,
     * TCH_PurchaseCompleted and TCH_PurchaseDraft are four separate strings.
     */
    object Conversation {
        const val TCH_ProductView = "TCH_ProductView"
        const val TCH_AddToCart = "TCH_AddToCart"
        const val TCH_ViewCart = "TCH_ViewCart"
        const val TCH_InitiateCheckout = "TCH_InitiateCheckout"
        const val TCH_PurchaseSuccessfully = "TCH_PurchaseSuccessfully"
        const val TCH_PurchaseFail = "TCH_PurchaseFail"
        const val TCH_PurchaseCompleted = "TCH_PurchaseCompleted"
        const val TCH_PurchaseDraft = "TCH_PurchaseDraft"
        const val TCH_ScreenView = "TCH_ScreenView"
    }

    /**
     * This is the largest group. Every value begins with TrangChu_ and ends in _Click, _View or
     * _Select, and the blank lines only split the constants visually.
     */
    object HomeView {
        const val TrangChu_TimKiem_Click = "TrangChu_TimKiem_Click"


        const val TrangChu_MangDi_Click = "TrangChu_MangDi_Click"
        const val TrangChu_GiaoHang_Click = "TrangChu_GiaoHang_Click"
        const val TrangChu_TaiBan_Click = "TrangChu_TaiBan_Click"

        const val TrangChu_YeuThich_Click = "TrangChu_YeuThich_Click"
        const val TrangChu_GopY_Click = "TrangChu_GopY_Click"

        const val TrangChu_BoSuuTap_Click = "TrangChu_BoSuuTap_Click"
        const val TrangChu_DoiBean_Click = "TrangChu_DoiBean_Click"
        const val TrangChu_HangThanhVien_Click = "TrangChu_HangThanhVien_Click"
        const val TrangChu_DonHang_Click = "TrangChu_DonHang_Click"

        const val TrangChu_CaPheHatRang_Click = "TrangChu_CaPheHatRang_Click"
        const val TrangChu_Nhac_Click = "TrangChu_Nhac_Click"


        const val TrangChu_BoSuuTap_View = "TrangChu_BoSuuTap_View"
        const val TrangChu_GameBanner_View = "TrangChu_GameBanner_View"
        const val TrangChu_GameBanner_Click = "TrangChu_GameBanner_Click"
        const val TrangChu_PromotionBanner_View = "TrangChu_PromotionBanner_View"
        const val TrangChu_PromotionBanner_Click = "TrangChu_PromotionBanner_Click"
        const val TrangChu_FlashSale_View = "TrangChu_FlashSale_View"
        const val TrangChu_FlashSale_Select = "TrangChu_FlashSale_Select"
        /**
         * Three-part names such as TrangChu_FlashSale_SanPham_Click put an item-level string under
         * a section, next to that section's own _View and _Select strings.
         */
        const val TrangChu_FlashSale_SanPham_Click = "TrangChu_FlashSale_SanPham_Click"
        const val TrangChu_GoiYRieng_View = "TrangChu_GoiYRieng_View"
        const val TrangChu_GoiYRieng_Select = "TrangChu_GoiYRieng_Select"
        const val TrangChu_GoiYRieng_SanPham_Click = "TrangChu_GoiYRieng_SanPham_Click"
        const val TrangChu_CategoryList_Click = "TrangChu_CategoryList_Click"

        const val TrangChu_KhamPhaThem_View = "TrangChu_KhamPhaThem_View"
        const val TrangChu_KhamPhaThem_Click = "TrangChu_KhamPhaThem_Click"

        const val TrangChu_Menu_Select = "TrangChu_Menu_Select"
        const val TrangChu_Menu_SanPham_Click = "TrangChu_Menu_SanPham_Click"
    }

    /**
     * Several names here repeat HomeView names with the DatHang_ prefix instead, for example
     * DatHang_FlashSale_View against TrangChu_FlashSale_View. The prefix alone keeps these strings
     * distinct where the rest matches.
     */
    object OrderView {
        const val DatHang_TimKiem_Click = "DatHang_TimKiem_Click"
        const val DatHang_BoYeuThich_Click = "DatHang_BoYeuThich_Click"
        const val DatHang_ThemVaoYeuThich_Click = "DatHang_ThemVaoYeuThich_Click"
        const val DatHang_YeuThich_Click = "DatHang_YeuThich_Click"
        const val DatHang_BoSuuTap_Click = "DatHang_BoSuuTap_Click"
        const val DatHang_BoSuuTap_View = "DatHang_BoSuuTap_View"
        const val DatHang_CategoryList_Click = "DatHang_CategoryList_Click"
        const val DatHang_FlashSale_View = "DatHang_FlashSale_View"
        const val DatHang_FlashSale_Select = "DatHang_FlashSale_Select"
        const val DatHang_FlashSale_SanPham_Click = "DatHang_FlashSale_SanPham_Click"
        const val DatHang_Menu_Select = "DatHang_Menu_Select"
        const val DatHang_Menu_SanPham_Click = "DatHang_Menu_SanPham_Click"
    }

    /**
     * UuDai_DoiBean_Xemtatca_Click writes Xemtatca in lower case, while
     * ExchangeBeanView.DoiBean_XemTatCa_Click capitalizes it. As strings they differ, so any
     * comparison must use each one exactly as written.
     */
    object RewardView {
        const val UuDai_DoiBean_Click = "UuDai_DoiBean_Click"
        const val UuDai_VoucherCuaToi_Click = "UuDai_VoucherCuaToi_Click"
        const val UuDai_HangThanhVien_Click = "UuDai_HangThanhVien_Click"
        const val UuDai_QuyenLoiCuaBan_Click = "UuDai_QuyenLoiCuaBan_Click"
        const val UuDai_LichSuBean_Click = "UuDai_LichSuBean_Click"
        const val UuDai_DoiBeanList_Click = "UuDai_DoiBeanList_Click"
        const val UuDai_PhieuUuDaiCuaBan_Click = "UuDai_PhieuUuDaiCuaBan_Click"
        const val UuDai_PhieuUuDaiCuaBan_Xemtatca_Click = "UuDai_PhieuUuDaiCuaBan_Xemtatca_Click"
        const val UuDai_DoiBean_Xemtatca_Click = "UuDai_DoiBean_Xemtatca_Click"

    }

    /**
     * Values here carry a middle segment of Khac_TienIch_, Khac_TaiKhoan_ or Khac_Hotro_, except
     * Khac_DangXuat_Click, which has none.
     */
    object MoreView {
        const val Khac_TienIch_NhacDangPhat_Click = "Khac_TienIch_NhacDangPhat_Click"
        const val Khac_TienIch_LichSuDonHang_Click = "Khac_TienIch_LichSuDonHang_Click"
        const val Khac_TienIch_DieuKhoan_Click = "Khac_TienIch_DieuKhoan_Click"
        const val Khac_TienIch_DieuKhoanVNPay_Click = "Khac_TienIch_DieuKhoanVNPay_Click"
        const val Khac_TaiKhoan_ThongTinCaNhan_Click = "Khac_TaiKhoan_ThongTinCaNhan_Click"
        const val Khac_TaiKhoan_DiaChiDaLuu_Click = "Khac_TaiKhoan_DiaChiDaLuu_Click"
        const val Khac_TaiKhoan_CaiDat_Click = "Khac_TaiKhoan_CaiDat_Click"
        const val Khac_DangXuat_Click = "Khac_DangXuat_Click"
        const val Khac_Hotro_HuongDanXuatHoaDonGTGT_Click = "Khac_Hotro_HuongDanXuatHoaDonGTGT_Click"
        const val Khac_Hotro_DanhGiaDonHang_Click = "Khac_Hotro_DanhGiaDonHang_Click"
        const val Khac_Hotro_LienHeVaGopY_Click = "Khac_Hotro_LienHeVaGopY_Click"
    }

    object FavouriteView {
        const val YeuThich_SanPham_Click = "YeuThich_SanPham_Click"
        const val YeuThich_Chon_Click = "YeuThich_Chon_Click"
    }

    /**
     * Two prefixes share this group, MiniThongTinSanPham_ and ThongTinSanPham_, and each has one
     * _View and one _Select value.
     */
    object ProductDetailView {
        const val MiniThongTinSanPham_View = "MiniThongTinSanPham_View"
        const val MiniThongTinSanPham_Select = "MiniThongTinSanPham_Select"
        const val ThongTinSanPham_View = "ThongTinSanPham_View"
        const val ThongTinSanPham_Select = "ThongTinSanPham_Select"
        const val ThongTinSanPham_BoYeuThich_Click = "ThongTinSanPham_BoYeuThich_Click"
        const val ThongTinSanPham_ThemVaoYeuThich_Click = "ThongTinSanPham_ThemVaoYeuThich_Click"
    }

    /**
     * A group may hold a single constant. DanhMuc_Click here is a different string from
     * Header_DanhMuc_Click in HeaderView.
     */
    object CategoryView {
        const val DanhMuc_Click = "DanhMuc_Click"
    }

    object FooterView {
        const val Footer_TrangChu_Click = "Footer_TrangChu_Click"
        const val Footer_UuDai_Click = "Footer_UuDai_Click"
        const val Footer_DatHang_Click = "Footer_DatHang_Click"
        const val Footer_CuaHang_Click = "Footer_CuaHang_Click"
        const val Footer_Khac_Click = "Footer_Khac_Click"
    }

    /**
     * The PopUp_ values do not use the group's identifier LightBoxView as a prefix, so the object
     * name cannot be derived from the string.
     */
    object LightBoxView {
        const val PopUp_Mo_Click = "PopUp_Mo_Click"
        const val PopUp_Tat_Click = "PopUp_Tat_Click"
        const val PopUp_Ngoai_Click = "PopUp_Ngoai_Click"
    }

    /**
     * Unlike most constants in this file, these values do not match their identifiers:
     * LoginBiometric holds "DangnhapSinhTrac" and RegisterBiometric holds "DangkySinhTrac". A text
     * search for the string will not find the identifier, and renaming the identifier leaves the
     * string unchanged.
     */
    object Biometric {
        const val LoginBiometric = "DangnhapSinhTrac"
        const val RegisterBiometric = "DangkySinhTrac"
    }

    object NotificationView {
        const val ThongBao_Noti_Click = "ThongBao_Noti_Click"
        const val ThongBao_CallToAction_Click = "ThongBao_CallToAction_Click"
        const val ThongBao_DocTatCa_Click = "ThongBao_DocTatCa_Click"
    }

    /**
     * This group holds two prefixes: three PhieuUuDaiCuaBan_ strings, and
     * NhapMaKhuyenMai_ChonKhuyenMai_Click, whose prefix matches the strings in CouponDetailView
     * rather than the rest of this group.
     */
    object CouponView {
        const val PhieuUuDaiCuaBan_TaiCuaHang_Phieu_Click = "PhieuUuDaiCuaBan_TaiCuaHang_Phieu_Click"
        const val PhieuUuDaiCuaBan_MangDi_Phieu_Click = "PhieuUuDaiCuaBan_MangDi_Phieu_Click"
        const val PhieuUuDaiCuaBan_GiaoHang_Phieu_Click = "PhieuUuDaiCuaBan_GiaoHang_Phieu_Click"

        const val NhapMaKhuyenMai_ChonKhuyenMai_Click = "NhapMaKhuyenMai_ChonKhuyenMai_Click"
    }

    object CouponDetailView {
        const val NhapMaKhuyenMai_SuDungSau_Click = "NhapMaKhuyenMai_SuDungSau_Click"
        /**
         * These two values end without a _Click suffix. So do DoiBean_Doi_ThanhCong and three of
         * the TrangThaiDonHang_ strings further down.
         */
        const val NhapMaKhuyenMai_ThanhCong = "NhapMaKhuyenMai_ThanhCong"
        const val NhapMaKhuyenMai_ThatBai = "NhapMaKhuyenMai_ThatBai"
    }

    object CheckoutFloatingView {
        const val Cart_XemGioHang_Click = "Cart_XemGioHang_Click"
    }

    /**
     * Each value starts with ChonPhuongThucDatHang_ and ends with _Sua_Click; only the middle
     * segment differs.
     */
    object ShippingMethodView {
        const val ChonPhuongThucDatHang_MangDi_Sua_Click = "ChonPhuongThucDatHang_MangDi_Sua_Click"
        const val ChonPhuongThucDatHang_TaiBan_Sua_Click = "ChonPhuongThucDatHang_TaiBan_Sua_Click"
        const val ChonPhuongThucDatHang_GiaoHang_Sua_Click = "ChonPhuongThucDatHang_GiaoHang_Sua_Click"
    }

    /**
     * XacNhanDonHang_XacNhanDatHang and XacNhanDonHang_DatHang are two distinct strings without a
     * _Click suffix. They sit beside seven _Click and _Select strings in the same group.
     */
    object CheckoutView {
        const val XacNhanDonHang_ThanhToan_Click = "XacNhanDonHang_ThanhToan_Click"
        const val XacNhanDonHang_ChonKhuyenMai_Click = "XacNhanDonHang_ChonKhuyenMai_Click"
        const val XacNhanDonHang_Them_Click = "XacNhanDonHang_Them_Click"
        const val XacNhanDonHang_GoiYRieng_Click = "XacNhanDonHang_GoiYRieng_Click"
        const val XacNhanDonHang_GoiYRieng_Select = "XacNhanDonHang_GoiYRieng_Select"
        const val XacNhanDonHang_Xoa_Click = "XacNhanDonHang_Xoa_Click"
        const val XacNhanDonHang_ThayDoi_Click = "XacNhanDonHang_ThayDoi_Click"
        const val XacNhanDonHang_XacNhanDatHang = "XacNhanDonHang_XacNhanDatHang"
        const val XacNhanDonHang_DatHang = "XacNhanDonHang_DatHang"
    }

    /**
     * This group shares the TrangThaiDonHang_ prefix with TrackingOrderDialog, so strings from two
     * objects can start alike. The enclosing object is never part of the value.
     */
    object CancelOrderView {
        const val TrangThaiDonHang_HuyDon_Click = "TrangThaiDonHang_HuyDon_Click"
    }

    object PaymentMethodView {
        const val PhuongThucThanhToan_CachThanhToan_Click = "PhuongThucThanhToan_CachThanhToan_Click"
    }

    /**
     * The missing spaces before = have no effect on the values.
     */
    object ExchangeBeanView {
        const val DoiBean_Doi_Click= "DoiBean_Doi_Click"
        const val DoiBean_Doi_ThanhCong= "DoiBean_Doi_ThanhCong"
        const val DoiBean_ChiTiet_Click= "DoiBean_ChiTiet_Click"
        const val DoiBean_XemTatCa_Click= "DoiBean_XemTatCa_Click"
    }

    object TrackingOrderDialog {
        const val TrangThaiDonHang_ThanhToan_Click = "TrangThaiDonHang_ThanhToan_Click"
        const val TrangThaiDonHang_DoiPhuongThucThanhToan = "TrangThaiDonHang_DoiPhuongThucThanhToan"
        const val TrangThaiDonHang_ThanhToanThanhCong = "TrangThaiDonHang_ThanhToanThanhCong"
        const val TrangThaiDonHang_ThanhToanThatBai = "TrangThaiDonHang_ThanhToanThatBai"
    }

    /**
     * Noti_NotiOpen holds "Noti_Open" rather than its own name. The other four values in this
     * group match their identifiers.
     */
    object NotificationEvent {
        const val Noti_NotiOpen = "Noti_Open"
        const val Noti_CTAClick = "Noti_CTAClick"
        const val Noti_PromotionView = "Noti_PromotionView"
        const val Noti_CheckOut = "Noti_CheckOut"
        const val Noti_SuccessfullyDeliveredNoti = "Noti_SuccessfullyDeliveredNoti"
    }

    /**
     * This group holds key names rather than event names, and every value equals its identifier.
     * Source, SourceZone and SourceScreen are three separate keys.
     */
    object Parameter {
        const val Medium = "Medium"
        const val Prefix = "Prefix"
        const val Time = "Time"
        const val Campaign = "Campaign"
        const val Zone = "Zone"
        const val Source = "Source"
        const val ProductName = "ProductName"
        const val Topping = "Topping"
        const val Size = "Size"
        const val OrderId = "OrderId"
        const val Quantity = "Quantity"
        const val Position = "Position"
        const val Content = "Content"
        const val CancelReason = "CancelReason"
        const val Address = "Address"
        const val SearchTerm = "SearchTerm"
        const val CategoryName = "CategoryName"
        const val CollectionName = "CollectionName"
        const val GameName = "GameName"
        const val DetailNoti = "DetailNoti"
        const val BannerName = "BannerName"
        const val FlashSaleName = "FlashSaleName"
        const val Value = "Value"
        const val CallToActionButton = "CallToActionButton"
        const val NotiTitle = "NotiTitle"
        const val SourceZone = "SourceZone"
        const val SourceScreen = "SourceScreen"
        const val Category = "Category"
        const val VoucherName = "VoucherName"
        const val Screen = "Screen"
        const val BeanQuantity = "BeanQuantity"
        const val PaymentMethod = "PaymentMethod"
    }

    /**
     * Every value equals its identifier. Deeplink and Reorder are the only two without a Screen
     * suffix.
     */
    object ScreenTagSource {
        const val HomeScreen = "HomeScreen"
        const val CollectionScreen = "CollectionScreen"
        const val OrderScreen = "OrderScreen"
        const val FavouriteScreen = "FavouriteScreen"
        const val Deeplink = "Deeplink"
        const val SearchScreen = "SearchScreen"
        const val CheckoutScreen = "CheckoutScreen"
        const val Reorder = "Reorder"
    }
}
