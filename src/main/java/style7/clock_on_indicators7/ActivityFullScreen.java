package style7.clock_on_indicators7;

import android.os.Bundle;

import app.clockface.ClockBaseActivity;
import app.clockface.FinishOnClickListener;

/**
 * The clock alone on the whole screen; any tap closes it.
 */
public class ActivityFullScreen extends ClockBaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.full_screen);
    super.onCreate(savedInstanceState);
    // fl_container exists only after setContentView; the listener finishes the activity on any
    // tap.
    findViewById(R.id.fl_container).setOnClickListener(new FinishOnClickListener(this));
  }

}
