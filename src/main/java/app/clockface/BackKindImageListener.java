/*
 * Click handler for background-style images: the clicked view's integer tag becomes the SetBack
 * activity's settings.backKind, then the radio buttons and the clock preview are refreshed to
 * match.
 */
package app.clockface;

import android.view.View;

import style7.clock_on_indicators7.SetBack;

public final class BackKindImageListener implements View.OnClickListener {

    public final SetBack setBackActivity;

    public BackKindImageListener(SetBack setBackActivity) {
        this.setBackActivity = setBackActivity;
    }

    @Override
    public void onClick(View v) {
        int backKind = (int) v.getTag();
        setBackActivity.settings.backKind = backKind;
        setBackActivity.updateRadioButtons();
        setBackActivity.updateClockLayout();
    }
}
