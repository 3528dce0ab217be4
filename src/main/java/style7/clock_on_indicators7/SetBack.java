/*
 * Lets the user pick one of seven clock backgrounds. onCreate builds a row of columns, each
 * holding a radio button above a preview bitmap drawn from the shared settings, and both views
 * carry the kind index as a tag for their click listeners. The choice lives only in the in-memory
 * settings.backKind until the OK button writes it to the default shared preferences, refreshes the
 * widgets and closes the screen. The reset menu item and updateRadioButtons keep the radio buttons
 * in step with settings.backKind.
 */
package style7.clock_on_indicators7;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import app.clockface.BackKindImageListener;
import app.clockface.BackKindRadioListener;
import app.clockface.ClockBaseActivity;
import utils.AppUtils;

public class SetBack extends ClockBaseActivity {

  public static final int defaultKind = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The layout is set before super.onCreate, so the base class's onCreate already finds these
    // views in place.
    setContentView(R.layout.set_back);
    super.onCreate(savedInstanceState);
    int savedKind = settings.backKind;
    int size = getResources().getDimensionPixelSize(R.dimen.back_size);
    int marginH = getResources().getDimensionPixelSize(R.dimen.margin_back);
    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    llParams.setMargins(marginH, 0, marginH, 0);
    BackKindRadioListener radioListener = new BackKindRadioListener(this);
    BackKindImageListener imageListener = new BackKindImageListener(this);
    LinearLayout ll = findViewById(R.id.ll_rg);
    int minH = getResources().getDimensionPixelSize(R.dimen.dp_min);
    // Each column is a vertical LinearLayout whose child 0 is the radio button and child 1 the
    // preview; updateRadioButtons depends on that order and on the count of 7.
    for (int i = 0; i < 7; i++) {
      LinearLayout ll1 = new LinearLayout(this);
      ll1.setOrientation(LinearLayout.VERTICAL);
      ll1.setGravity(Gravity.CENTER);
      RadioButton rb = new RadioButton(this);
      rb.setTag(i);
      rb.setOnClickListener(radioListener);
      rb.setMinHeight(minH);
      rb.setGravity(Gravity.CENTER);
      // Kinds are 0-based but the spoken label is 1-based, so kind 0 reads as the background
      // string followed by 1.
      rb.setContentDescription(getString(R.string.background) + " " + (i + 1));
      ll1.addView(rb, llParams);
      final ImageView image = new ImageView(this);
      image.setBackground(null);
      image.setTag(i);
      image.setOnClickListener(imageListener);
      // switch the kind temporarily to draw the preview of each background
      settings.backKind = i;
      image.setImageBitmap(AppUtils.createBackBitmap(size, size, settings));
      ll1.addView(image, llParams);
      ll.addView(ll1);
    }
    // Restores the kind saved before the loop; without it settings.backKind would be left at 6,
    // the last preview drawn.
    settings.backKind = savedKind;
    updateRadioButtons();
  }

  public final void updateRadioButtons() {
    LinearLayout ll = findViewById(R.id.ll_rg);
    // Checks only the button whose index equals settings.backKind and unchecks the rest; the
    // buttons sit in separate LinearLayouts, so nothing else unchecks them.
    for (int i = 0; i < 7; i++) {
      LinearLayout ll1 = (LinearLayout) ll.getChildAt(i);
      RadioButton rb = (RadioButton) ll1.getChildAt(0);
      rb.setChecked(settings.backKind == i);
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.settings, menu);
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.reset) {
      settings.backKind = 6;
      updateRadioButtons();
      updateClockLayout();
    }
    // Returns true for every item, including ones other than reset.
    return true;
  }

  public void onClick(View v) {
    if(v.getId() == R.id.ok) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
      editor.putInt("back_kind", settings.backKind);
      // apply updates the in-memory preferences at once and writes them to disk in the background.
      editor.apply();
      AppUtils.updateWidgets(this, 0);
      AppUtils.notifyChanged(this);
      finish();
    }
  }

}
