/*
 * A LinearLayout that fills itself with the moca_footer layout as soon as it is constructed, from
 * code or from XML.
 */
package vn.alratia.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class MocaFooter extends LinearLayout {
	public MocaFooter(Context context) {
		super(context);
		init(context);
	}

	public MocaFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MocaFooter(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot true adds the inflated views directly as children of this layout.
		inflater.inflate(R.layout.moca_footer, this, true);
	}
}
