/*
 * Abstract binding base that keeps eight views of a settings card in final fields filled once by
 * the constructor: two buttons, a toggle button, a card container, two check boxes and two labels.
 * The getters then hand each view out under the role its caller uses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import databinding.ViewDataBindingBase;

public abstract class ButtonsCheckBindingBase extends ViewDataBindingBase {
    public final Button buttonOne;
    public final Button buttonTwo;
    public final CardView cardContainer;
    public final CheckBox checkOne;
    public final CheckBox checkTwo;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final ToggleButton toggleButton;

    /**
     * The arguments come in a different order from the field declarations: the toggle button is
     * third, ahead of the card. A subclass must pass its views in exactly this sequence.
     */
    public ButtonsCheckBindingBase(Object obj, View view, Button button, Button button2, ToggleButton toggleButton2, CardView cardView, CheckBox checkBox, CheckBox checkBox2, TextView textView, TextView textView2) {
        super(0, view, obj);
        this.buttonOne = button;
        this.buttonTwo = button2;
        this.toggleButton = toggleButton2;
        this.cardContainer = cardView;
        this.checkOne = checkBox;
        this.checkTwo = checkBox2;
        this.labelOne = textView;
        this.labelTwo = textView2;
    }

    // SettingsFragment reads the night mode card's views under these names.
    public Button getDayTimeButton() { return buttonOne; }
    public Button getNightTimeButton() { return buttonTwo; }
    public ToggleButton getThemeButton() { return toggleButton; }
    public CheckBox getAutoSwitch() { return checkOne; }
    public CheckBox getNightSwitch() { return checkTwo; }
    public TextView getDayTimeText() { return labelOne; }
    public TextView getNightTimeText() { return labelTwo; }
}
