package app.callbacks;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.ralvanix.play.activities.PlayBettingActivity;
import com.google.android.material.chip.ChipGroup;

/**
 * One listener class serves many toggles, and mode picks the behaviour. Modes 0 to 11 require
 * target to be a PlayBettingActivity, and any other mode requires a ChipGroup; otherwise the cast
 * throws ClassCastException.
 */
public final class BettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public int mode;
    public final KeyEvent.Callback target;

    public BettingToggleListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            // Modes 0 to 4 and 9 to 11 act only when checked, so unchecking leaves the hint and
            // its color as they were. -65536 is 0xFFFF0000, opaque red.
            case 0:
                if (z) {
                    ((PlayBettingActivity) this.target).fullSangamDigitEdit.setHintTextColor(-65536);
                    return;
                }
                return;
            case 1:
                if (z) {
                    ((PlayBettingActivity) this.target).triplePannaEdit.setHintTextColor(-65536);
                    return;
                }
                return;
            case 2:
                if (z) {
                    PlayBettingActivity playBettingActivity = (PlayBettingActivity) this.target;
                    playBettingActivity.triplePannaEdit.setHint("Enter digit");
                    // -16711936 is 0xFF00FF00, opaque green.
                    playBettingActivity.triplePannaEdit.setHintTextColor(-16711936);
                    return;
                }
                return;
            case 3:
                if (z) {
                    ((PlayBettingActivity) this.target).openPannaEdit.setHintTextColor(-16711936);
                    return;
                }
                return;
            case 4:
                if (z) {
                    ((PlayBettingActivity) this.target).openPannaEdit.setHintTextColor(-65536);
                    return;
                }
                return;
            // Modes 5 and 6 are mirror images. Mode 5 checked and mode 6 unchecked both give
            // openDigitEdit the digit adapter and closePannaEdit the panna adapter; the opposite
            // states swap the two.
            case 5: {
                PlayBettingActivity playBettingActivity = (PlayBettingActivity) this.target;
                if (z) {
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
                if (z) {
                    playBettingActivity.openDigitEdit.setAdapter(playBettingActivity.pannaAdapter);
                    playBettingActivity.closePannaEdit.setAdapter(playBettingActivity.digitAdapter);
                    return;
                } else {
                    playBettingActivity.openDigitEdit.setAdapter(playBettingActivity.digitAdapter);
                    playBettingActivity.closePannaEdit.setAdapter(playBettingActivity.pannaAdapter);
                    return;
                }
            }
            case 7: {
                PlayBettingActivity playBettingActivity = (PlayBettingActivity) this.target;
                // Modes 7 and 8 set opposite layouts: mode 7 pairs Open Digit with Close Panna and
                // uses green hints, while mode 8 pairs Open Panna with Close Digit and uses red
                // hints.
                if (z) {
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
                // Unchecking only swaps the adapters back. Labels, hints and hint colors keep
                // whatever a checked mode 7 or 8 last set.
                playBettingActivity.openDigitEdit.setAdapter(playBettingActivity.pannaAdapter);
                playBettingActivity.closePannaEdit.setAdapter(playBettingActivity.digitAdapter);
                return;
            }
            case 8: {
                PlayBettingActivity playBettingActivity = (PlayBettingActivity) this.target;
                if (z) {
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
            case 9:
                if (z) {
                    PlayBettingActivity playBettingActivity = (PlayBettingActivity) this.target;
                    playBettingActivity.singleDigitEdit.setHint("Enter Digit");
                    playBettingActivity.singleDigitEdit.setHintTextColor(-16711936);
                    return;
                }
                return;
            case 10:
                if (z) {
                    PlayBettingActivity playBettingActivity = (PlayBettingActivity) this.target;
                    playBettingActivity.singleDigitEdit.setHint("Enter Digit");
                    playBettingActivity.singleDigitEdit.setHintTextColor(-65536);
                    return;
                }
                return;
            case 11:
                if (z) {
                    ((PlayBettingActivity) this.target).fullSangamDigitEdit.setHintTextColor(-16711936);
                    return;
                }
                return;
            // This branch is reached by mode 12 from the ChipGroup constructor and by any mode
            // above 11. Nothing here runs while chipGroup.o is true.
            default:
                ChipGroup chipGroup = (ChipGroup) this.target;
                if (chipGroup.o) {
                    return;
                }
                // With no chip checked and k set, this button's id is passed to c with true and
                // stored in n. The method then returns before the checked and unchecked handling
                // below.
                if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.k) {
                    chipGroup.c(compoundButton.getId(), true);
                    chipGroup.n = compoundButton.getId();
                    return;
                }
                int id = compoundButton.getId();
                if (z) {
                    int checkedId = chipGroup.n;
                    if (checkedId != -1 && checkedId != id && chipGroup.j) {
                        chipGroup.c(checkedId, false);
                    }
                    ChipGroup.a(chipGroup, id);
                    return;
                }
                // Unchecking a button whose id is not held in n makes no call at all.
                if (chipGroup.n == id) {
                    ChipGroup.a(chipGroup, -1);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 12 lies outside cases 0 to 11, so a listener built here starts in the default ChipGroup
     * branch.
     */
    public BettingToggleListener(ChipGroup chipGroup) {
        this(chipGroup, 12);
    }
}
