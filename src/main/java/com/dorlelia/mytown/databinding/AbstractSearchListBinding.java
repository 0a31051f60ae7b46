/*
 * Base binding for a searchable list screen. It keeps a header view, the RecyclerView, the search
 * EditText with its LinearLayout, and an emptyTv text view. No variables are declared, so content
 * and visibility are changed by code holding this binding rather than by binding expressions.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSearchListBinding extends ViewDataBinding {
    public final View headerView;
    public final RecyclerView recyclerView;
    public final EditText searchEdit;
    public final LinearLayout searchLayout;
    public final TextView emptyTv;

    protected AbstractSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View headerView
            , RecyclerView recyclerView
            , EditText searchEdit
            , LinearLayout searchLayout
            , TextView emptyTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.emptyTv = emptyTv;
    }

}
