// Stand-in for com.daimajia.swipe.adapters.RecyclerSwipeAdapter and its item manager (AndroidSwipeLayout,
// support-library AAR only): keeps which rows are open across recycling and, in Single mode, closes
// the others when one opens.
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final ItemManager mItemManger = new ItemManager();

    /** The id of the SwipeLayout inside the row at position. */
    public abstract int getSwipeLayoutResourceId(int position);

    public class ItemManager {
        private Attributes.Mode mMode = Attributes.Mode.Multiple;
        private final Set<Integer> mOpenPositions = new HashSet<>();
        private final Map<SwipeLayout, Integer> mShownLayouts = new HashMap<>();

        public Attributes.Mode getMode() {
            return mMode;
        }

        public void setMode(Attributes.Mode mode) {
            mMode = mode;
            mOpenPositions.clear();
            closeAllItems();
        }

        public void bindView(View view, int position) {
            SwipeLayout layout = view.findViewById(getSwipeLayoutResourceId(position));
            if (layout == null) return;
            if (!mShownLayouts.containsKey(layout)) {
                layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                    @Override
                    public void onStartOpen(SwipeLayout l) {
                        if (mMode == Attributes.Mode.Single) closeAllExcept(l);
                    }

                    @Override
                    public void onOpen(SwipeLayout l) {
                        if (mMode == Attributes.Mode.Single) mOpenPositions.clear();
                        mOpenPositions.add(mShownLayouts.get(l));
                    }

                    @Override
                    public void onStartClose(SwipeLayout l) {
                    }

                    @Override
                    public void onClose(SwipeLayout l) {
                        mOpenPositions.remove(mShownLayouts.get(l));
                    }

                    @Override
                    public void onUpdate(SwipeLayout l, int leftOffset, int topOffset) {
                    }

                    @Override
                    public void onHandRelease(SwipeLayout l, float xvel, float yvel) {
                    }
                });
            }
            mShownLayouts.put(layout, position);
            if (mOpenPositions.contains(position)) layout.open();
            else layout.close();
        }

        public void closeAllExcept(SwipeLayout layout) {
            for (SwipeLayout l : mShownLayouts.keySet()) {
                if (l != layout) l.close();
            }
        }

        public void closeAllItems() {
            mOpenPositions.clear();
            for (SwipeLayout l : mShownLayouts.keySet()) l.close();
        }
    }
}
