package com.peldato.iget.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch whose listener hears every change of state, by a tap or by setChecked.
 */
public class CTDSwitch extends SwitchCompat {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CTDSwitch view);
    }

    public CTDSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null
                : (button, isChecked) -> listener.onCheckedChanged(this));
    }
}
