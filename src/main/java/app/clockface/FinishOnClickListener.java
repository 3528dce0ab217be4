/*
 * Click handler that calls finish on the given ActivityFullScreen whenever the view it is attached
 * to is clicked.
 */
package app.clockface;

import android.view.View;

import style7.clock_on_indicators7.ActivityFullScreen;

public final class FinishOnClickListener implements View.OnClickListener {

    public final ActivityFullScreen activity;

    public FinishOnClickListener(ActivityFullScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
