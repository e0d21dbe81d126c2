/*
 * Updates hint colours, hint texts, label texts and dropdown adapters on a PlayBettingActivity
 * when a compound button's checked state changes, with the int mode choosing which fields are
 * touched. One instance is built per toggle with its own mode, and onCheckedChanged switches on
 * that mode, casts target and writes straight to the activity's public fields. Most modes act only
 * when the button becomes checked and ignore unchecking, while modes 5 to 8 also act on uncheck by
 * setting the two adapters the other way round. A mode outside 0 to 11 matches no case and does
 * nothing.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.ralvanix.play.activities.PlayBettingActivity;

/**
 * One listener class serves many toggles, and mode picks the behaviour. Modes 0 to 11 require
 * target to be a PlayBettingActivity; otherwise the cast
 * throws ClassCastException.
 */
public final class BettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Not final, so a new mode can be assigned after construction; it is read on every callback,
     * so a change applies from the next toggle onward.
     */
    public int mode;
    /**
     * Typed as KeyEvent.Callback, which both Activity and View implement, so the constructor
     * accepts either; only the casts inside onCheckedChanged check that it is a
     * PlayBettingActivity.
     */
    public final KeyEvent.Callback target;

    public BettingToggleListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Every case ends in a return on both branches, so no case falls through into the next.
        switch (this.mode) {
            // Cases 0 and 11 both recolour fullSangamDigitEdit's hint, 0 with -65536 and 11 with
            // -16711936, and neither acts on uncheck, so with two toggles using these modes the
            // colour follows whichever was checked last.
            case 0:
                if (isChecked) {
                    ((PlayBettingActivity) this.target).fullSangamDigitEdit.setHintTextColor(-65536);
                    return;
                }
                return;
            // Case 1 sets only the colour and keeps the current hint text, while case 2 also sets
            // the text to "Enter digit"; after case 2 has run, a later case 1 keeps that text in
            // the -65536 colour.
            case 1:
                if (isChecked) {
                    ((PlayBettingActivity) this.target).triplePannaEdit.setHintTextColor(-65536);
                    return;
                }
                return;
            case 2:
                if (isChecked) {
                    PlayBettingActivity playBettingActivity = (PlayBettingActivity) this.target;
                    playBettingActivity.triplePannaEdit.setHint("Enter digit");
                    playBettingActivity.triplePannaEdit.setHintTextColor(-16711936);
                    return;
                }
                return;
            // Cases 3 and 4 form the same kind of pair on openPannaEdit, differing only in the
            // colour value.
            case 3:
                if (isChecked) {
                    ((PlayBettingActivity) this.target).openPannaEdit.setHintTextColor(-16711936);
                    return;
                }
                return;
            case 4:
                if (isChecked) {
                    ((PlayBettingActivity) this.target).openPannaEdit.setHintTextColor(-65536);
                    return;
                }
                return;
            // Cases 5 and 6 mirror each other: checking under mode 5 gives openDigitEdit the digit
            // adapter and closePannaEdit the panna adapter, mode 6 does the opposite, and
            // unchecking reverses each, so two toggles with these modes agree on the adapters
            // whenever exactly one is checked.
            case 5: {
                PlayBettingActivity playBettingActivity = (PlayBettingActivity) this.target;
                if (isChecked) {
                    playBettingActivity.openDigitEdit.setAdapter(playBettingActivity.digitAdapter);
                    playBettingActivity.closePannaEdit.setAdapter(playBettingActivity.pannaAdapter);
                    return;
                } else {
                    playBettingActivity.openDigitEdit.setAdapter(playBettingActivity.pannaAdapter);
                    playBettingActivity.closePannaEdit.setAdapter(playBettingActivity.digitAdapter);
                    return;
                }
            }
            case 6: {
                PlayBettingActivity playBettingActivity = (PlayBettingActivity) this.target;
                if (isChecked) {
                    playBettingActivity.openDigitEdit.setAdapter(playBettingActivity.pannaAdapter);
                    playBettingActivity.closePannaEdit.setAdapter(playBettingActivity.digitAdapter);
                    return;
                } else {
                    playBettingActivity.openDigitEdit.setAdapter(playBettingActivity.digitAdapter);
                    playBettingActivity.closePannaEdit.setAdapter(playBettingActivity.pannaAdapter);
                    return;
                }
            }
            // Checking under mode 7 sets up the whole open-digit/close-panna layout: both labels,
            // both adapters, hints taken from the activity's openDigitHint and closePannaHint
            // fields, and the -16711936 hint colour. Unchecking only swaps the adapters, so
            // labels, hints and colours stay as the last checked mode left them.
            case 7: {
                PlayBettingActivity playBettingActivity = (PlayBettingActivity) this.target;
                if (isChecked) {
                    playBettingActivity.walletLabel.setText("Open Digit");
                    playBettingActivity.balanceLabel.setText("Close Panna");
                    playBettingActivity.openDigitEdit.setAdapter(playBettingActivity.digitAdapter);
                    playBettingActivity.closePannaEdit.setAdapter(playBettingActivity.pannaAdapter);
                    playBettingActivity.openDigitEdit.setHint(playBettingActivity.openDigitHint);
                    playBettingActivity.closePannaEdit.setHint(playBettingActivity.closePannaHint);
                    playBettingActivity.openDigitEdit.setHintTextColor(-16711936);
                    playBettingActivity.closePannaEdit.setHintTextColor(-16711936);
                    return;
                }
                playBettingActivity.openDigitEdit.setAdapter(playBettingActivity.pannaAdapter);
                playBettingActivity.closePannaEdit.setAdapter(playBettingActivity.digitAdapter);
                return;
            }
            // Mode 8 sets the opposite layout with literal hint strings and the -65536 colour; as
            // with mode 7, unchecking changes only the two adapters.
            case 8: {
                PlayBettingActivity playBettingActivity = (PlayBettingActivity) this.target;
                if (isChecked) {
                    playBettingActivity.walletLabel.setText("Open Panna");
                    playBettingActivity.balanceLabel.setText("Close Digit");
                    playBettingActivity.openDigitEdit.setHintTextColor(-65536);
                    playBettingActivity.closePannaEdit.setHintTextColor(-65536);
                    playBettingActivity.openDigitEdit.setHint("Enter Open Panna");
                    playBettingActivity.closePannaEdit.setHint("Enter Close Digit");
                    playBettingActivity.openDigitEdit.setAdapter(playBettingActivity.pannaAdapter);
                    playBettingActivity.closePannaEdit.setAdapter(playBettingActivity.digitAdapter);
                    return;
                }
                playBettingActivity.openDigitEdit.setAdapter(playBettingActivity.digitAdapter);
                playBettingActivity.closePannaEdit.setAdapter(playBettingActivity.pannaAdapter);
                return;
            }
            // Modes 9 and 10 set the same hint text on singleDigitEdit and differ only in its
            // colour.
            case 9:
                if (isChecked) {
                    PlayBettingActivity playBettingActivity = (PlayBettingActivity) this.target;
                    playBettingActivity.singleDigitEdit.setHint("Enter Digit");
                    playBettingActivity.singleDigitEdit.setHintTextColor(-16711936);
                    return;
                }
                return;
            case 10:
                if (isChecked) {
                    PlayBettingActivity playBettingActivity = (PlayBettingActivity) this.target;
                    playBettingActivity.singleDigitEdit.setHint("Enter Digit");
                    playBettingActivity.singleDigitEdit.setHintTextColor(-65536);
                    return;
                }
                return;
            case 11:
                if (isChecked) {
                    ((PlayBettingActivity) this.target).fullSangamDigitEdit.setHintTextColor(-16711936);
                    return;
                }
                return;
        }
    }
}
