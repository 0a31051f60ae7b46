/*
 * Abstract binding that exposes four form views (label, input field, helper text and error text)
 * as public final fields set once in the constructor. The View argument, whatever its parameter
 * name, is the root handed to ViewDataBinding.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextFormBinding extends ViewDataBinding {
    public final TextView labelText;
    public final EditText inputField;
    public final TextView helperText;
    public final TextView errorText;

    protected EditTextFormBinding(Object bindingComponent, View localFieldId, int watcher, TextView label, EditText editText, TextView helperView, TextView errorView) {
        super(bindingComponent, localFieldId, watcher);
        this.labelText = label;
        this.inputField = editText;
        this.helperText = helperView;
        this.errorText = errorView;
    }
}
