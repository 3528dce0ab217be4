package app.clockface;

import android.view.View;
import android.widget.ImageView;

import style7.clock_on_indicators7.SetBack;

/**
 * The image tag must be an Integer backKind. Selection is refreshed before the clock is redrawn.
 */
public final class BackKindImageListener implements View.OnClickListener {

    public final SetBack setBackActivity;

    public BackKindImageListener(SetBack setBackActivity) {
        this.setBackActivity = setBackActivity;
    }

    @Override
    public void onClick(View v) {
        ImageView imageView = (ImageView) v;
        int backKind = (int) imageView.getTag();
        setBackActivity.settings.backKind = backKind;
        setBackActivity.updateRadioButtons();
        setBackActivity.updateClockLayout();
    }
}
