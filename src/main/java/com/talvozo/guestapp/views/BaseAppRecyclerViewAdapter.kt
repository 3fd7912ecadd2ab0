/*
 * An abstract RecyclerView adapter base that adds nothing to Adapter.
 */
package com.talvozo.guestapp.views

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAppRecyclerViewAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>()
