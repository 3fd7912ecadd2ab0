package com.talvozo.guestapp.screens.home.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talvozo.guestapp.R

/**
 * Every constructor inflates the same layout and attaches it to this view, so the view works the
 * same whether built in code or from XML.
 */
class UpdateOptionalView : FrameLayout {
  // Constructor 1: Chỉ nhận Context
  constructor(context: Context) : super(context) {
    // Khởi tạo hoặc inflate layout XML ở đây
    LayoutInflater.from(context).inflate(R.layout.layout_update_optional_view, this, true)
  }

  // Constructor 2: Nhận Context và AttributeSet (dùng cho XML layout)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    // Inflate layout
    LayoutInflater.from(context).inflate(R.layout.layout_update_optional_view, this, true)
  }

  // Constructor 3: Nhận Context, AttributeSet, và defStyleAttr
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    // Inflate layout
    LayoutInflater.from(context).inflate(R.layout.layout_update_optional_view, this, true)
  }

  // Constructor 4 (Tùy chọn): Nhận Context, AttributeSet, defStyleAttr, và defStyleRes
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
    // Inflate layout
    LayoutInflater.from(context).inflate(R.layout.layout_update_optional_view, this, true)
  }
}
