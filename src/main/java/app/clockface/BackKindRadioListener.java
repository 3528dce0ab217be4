package app.clockface;

import android.view.View;
import android.widget.RadioButton;

import style7.clock_on_indicators7.SetBack;

/**
 * The radio button tag must be an Integer backKind. Radio state is refreshed before the clock is
 * redrawn.
 */
public final class BackKindRadioListener implements View.OnClickListener {

    public final SetBack setBackActivity;

    public BackKindRadioListener(SetBack setBackActivity) {
        this.setBackActivity = setBackActivity;
    }

    @Override
    public void onClick(View v) {
        RadioButton radioButton = (RadioButton) v;
        int backKind = (int) radioButton.getTag();
        setBackActivity.settings.backKind = backKind;
        setBackActivity.updateRadioButtons();
        setBackActivity.updateClockLayout();
    }
}
