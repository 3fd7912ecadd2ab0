/*
 * Wraps an Android Dialog inflated from moca_rs_layout_alert_dialog_new. The constructor builds
 * and sizes it, and the setUp methods restyle and rewire its buttons, returning this so calls can
 * be chained before show(). Each wired button runs the caller's listener and then dismisses the
 * dialog.
 */
package vn.alratia.android.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MocaAlertDialog {
    protected Dialog dialog;
    private MocaTextView titleET, descriptionTV;
    private MocaTextView positiveButton, negativeButton;
    protected Context context;
    protected String message;
    private Spanned spannedMessage;
    View view;

    public MocaAlertDialog(String message, Context context) {
        this.message = message;
        this.context = context;
        initDialog();
    }

    /**
     * The context is cast to Activity to read display metrics, so any other Context throws
     * ClassCastException. The dialog has no title bar and a transparent background, and it cannot
     * be cancelled. It is 90 percent of the screen width with wrapped height, e.g. 972 px on a
     * display 1080 px wide.
     */
    private void initDialog() {
        dialog = new Dialog(context);
        View view1 = LayoutInflater.from(context).inflate(R.layout.moca_rs_layout_alert_dialog_new, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view1);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        lp.width = (int) (metrics.widthPixels * 0.9d);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        descriptionTV = (MocaTextView) view1.findViewById(R.id.alert_description);
        // With a null message the description falls back to spannedMessage.
        if (message == null) {
            descriptionTV.setText(spannedMessage);
        } else {
            descriptionTV.setText(message);
        }
        titleET = (MocaTextView) view1.findViewById(R.id.alert_title);
        view = view1.findViewById(R.id.line_view);
        negativeButton = (MocaTextView) view1.findViewById(R.id.alert_negative_button);
        positiveButton = (MocaTextView) view1.findViewById(R.id.alert_positive_button);
        // By default the positive button only dismisses; setUpPositiveButton replaces this
        // listener.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * A textColor of -1 keeps the layout's colour. The listener must not be null, since the click
     * handler calls it before dismissing.
     */
    public MocaAlertDialog setUpPositiveButton(int resId, int textColor, final View.OnClickListener listener) {
        if (textColor != -1) {
            positiveButton.setTextColor(textColor);
        }
        positiveButton.setText(resId);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    public MocaAlertDialog setUpNegativeButton(int resId, int textColor, final View.OnClickListener listener) {
        if (textColor != -1) {
            negativeButton.setTextColor(textColor);
        }
        negativeButton.setText(context.getString(resId));
        // Shows the negative button together with the line_view view.
        negativeButton.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
