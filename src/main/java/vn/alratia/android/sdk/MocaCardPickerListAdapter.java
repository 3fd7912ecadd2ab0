/*
 * Supplies rows for a card picker list: one row per card, followed by a final add-new-card row. A
 * card row shows the number or wallet label and a logo loaded by DownloadImageTask through the
 * shared bitmap cache. It may also show a balance, an inactive marker and a check on the selected
 * card. Rows are recycled through ViewHolder tags, so every branch of getView sets the visibility
 * and text of the views it uses.
 */
package vn.alratia.android.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class MocaCardPickerListAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Compared by id with each card to place the check mark; may be null.
     */
    private MocaCard mSelectedCard;
    private ArrayList<MocaCard> mMocaCards;
    LruCache<String, Bitmap> mMemoryCache;

    public MocaCardPickerListAdapter(Context context, ArrayList<MocaCard> mMocaCards,
                                     MocaCard mSelectedCard, LruCache<String, Bitmap> mMemoryCache) {
        this.context = context;
        this.mMocaCards = mMocaCards;
        this.mSelectedCard = mSelectedCard;
        this.inflater = LayoutInflater.from(context);
        this.mMemoryCache = mMemoryCache;
    }

    /**
     * Only swaps the references; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void updateCardList(MocaCard mSelectedCard, ArrayList<MocaCard> mMocaCards) {
        this.mSelectedCard = mSelectedCard;
        this.mMocaCards = mMocaCards;
    }

    @Override
    public int getCount() {
        // One extra row for adding a card: three cards give four rows, and position 3 is the add
        // row.
        return mMocaCards.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;

        // Child views are looked up only when a row is first inflated; a recycled row reuses the
        // holder stored in its tag.
        if (v == null) {
            ViewHolder holder = new ViewHolder();
            v = inflater.inflate(R.layout.moca_rs_item_card_picker, viewGroup, false);
            holder.mCardLayout = v.findViewById(R.id.mCardLayout);
            holder.mVNDTv = v.findViewById(R.id.mVNDTv);
            holder.mCardIv = v.findViewById(R.id.mCardIv);
            holder.mWalletIv = v.findViewById(R.id.mWalletIv);
            holder.mCardAmountTv = v.findViewById(R.id.mCardAmountTv);
            holder.mCardNumberTv = v.findViewById(R.id.mCardNumberTv);
            holder.mCheckedIv = v.findViewById(R.id.mCheckedIv);
            holder.mCardInactiveTv = v.findViewById(R.id.mCardInactiveTv);
            holder.mBalanceLayout = v.findViewById(R.id.mBalanceLayout);
            v.setTag(holder);
        }

        final ViewHolder holder = (ViewHolder) v.getTag();
        // OR-ing the underline flag is idempotent, so repeating it on a recycled row changes
        // nothing.
        holder.mVNDTv.setPaintFlags(holder.mVNDTv.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);

        holder.mCardLayout.setVisibility(View.VISIBLE);

        if (i < mMocaCards.size()) {
            MocaCard mocaCard = mMocaCards.get(i);
            holder.mCardNumberTv.setText("WALLET".equalsIgnoreCase(mocaCard.type)
                    ? context.getString(R.string.moca_rs_ewallet)
                    : MocaFormat.formatCardNumber(mocaCard.cardNumber));
            // The logo download starts for wallets too, though the logo view is hidden for them
            // below.
            new DownloadImageTask((holder.mCardIv), false, mMemoryCache)
                    .execute(mocaCard.logo);

            if (mocaCard.isActive) {
                // A balance shows only for active wallet or MOCA cards whose features allow
                // balance inquiry. Other rows clear the amount so a recycled row shows no earlier
                // balance.
                if (("WALLET".equalsIgnoreCase(mocaCard.type) || "MOCA".equalsIgnoreCase(mocaCard.type)) && mocaCard.cardFeatures.cf08BalanceInquiry) {
                    holder.mBalanceLayout.setVisibility(View.VISIBLE);
                    holder.mVNDTv.setVisibility(View.VISIBLE);
                    holder.mCardAmountTv.setText(new MocaAmountNumber(mocaCard.currentBalance).formattedString());
                } else {
                    holder.mBalanceLayout.setVisibility(View.GONE);
                    holder.mVNDTv.setVisibility(View.GONE);
                    holder.mCardAmountTv.setText("");
                }
                holder.mCardInactiveTv.setVisibility(View.GONE);
                holder.mCardNumberTv.setTextColor(ContextCompat.getColor(context, R.color.moca_rs_black));
                holder.mCardIv.setAlpha(1f);
            } else {
                holder.mBalanceLayout.setVisibility(View.GONE);
                holder.mCardNumberTv.setTextColor(ContextCompat.getColor(context, R.color.moca_rs_black_two_50));
                holder.mCardInactiveTv.setVisibility(View.VISIBLE);
                holder.mVNDTv.setVisibility(View.GONE);
                holder.mCardAmountTv.setText("");
                holder.mCardIv.setAlpha(0.5f);
            }

            if("WALLET".equalsIgnoreCase(mocaCard.type)) {
                holder.mWalletIv.setImageResource(R.drawable.moca_rs_ico_ewallet);
                holder.mWalletIv.setVisibility(View.VISIBLE);
                holder.mCardIv.setVisibility(View.GONE);
            } else {
                holder.mWalletIv.setVisibility(View.GONE);
                holder.mCardIv.setVisibility(View.VISIBLE);
            }

            if (mSelectedCard != null) {
                // Each card id must be non-null, since it is the receiver of equals.
                if (mocaCard.id.equals(mSelectedCard.id)) {
                    holder.mCheckedIv.setVisibility(View.VISIBLE);
                } else {
                    holder.mCheckedIv.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            // The add row reuses the wallet image view for the add icon and hides the logo, check,
            // currency and inactive label.
            holder.mCardNumberTv.setText(R.string.moca_rs_add_new_card);
            holder.mCardNumberTv.setTextColor(ContextCompat.getColor(context, R.color.moca_rs_black));
            holder.mCardAmountTv.setText("");
            holder.mWalletIv.setVisibility(View.VISIBLE);
            holder.mCardIv.setVisibility(View.GONE);
            holder.mWalletIv.setImageResource(R.drawable.moca_rs_ic_add_card);
            holder.mCheckedIv.setVisibility(View.GONE);
            holder.mVNDTv.setVisibility(View.GONE);
            holder.mCardInactiveTv.setVisibility(View.GONE);
        }

        return v;
    }

    static class ViewHolder {
        LinearLayout mCardLayout, mBalanceLayout;
        MocaTextView mCardNumberTv, mCardAmountTv, mVNDTv, mCardInactiveTv;
        ImageView mCardIv, mWalletIv;
        ImageView mCheckedIv;
    }
}
