/*
 * Dialog for choosing an opaque colour with three seek bars whose progress values are its red,
 * green and blue channels. onCreateDialog inflates the picker, animates the bars to the starting
 * colour, and fills a row of preset swatches and a row of shades running from black through the
 * selected preset to white. A preset click moves the bars and rebuilds the shades, a shade click
 * only moves the bars, and every progress change recolours the preview. requestCode tells
 * ColorDialogOkListener which setting to write, and the current colour is saved so a recreated
 * dialog starts from it.
 */
package app.clockface;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import style7.clock_on_indicators7.R;

public final class ColorPickerDialogFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

	/**
	 * RGB only, without alpha; callers OR in 0xFF000000. Its 13 entries also set how many shade
	 * views are built, matching the 13-pixel width in buildGradientColors.
	 */
	public static final int[] presetColors = {
			0xFF0000, 0xFF8000, 0xFFFF00,
			0x80FF00, 0x00FF00, 0x00FF80,
			0x00FFFF, 0x0080FF, 0x0000FF,
			0x8000FF, 0xFF00FF, 0xFF0080,
			0x808080
	};
	
	/**
	 * Alpha is fixed at 255, and each channel is taken directly from its bar's progress.
	 */
	public final int currentColor() {
		return Color.argb(255, redSeekBar.getProgress(), greenSeekBar.getProgress(), blueSeekBar.getProgress());	// fully opaque always
	}

	public SeekBar redSeekBar;
	public SeekBar greenSeekBar;
	public SeekBar blueSeekBar;
	public View pickerView;
	public View colorView;

	/**
	 * Called for user drags and for animated setProgress calls, so the preview follows the
	 * animation; the preview background must be the GradientDrawable set in onCreateDialog.
	 */
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		((GradientDrawable) colorView.getBackground()).setColor(currentColor());
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Identifies which colour setting this dialog edits; read from the arguments when the dialog
	 * is created.
	 */
	public int requestCode;

	/**
	 * Draws a horizontal black, c, white linear gradient into a 13x1 bitmap and reads each pixel.
	 * The result runs from dark on the left, through c near the middle, to light on the right.
	 */
	public static int[] buildGradientColors(int c) {
		c |= 0xFF000000; // full alpha, always
		int w = 13;
		Bitmap bitmap = Bitmap.createBitmap(w, 1, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		int[] colors = { Color.BLACK, c, Color.WHITE };
		Shader shader = new LinearGradient(
				0, 0, bitmap.getWidth(), 0,
				colors, null, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		canvas.drawPaint(paint);
		int[] gradient = new int[w];
		for (int i = 0; i < gradient.length; i++) {
			int j = bitmap.getPixel(i, 0);
			// For grey inputs (equal R, G and B) the two ends are forced to pure black and pure
			// white.
			if (Color.blue(c) == Color.red(c) && Color.blue(c) == Color.green(c)) {
				if (i == 0) {
					j = Color.BLACK;
				} else if (i == w - 1) {
					j = Color.WHITE;
				}
			}
			gradient[i] = j;
		}
		bitmap.recycle();
		return gradient;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// The arguments must hold "title" and "request_code". The starting colour comes from saved
		// state after recreation, otherwise from the arguments.
		String title = getArguments().getString("title");
		requestCode = getArguments().getInt("request_code");
		Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
		int color = bundle.getInt("color");

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		pickerView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.pref_color, null);

		redSeekBar = pickerView.findViewById(R.id.seekBarR);
		greenSeekBar = pickerView.findViewById(R.id.seekBarG);
		blueSeekBar = pickerView.findViewById(R.id.seekBarB);
		colorView = pickerView.findViewById(R.id.color_view);

		// 1. Sets initial color
		animateToColor(color);

		// 2. Sets events
		redSeekBar.setOnSeekBarChangeListener(this);
		greenSeekBar.setOnSeekBarChangeListener(this);
		blueSeekBar.setOnSeekBarChangeListener(this);

		// 3. Sets color of SeekBars to white
		redSeekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		redSeekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		greenSeekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		greenSeekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		blueSeekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		blueSeekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

		// 4. Preset colors and grading
		DisplayMetrics metrics = pickerView.getResources().getDisplayMetrics();
		int dp_min = getResources().getDimensionPixelSize(R.dimen.dp_min);

		LinearLayout presetContainer = pickerView.findViewById(R.id.preset);
		LinearLayout gradientContainer = pickerView.findViewById(R.id.gradient);

		// Weight 1 makes the swatches share the row width equally; only the first one has no 1dp
		// left margin.
		LinearLayout.LayoutParams lpFirst = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		LinearLayout.LayoutParams lpOther = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
		lpOther.setMargins(margin, 0, 0, 0);

		ColorPresetClickListener colorPresetClickListener = new ColorPresetClickListener(this);
		GradientClickListener gradientClickListener = new GradientClickListener(this);

		float rad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics);

		GradientDrawable gradientDrawable = new GradientDrawable();
		colorView.setBackground(gradientDrawable);

		gradientDrawable.setCornerRadius(rad);

		for (int i = 0; i < presetColors.length; i++) {
			View colorView = new View(pickerView.getContext());
			colorView.setMinimumHeight(dp_min);

			GradientDrawable gradientViewBackground = new GradientDrawable();

			gradientViewBackground.setCornerRadius(rad);

			gradientViewBackground.setColor(0xFF000000 | presetColors[i]);

			colorView.setBackground(gradientViewBackground);

			// The tag carries the opaque colour that ColorPresetClickListener reads.
			colorView.setTag(0xFF000000 | presetColors[i]);
			colorView.setOnClickListener(colorPresetClickListener);

			// The label drops alpha and leading zeros, e.g. 0x00FF80 is shown as "ff80".
			colorView.setContentDescription(Integer.toHexString(presetColors[i]));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				colorView.setTooltipText(Integer.toHexString(presetColors[i]));

			if (i == 0)
				presetContainer.addView(colorView, lpFirst);
			else
				presetContainer.addView(colorView, lpOther);

			View gradientView = new View(pickerView.getContext());
			gradientView.setMinimumHeight(dp_min);

			GradientDrawable gradientViewDrawable = new GradientDrawable();

			gradientViewDrawable.setCornerRadius(rad);

			gradientView.setBackground(gradientViewDrawable);

			gradientView.setOnClickListener(gradientClickListener);
			// Tag 0 (transparent) is the colour each shade animates from the first time
			// updateGradientViews runs.
			gradientView.setTag(0);
			if (i == 0)
				gradientContainer.addView(gradientView, lpFirst);
			else
				gradientContainer.addView(gradientView, lpOther);
		}

		// 5. Try to ID gradient by color
		int c = -1;
		// Picks the first preset whose shade row contains the starting colour exactly, comparing
		// alpha as well; if none matches, the first preset is used.
		for (int i = 0; i < presetColors.length; i++)
			if (gradientContainsColor(presetColors[i], color)) {
				c = i;
				break;
			}

		if (c == -1)
			c = 0;

		// 6. Update gradient
		updateGradientViews(presetColors[c]);

		setCancelable(false);
		
		return builder
				.setView(pickerView)
				.setTitle(title)
				.setPositiveButton(android.R.string.ok, new ColorDialogOkListener(this))
				.setNegativeButton(android.R.string.cancel, null)
				.create();
	}

	/**
	 * Starts three independent 500 ms animators, one per bar, from its current progress to the
	 * target channel; each frame sets progress, which recolours the preview.
	 */
	public final void animateToColor(int color) {
		ValueAnimator animator;
		
		animator = ValueAnimator.ofInt(redSeekBar.getProgress(), Color.red(color));
		animator.setDuration(500);
		animator.addUpdateListener(new SeekBarAnimatorListener(redSeekBar));
		animator.start();
		
		animator = ValueAnimator.ofInt(greenSeekBar.getProgress(), Color.green(color));
		animator.setDuration(500);
		animator.addUpdateListener(new SeekBarAnimatorListener(greenSeekBar));
		animator.start();
		
		animator = ValueAnimator.ofInt(blueSeekBar.getProgress(), Color.blue(color));
		animator.setDuration(500);
		animator.addUpdateListener(new SeekBarAnimatorListener(blueSeekBar));
		animator.start();
	}

	/**
	 * Requires the shade row to have at least 13 children. Each swatch animates from the colour in
	 * its old tag to the new shade, and the new shade is stored for the next run and for
	 * GradientClickListener.
	 */
	public final void updateGradientViews(int c) {
		int[] gradientColors = buildGradientColors(c);

		LinearLayout gradientContainer = pickerView.findViewById(R.id.gradient);

		for (int i = 0; i < gradientColors.length; i++) {
			int gradientColor = gradientColors[i];
			View colorView = gradientContainer.getChildAt(i);

			int from = (int) colorView.getTag();
			colorView.setTag(gradientColor);

			// Alpha is masked off for the label, e.g. 0xFF808080 becomes "808080".
			int p = 0xFFFFFF & gradientColor;
			colorView.setContentDescription(Integer.toHexString(p));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				colorView.setTooltipText(Integer.toHexString(p));

			GradientDrawable gradientViewBackground = (GradientDrawable) colorView.getBackground();

			ObjectAnimator backgroundAnimator = ObjectAnimator.ofObject(
					gradientViewBackground, "color", new ArgbEvaluator(), from, gradientColor);
			backgroundAnimator.setDuration(500);
			backgroundAnimator.start();
		}
	}

	/**
	 * Rebuilds the 13 shades for the preset and tests for an exact int match, alpha included.
	 */
	private static boolean gradientContainsColor(int gradientColor, int color) {
		int[] gradientColorColors = buildGradientColors(gradientColor);
		for (int c : gradientColorColors)
			if (c == color) return true;
		return false;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back as the starting colour when the dialog is recreated.
		outState.putInt("color", currentColor());
	}

}
