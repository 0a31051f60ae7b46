/*
 * Base binding for the visit-deny dialog. It holds four text views fixed at construction plus the
 * Visit being shown. The Visit field is protected so the concrete subclass can read it while
 * binding. Callers replace it through the abstract setVisitRecord, which DialogVisitDenyBinding
 * implements by registering the record and requesting a rebind.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Visit;

public abstract class AbstractDialogVisitDenyBinding extends ViewDataBinding {
    public final TextView titleTv;
    public final TextView messageTv;
    public final TextView cancelButton;
    public final TextView okayButton;
    protected Visit visitRecord;

    protected AbstractDialogVisitDenyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleTv
            , TextView messageTv
            , TextView cancelButton
            , TextView okayButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.messageTv = messageTv;
        this.cancelButton = cancelButton;
        this.okayButton = okayButton;
    }

    public abstract void setVisitRecord(Visit visitRecord);

}
