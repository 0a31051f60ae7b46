package com.dorlelia.mytown.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Visit;

public abstract class VisitBaseBinding extends ViewDataBinding {

    /**
     * Stays null until setVisit; the subclass then treats the visit as neither used nor active.
     */
    protected Visit mVisit;

    protected VisitBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVisit(Visit item);
}
