package com.dorlelia.mytown.generated.callback;

import android.view.View;

/**
 * A click listener that a binding builds for a layout's click expression, as the data binding
 * build generates it: it hands the click to the binding with the expression's source id.
 */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        handler.onClick(sourceId, v);
    }

    /** Implemented by the binding that evaluates the click expressions. */
    public interface ClickHandler {
        void onClick(int sourceId, View v);
    }
}
