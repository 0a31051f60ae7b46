/*
 * Base binding for a visit row with name, date and status text views and a Key2 value held in
 * mResident. Callers set that value through the abstract setResident, and the field is protected
 * so an implementing subclass can read it when it binds.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Key2;

public abstract class AbstractVisitItemBinding extends ViewDataBinding {
    public final TextView nameTv;
    public final TextView dateTv;
    public final TextView statusTv;
    protected Key2 mResident;

    protected AbstractVisitItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView nameTv
            , TextView dateTv
            , TextView statusTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTv = nameTv;
        this.dateTv = dateTv;
        this.statusTv = statusTv;
    }

    public abstract void setResident(Key2 resident);

}
