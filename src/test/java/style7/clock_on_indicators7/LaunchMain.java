package style7.clock_on_indicators7;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, the host: the launcher intent of the package, as a phone's
 * launcher sends it, creates Main; what its screen shows is saved as target/main-screen.png.
 * Run with: mvn test -Dtest=LaunchMain
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchMain {

  @Test
  public void start() throws Exception {
    android.content.Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // Null when the manifest declares no launcher activity; the assert makes that a failure.
    assertNotNull(launch);
    Activity main = Robolectric.buildActivity(Main.class, launch).setup().visible().get();
    View screen = main.getWindow().getDecorView();
    // visible() gave the decor view a size; createBitmap throws for a width or height of 0.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // Relative to the working directory the tests run in.
    File file = new File("target/main-screen.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Main started; its screen is in " + file.getAbsolutePath());
  }
}
