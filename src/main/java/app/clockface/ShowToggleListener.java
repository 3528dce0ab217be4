/*
 * Switch handler that writes the checked state into one display flag of the activity's settings,
 * chosen by toggleIndex, and then redraws the clock through updateClockLayout.
 */
package app.clockface;

import android.widget.CompoundButton;

public final class ShowToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final ClockBaseActivity activity;
    public final int toggleIndex;

    /**
     * @param toggleIndex 0-showGrid, 1-showGlow, 2-showSeconds, 3-showAmPm, any other-showWidgetFrame
     */
    public ShowToggleListener(ClockBaseActivity activity, int toggleIndex) {
        this.toggleIndex = toggleIndex;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (toggleIndex) {
            case 0:
                activity.settings.showGrid = isChecked;
                break;

            case 1:
                activity.settings.showGlow = isChecked;
                break;

            case 2:
                activity.settings.showSeconds = isChecked;
                break;

            case 3:
                activity.settings.showAmPm = isChecked;
                break;

            default:
                activity.settings.showWidgetFrame = isChecked;
                // The widget-frame flag returns here, so updateClockLayout is not called for it
                // and the preview is not redrawn.
                return;
        }
        activity.updateClockLayout();
    }
}
