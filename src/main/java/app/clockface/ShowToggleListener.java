package app.clockface;

import android.widget.CompoundButton;

import style7.clock_on_indicators7.ActivityWidgetConfig;
import style7.clock_on_indicators7.SetShow;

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
        // Indices 0 to 3 need a SetShow activity, and any other index needs ActivityWidgetConfig,
        // or the cast throws.
        switch (toggleIndex) {
            case 0:
                ((SetShow) activity).settings.showGrid = isChecked;
                break;

            case 1:
                ((SetShow) activity).settings.showGlow = isChecked;
                break;

            case 2:
                ((SetShow) activity).settings.showSeconds = isChecked;
                break;

            case 3:
                ((SetShow) activity).settings.showAmPm = isChecked;
                break;

            default:
                ((ActivityWidgetConfig) activity).settings.showWidgetFrame = isChecked;
                // The widget frame change returns early and does not redraw the clock.
                return;
        }
        activity.updateClockLayout();
    }
}
