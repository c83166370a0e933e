// Stand-in for the maker's text switch: a radio group that records which of its buttons is checked.
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

public class TextSwitch extends RadioGroup {
    public int selPos;

    public TextSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A button becoming checked makes its position the selected one. */
    public static void onButtonChecked(TextSwitch textSwitch, int pos, CompoundButton button, boolean checked) {
        if (checked) {
            textSwitch.selPos = pos;
        }
    }
}
