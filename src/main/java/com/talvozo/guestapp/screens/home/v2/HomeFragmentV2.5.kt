package com.talvozo.guestapp.screens.home.v2

import android.view.View
import com.talvozo.guestapp.databinding.FragmentHomeV2Binding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.services.api.model.common.home.GetRecommendProductsResponse
import com.talvozo.guestapp.services.api.model.common.home.HomeEnum
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.NewsAndPromotionResponse
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.MultiViewLayoutModel
import com.talvozo.guestapp.views.components.BannerViewData
import com.talvozo.guestapp.views.components.CollectionViewData
import com.talvozo.guestapp.views.components.EventBannerViewData
import com.talvozo.guestapp.views.components.FlashsaleViewData

class HomeFragmentV2 : BaseFragment<HomeViewModel>() {

    private var binding: FragmentHomeV2Binding? = null
    /**
     * This stays null until a rating view is attached, and removeCartAndRatingLayout does nothing
     * with it while it is null.
     */
    private var mSuggestRatingView: SuggestRatingFloatingView? = null

    // Các biến đánh dấu đã gửi tracking cho màn Home lần đầu
    private var isPromotionBanner_View = false
    private var isGameBanner_View = false
    private var isFlashSale_View = false
    private var isCollection_View = false
    private var isRecomendProduct_View = false
    private var isNews_View = false

    fun removeCartAndRatingLayout() {
        // The floating cart is shown before the rating view is hidden, so it appears even when no
        // rating view exists.
        mainActivity?.interactionFloatingCart?.show()
        try {
            mSuggestRatingView?.let {
                it.visibility = View.GONE
                // Visibility is set to GONE immediately on the calling thread, while the view is
                // removed from lltBottom on the UI thread. Any exception raised while scheduling
                // the removal is swallowed, so the cart is shown regardless.
                mainActivity?.runOnUiThread {
                    binding?.lltBottom?.removeView(it)
                }
            }
        } catch (e: Exception) {
            // ignored
        }
    }

