/*
 * Builds a row of equal-width text tabs from XML attributes, acting as a segmented selector where
 * one tab is checked at a time. The constructor creates one RadioButton per entry of ts_textArray,
 * styles it from the optional background, text size and color attributes, and adds it to the group
 * with the first entry preselected. selPos follows whichever button becomes checked and is pushed
 * to the SwitchListener when one is set.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import jian.ping.yirn.R;

public class TextSwitch extends RadioGroup {

    public static final int DEFAULT_POS = 0;

    public int selPos = 0;
    public List<RadioButton> buttons = new ArrayList<>();
    public CharSequence[] textArray;
    public SwitchListener listener;

    public TextSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Construction fails with a RuntimeException when ts_textArray is missing or has fewer
        // than two entries.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextSwitch);
        if (a != null) {
            textArray = a.getTextArray(R.styleable.TextSwitch_ts_textArray);
            if (textArray == null) {
                throw new RuntimeException("TextSwitch: you have to provide text array.");
            } else {
                if (textArray.length < 2) {
                    throw new RuntimeException("TextSwitch: the textList length value must equal and larger than 2.");
                }

                setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < textArray.length; i++) {
                    CharSequence text = textArray[i];
                    // Background, size and color are looked up again for each button; the 30 px
                    // size is used only when ts_textSize is absent.
                    Drawable drawable = a.getDrawable(R.styleable.TextSwitch_ts_itemBackground);
                    if (drawable == null) {
                        drawable = getResources().getDrawable(R.drawable.bg_text_switch_item);
                    }
                    int textSize = a.getDimensionPixelSize(R.styleable.TextSwitch_ts_textSize, 30);
                    ColorStateList textColor = a.getColorStateList(R.styleable.TextSwitch_ts_textColor);
                    if (textColor == null) {
                        textColor = getResources().getColorStateList(R.color.text_switch_def);
                    }

                    RadioButton r = new RadioButton(getContext());
                    // Zero width with weight 1 gives each button an equal share, so three entries
                    // each get one third of the row.
                    RadioGroup.LayoutParams rulesParams = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    rulesParams.weight = 1;
                    r.setLayoutParams(rulesParams);
                    r.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    // Removing the button drawable hides the radio circle, leaving only the text
                    // and background.
                    r.setButtonDrawable(null);
                    if (drawable != null) {
                        r.setBackground(drawable);
                    }
                    r.setText(text);
                    r.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    if (textColor != null) {
                        r.setTextColor(textColor);
                    }
                    buttons.add(r);

                    r.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                // The position comes from the buttons list, so tapping the third
                                // of three entries gives selPos 2 and onSelected(2); unchecking
                                // events are ignored.
                                selPos = buttons.indexOf(buttonView);
                                if (listener != null) {
                                    listener.onSelected(selPos);
                                }
                            }
                        }
                    });

                    addView(r);

                    // Because no listener can be set before the constructor returns, the initial
                    // selection of position 0 only updates selPos and is not reported.
                    r.setChecked(i == DEFAULT_POS);
                }
            }
            a.recycle();
        }
    }

    public int getSelPos() {
        return selPos;
    }

    public CharSequence[] getTextArray() {
        return textArray;
    }

    public void setListener(SwitchListener listener) {
        this.listener = listener;
    }

    public interface SwitchListener {
        void onSelected(int pos);
    }
}
