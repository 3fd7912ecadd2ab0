/*
 * Inflates two data-bound layouts under Robolectric and checks the custom views they declare.
 * DataBindingUtil inflates each layout with no parent, and the generated binding exposes the
 * header and countdown views as fields. The only shared state is the themed Activity built fresh
 * before each test. It serves as the inflation context and supplies the expected string resources.
 */
package com.talvozo.guestapp.screens.order.menudetail.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.databinding.LayoutMenuGroupV2Binding;
import com.talvozo.guestapp.databinding.RowItemHorizontalCollectionBinding;
import com.talvozo.guestapp.views.TLImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuViewsBindingTest {
    private Activity activity;

    @Before
    public void setUp() {
        // The activity is only constructed, never created or shown. The layouts need just a
        // Context whose theme their attributes can resolve against.
        activity = Robolectric.buildActivity(Activity.class).get();
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void menuGroupInflatesWithItsCustomViewsAndTheHeaderShowsTheCategory() {
        LayoutMenuGroupV2Binding binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.layout_menu_group_v2, null, false);
        LayoutOrderHeader header = binding.layoutHeaderCategory;
        assertTrue(binding.rcvProducts.getLayoutManager() instanceof ProductLayoutManager);
        assertTrue(header.findViewById(R.id.img_category) instanceof TLImageView);

        TextView name = header.findViewById(R.id.txt_product_category_name);
        // A null name falls back to the OrderMenuCategoryTitle string, so the second call also
        // proves that the earlier name does not linger.
        header.updateData(null, "Cold Brew");
        assertEquals("Cold Brew", name.getText().toString());
        header.updateData(null, null);
        assertEquals(activity.getString(R.string.OrderMenuCategoryTitle), name.getText().toString());
    }

    @Test
    public void flashSaleCountdownCountsToTheStartOrHidesAfterTheEnd() {
        RowItemHorizontalCollectionBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.row_item_horizontal_collection, null, false);
        LayoutCountDownFlashSale countdown = binding.layoutCountdown;

        // With 100 and 160 as the sale's bounds and 90 as now, the sale has not begun yet. The
        // title becomes the begin-time text, and 100 − 90 = 10 seconds reads 00:00:10 once queued
        // main-looper work has run.
        countdown.startCountDownFlashSaleByCurrent(100, 160, 90);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.OrderScreen_PromotionBeginTimeTitle), countdown.getTxtTitleCountDown().getText().toString());
        assertEquals("00:00:10", countdown.getTxtCountDown().getText().toString());

        // With now at 200, past the 160 end, the view is expected to be GONE with no looper idle
        // before the check.
        countdown.startCountDownFlashSaleByCurrent(100, 160, 200);
        assertEquals(View.GONE, countdown.getVisibility());
    }
}
