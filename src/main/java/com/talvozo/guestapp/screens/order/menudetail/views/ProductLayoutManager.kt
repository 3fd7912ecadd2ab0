package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical layout manager of the menu lists (MenuRecyclerView, the collection detail).
 */
class ProductLayoutManager(context: Context) : LinearLayoutManager(context)
