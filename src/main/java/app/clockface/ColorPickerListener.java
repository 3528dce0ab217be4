package app.clockface;

/**
 * Implemented by the activity that hosts a ColorPickerDialogFragment; the dialog's OK listener
 * casts its activity to it.
 */
public interface ColorPickerListener {
}