    // Sends a one-time view tracking event when the first non-empty section of the given
    // type lies within the visible range.
    private fun AppTrackingComponentView(
        onDisplayPosition: Int,
        onLastDisplayPosition: Int,
        typeOfView: Int
    ) {
        // These accumulators are local, so names from an earlier call never leak into a later
        // event.
        var promotionBannerNameView: String = ""
        var banner_nameView: String = ""
        var flash_sale_nameView: String = ""
        var collection_nameView: String = ""

        // typeOfView is compared with enum ordinals, so reordering HomeEnum changes which branch a
        // given view type takes.
        if (typeOfView == HomeEnum.BANNER.ordinal) {
            // This uses the same predicate as the firstOrNull lookup below, so the section checked
            // for visibility is the one whose titles are reported. Sections with an empty options
            // list are skipped. If no section matches, nothing is sent.
            val pos = mViewModel?.subList?.indexOfFirst {
                (it as? MultiViewLayoutModel)
                    ?.dataAny is BannerViewData && ((it.dataAny as BannerViewData?)?.options?.isNotEmpty() == true)
            }.takeIf { it != -1 } ?: return

            // Tracking is sent only when both positions are valid and differ, so a visible range
            // of a single item never counts as a view. The first matching section must also lie
            // inside the inclusive range.
            if (onDisplayPosition >= 0 &&
                onLastDisplayPosition >= 0 &&
                onDisplayPosition != onLastDisplayPosition &&
                pos in onDisplayPosition..onLastDisplayPosition
            ) {
                // The flag is set before the event is sent and is never cleared here, so each
                // section is reported at most once for the life of this fragment instance, even if
                // the user scrolls away and back.
                if (isPromotionBanner_View) return
                isPromotionBanner_View = true

                (mViewModel?.subList?.firstOrNull {
                    (it as? MultiViewLayoutModel)
                        ?.dataAny is BannerViewData && ((it.dataAny as BannerViewData?)?.options?.isNotEmpty() == true)
                } as? MultiViewLayoutModel)?.dataAny?.let { it as? BannerViewData }
                    ?.options?.forEach {
                        promotionBannerNameView += ", " + (it.title ?: "")
                    }

                val arr = ArrayList<Pair<String, String>>()
                arr.add(
                    Pair(
                        "BannerName",
                        if (promotionBannerNameView.isNotEmpty() && promotionBannerNameView.first().toString() == ",") {
                            // Titles are joined as ", A, B", so drop(1) removes the leading comma
                            // and trim removes the space, giving "A, B". A null title still adds
                            // an empty entry: titles null and B give ", , B", which becomes ", B".
                            promotionBannerNameView.drop(1).toStringOrEmpty().trim().toString()
                        } else {
                            promotionBannerNameView
                        }
                    )
                )

                sendTrackingFirebaseEvent("TrangChu_PromotionBanner_View", arr)
            }
        } else if (typeOfView == HomeEnum.EVENT_BANNERS.ordinal) {
            val pos = mViewModel?.subList?.indexOfFirst {
                (it as? MultiViewLayoutModel)
                    ?.dataAny is EventBannerViewData && ((it.dataAny as EventBannerViewData?)?.options?.isNotEmpty() == true)
            }.takeIf { it != -1 } ?: return

            if (onDisplayPosition >= 0 &&
                onLastDisplayPosition >= 0 &&
                onDisplayPosition != onLastDisplayPosition &&
                pos in onDisplayPosition..onLastDisplayPosition
            ) {
                if (isGameBanner_View) return
                isGameBanner_View = true

                (mViewModel?.subList?.firstOrNull {
                    (it as? MultiViewLayoutModel)
                        ?.dataAny is EventBannerViewData && ((it.dataAny as EventBannerViewData?)?.options?.isNotEmpty() == true)
                } as? MultiViewLayoutModel)?.dataAny?.let { it as? EventBannerViewData }
                    ?.options?.forEach {
                        banner_nameView += ", " + (it.title ?: "")
                    }

                val arr = ArrayList<Pair<String, String>>()
                arr.add(
                    Pair(
                        "BannerName",
                        if (banner_nameView.isNotEmpty() && banner_nameView.first().toString() == ",") {
                            banner_nameView.drop(1).toStringOrEmpty().trim().toString()
                        } else {
                            banner_nameView
                        }
                    )
                )

                sendTrackingFirebaseEvent("TrangChu_GameBanner_View", arr)
            }
        } else if (typeOfView == HomeEnum.FLASHSALES.ordinal) {
            val pos = mViewModel?.subList?.indexOfFirst {
                (it as? MultiViewLayoutModel)
                    ?.dataAny is FlashsaleViewData && ((it.dataAny as FlashsaleViewData?)?.flashsaleElementDataList?.isNotEmpty() == true)
            }.takeIf { it != -1 } ?: return

            if (onDisplayPosition >= 0 &&
                onLastDisplayPosition >= 0 &&
                onDisplayPosition != onLastDisplayPosition &&
                pos in onDisplayPosition..onLastDisplayPosition
            ) {
                if (isFlashSale_View) return
                isFlashSale_View = true

                (mViewModel?.subList?.firstOrNull {
                    (it as? MultiViewLayoutModel)
                        ?.dataAny is FlashsaleViewData && ((it.dataAny as FlashsaleViewData?)?.flashsaleElementDataList?.isNotEmpty() == true)
                } as? MultiViewLayoutModel)?.dataAny?.let { it as? FlashsaleViewData }
                    ?.flashsaleElementDataList?.forEach {
                        // Flash sale entries are named by their collectionDetailData title. A
                        // missing detail adds an empty entry.
                        flash_sale_nameView += ", " + (it.collectionDetailData?.title ?: "")
                    }

                val arr = ArrayList<Pair<String, String>>()
                arr.add(
                    Pair(
                        "FlashSaleName",
                        if (flash_sale_nameView.isNotEmpty() && flash_sale_nameView.first().toString() == ",") {
                            flash_sale_nameView.drop(1).toStringOrEmpty().trim().toString()
                        } else {
                            flash_sale_nameView
                        }
                    )
                )


                sendTrackingFirebaseEvent("TrangChu_FlashSale_View", arr)
            }
        } else if (typeOfView == HomeEnum.COLLECTIONS.ordinal) {
            val pos = mViewModel?.subList?.indexOfFirst {
                (it as? MultiViewLayoutModel)
                    ?.dataAny is CollectionViewData && ((it.dataAny as CollectionViewData?)?.collectionList?.isNotEmpty() == true)
            }.takeIf { it != -1 } ?: return

            if (onDisplayPosition >= 0 &&
                onLastDisplayPosition >= 0 &&
                onDisplayPosition != onLastDisplayPosition &&
                pos in onDisplayPosition..onLastDisplayPosition
            ) {
                if (isCollection_View) return
                isCollection_View = true

                (mViewModel?.subList?.firstOrNull {
                    (it as? MultiViewLayoutModel)
                        ?.dataAny is CollectionViewData && ((it.dataAny as CollectionViewData?)?.collectionList?.isNotEmpty() == true)
                } as? MultiViewLayoutModel)?.dataAny?.let { it as? CollectionViewData }
                    ?.collectionList?.forEach {
                        collection_nameView += ", " + (it.title ?: "")
                    }

                val arr = ArrayList<Pair<String, String>>()
                arr.add(
                    Pair(
                        "CollectionName",
                        if (collection_nameView.isNotEmpty() && collection_nameView.first().toString() == ",") {
                            collection_nameView.drop(1).toStringOrEmpty().trim().toString()
                        } else {
                            collection_nameView
                        }
                    )
                )

                sendTrackingFirebaseEvent("TrangChu_BoSuuTap_View", arr)
            }
        } else if (typeOfView == HomeEnum.RECOMMEND_PRODUCTS.ordinal) {
            val pos = mViewModel?.subList?.indexOfFirst {
                (it as? MultiViewLayoutModel)
                    ?.dataAny is GetRecommendProductsResponse && ((it.dataAny as GetRecommendProductsResponse?)?.products?.isNotEmpty() == true)
            }.takeIf { it != -1 } ?: return

            // These are the same three checks as in the banner branches, nested in a different
            // order. The result is the same because all of them must hold.
            if (pos in onDisplayPosition..onLastDisplayPosition) {
                if (onDisplayPosition >= 0 &&
                    onLastDisplayPosition >= 0 &&
                    onDisplayPosition != onLastDisplayPosition
                ) {

                    // The flag is set whenever the section is seen, even though the event carries
                    // no parameters.
                    if (isRecomendProduct_View) return
                    else isRecomendProduct_View = true


                    val arr = ArrayList<Pair<String, String>>()
                    // This event is sent with an empty parameter list, so only the event name is
                    // reported.
                    sendTrackingFirebaseEvent("TrangChu_GoiYRieng_View", arr)
                }
            }
        } else if (typeOfView == HomeEnum.NEWS.ordinal) {

            val pos = mViewModel?.subList?.indexOfFirst {
                (it as? MultiViewLayoutModel)
                    ?.dataAny is NewsAndPromotionResponse && ((it.dataAny as NewsAndPromotionResponse?)?.newsAndPromotions?.isNotEmpty() == true)
            }.takeIf { it != -1 } ?: return

            // A news section with an empty newsAndPromotions list is not found by the lookup above
            // and is never reported.
            if (pos in onDisplayPosition..onLastDisplayPosition) {
                if (onDisplayPosition >= 0 &&
                    onLastDisplayPosition >= 0 &&
                    onDisplayPosition != onLastDisplayPosition
                ) {

                    if (isNews_View) return
                    else isNews_View = true


                    val arr = ArrayList<Pair<String, String>>()

                    // This event is also sent with an empty parameter list.
                    sendTrackingFirebaseEvent("TrangChu_KhamPhaThem_View", arr)
                }
            }
        }
    }
}
