/*
 * Wraps one view so that perform() gives it the virtual-key haptic feedback; MainActivity keeps
 * one per main screen button.
 */
package com.zalmevik.gpsLocation_digital_compass;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * What a main screen button does before its own work: the button's haptic feedback.
 */
public class ClickAction {

    public final View button;

    public ClickAction(View button) {
        this.button = button;
    }

    public void perform() {
        button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
