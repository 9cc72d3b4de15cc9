/*
 * One checked-change listener whose tag picks the action. Tags 0 and 1 make the target
 * RewardsHistoryFragment update its filter. Any other tag treats the target as a Chip: it first
 * reports the change to the chip's group controller, then forwards the event to the chip's own
 * listener.
 */
package app.wallet.ui;

import android.widget.CompoundButton;

import checkable.ChipGroupRef;

import checks.ArgChecks;

import com.google.android.material.chip.Chip;
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.RewardsHistoryFragment;

import lambdas.ChipGroupWrapper;

public final class CompoundButtonCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int tag;
    /**
     * The target's type must match the tag (RewardsHistoryFragment for 0 and 1, Chip otherwise),
     * or the first event throws ClassCastException.
     */
    public final Object target;

    public CompoundButtonCheckListener(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Tags 0 and 1 refresh the rewards history; any other tag handles a chip's checked change.
        switch (tag) {
            case 0: {
                RewardsHistoryFragment this$0 = (RewardsHistoryFragment) target;
                // A null target fails this check before updateFilter is called.
                ArgChecks.checkNotNullParameter(this$0, "this$0");
                this$0.updateFilter();
                break;
            }
            case 1: {
                RewardsHistoryFragment this$0 = (RewardsHistoryFragment) target;
                ArgChecks.checkNotNullParameter(this$0, "this$0");
                this$0.updateFilter();
                break;
            }
            default: {
                Chip this$0 = (Chip) target;
                ChipGroupRef mChipGroup = this$0.onCheckedChangeListenerInternal;
                // When no group is attached, the group step is skipped, but the chip's own
                // listener still runs below.
                if (mChipGroup != null) {
                    ChipGroupWrapper mChipGroupWrapper = (ChipGroupWrapper) mChipGroup;
                    if (isChecked) {
                        // When checked, the group is notified only if check(this$0) returns true;
                        // when unchecked, only if uncheck, given the group's selectionRequired,
                        // returns true.
                        if (((checkgroup.ChipGroupController) mChipGroupWrapper.group).check(this$0)) {
                            ((checkgroup.ChipGroupController) mChipGroupWrapper.group).notifyCheckedChanged();
                        }
                    } else if (((checkgroup.ChipGroupController) mChipGroupWrapper.group)
                            .uncheck(this$0, ((checkgroup.ChipGroupController) mChipGroupWrapper.group).selectionRequired)) {
                        ((checkgroup.ChipGroupController) mChipGroupWrapper.group).notifyCheckedChanged();
                    }
                }

                // Runs after the group step for every event, whether or not the group reported a
                // change.
                CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = this$0.onCheckedChangeListener;
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        }
    }
}
