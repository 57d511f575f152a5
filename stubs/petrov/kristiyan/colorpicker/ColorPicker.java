// Stand-in for the colour picker library, which no registry here serves: a small working dialog
// of colour choices with only the members the app calls.
package petrov.kristiyan.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A dialog listing colour swatches. A tapped swatch is marked as chosen; OK reports its position
 * and colour to the listener (position -1 and colour 0 when none was chosen), Cancel calls
 * onCancel.
 */
public class ColorPicker {
    private static final String[] NAMES = {"Red", "Pink", "Purple", "Indigo", "Blue", "Teal", "Green", "Orange"};
    private static final String[] COLORS = {"#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3", "#009688", "#4CAF50", "#FF9800"};

    private final Activity activity;
    private AlertDialog dialog;
    private OnChooseColorListener listener;
    private int chosen = -1;

    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);

        void onCancel();
    }

    public ColorPicker(Activity activity) {
        this.activity = activity;
    }

    public void setOnChooseColorListener(OnChooseColorListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout swatches = new LinearLayout(activity);
        swatches.setOrientation(LinearLayout.VERTICAL);
        final Button[] buttons = new Button[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            final int position = i;
            buttons[i] = new Button(activity);
            buttons[i].setText(NAMES[i]);
            buttons[i].setTextColor(Color.WHITE);
            buttons[i].setBackgroundColor(Color.parseColor(COLORS[i]));
            buttons[i].setOnClickListener(v -> {
                if (chosen >= 0) {
                    buttons[chosen].setText(NAMES[chosen]);
                }
                chosen = position;
                buttons[position].setText("\u2713 " + NAMES[position]);
            });
            swatches.addView(buttons[i]);
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Choose a colour")
                .setView(swatches)
                .setPositiveButton("OK", (d, which) -> {
                    if (listener != null) {
                        listener.onChooseColor(chosen, chosen < 0 ? 0 : Color.parseColor(COLORS[chosen]));
                    }
                })
                .setNegativeButton("Cancel", (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public Button getPositiveButton() {
        return dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    }
}
