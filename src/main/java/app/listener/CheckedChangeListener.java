/*
 * Relays radio button check changes to one of two switch views, chosen by which constructor built
 * the listener (variant 0 or 1). For variant 0 it records the selected position and, when the
 * button is checked, drives the photo activity's special effect: position 0 closes it, and any
 * other position opens it if no effect bitmap exists yet or else forwards a click on the modify
 * switch. Any other variant hands the event to a static helper of the other switch class.
 */
package app.listener;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import flc.ast.activity.PhotoStrongActivity;
import flc.ast.activity.PhotoStrongActivity.EffectSwitchListener;
import flc.ast.view.TextSwitch;

import java.util.List;
import java.util.Objects;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int variant;
    public final int position;
    public final Object owner;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (variant) {
            case 0:
                TextSwitch textSwitch = (TextSwitch) this.owner;
                Objects.requireNonNull(textSwitch);
                // Unchecking is ignored; only the newly checked button updates selPos and acts.
                if (isChecked) {
                    textSwitch.selPos = position;
                    // The listener must be an EffectSwitchListener, since each branch below casts
                    // to it.
                    TextSwitch.SwitchListener switchListener = textSwitch.listener;
                    if (switchListener != null) {
                        List<RadioButton> list = textSwitch.buttons;
                        if (position == 0) {
                            ((EffectSwitchListener) switchListener).activity.closeSpecialEffect();
                            return;
                        } else if (((EffectSwitchListener) switchListener).activity.mSpecialEffectBmp == null) {
                            // Unchecks and then re-checks button 1, with button 0 checked in
                            // between, before the effect is opened.
                            list.get(1).setChecked(false);
                            list.get(0).setChecked(true);
                            list.get(1).setChecked(true);
                            ((EffectSwitchListener) switchListener).activity.openSpecialEffect();
                            return;
                        } else {
                            list.get(1).setChecked(true);
                            PhotoStrongActivity photoStrongActivity = ((EffectSwitchListener) switchListener).activity;
                            photoStrongActivity.onClick(photoStrongActivity.mDataBinding.modifySwitch);
                            return;
                        }
                    } else {
                        return;
                    }
                }
                return;
            default:
                // Any variant other than 0 ends up here, passing the owner, position, button and
                // checked state through unchanged.
                stark.common.basic.view.TextSwitch.onButtonChecked((stark.common.basic.view.TextSwitch) this.owner, this.position, compoundButton, isChecked);
                return;
        }
    }

    public CheckedChangeListener(TextSwitch textSwitch, int position) {
        this.variant = 0;
        this.owner = textSwitch;
        this.position = position;
    }

    public CheckedChangeListener(stark.common.basic.view.TextSwitch textSwitch, int position) {
        this.variant = 1;
        this.owner = textSwitch;
        this.position = position;
    }
}
