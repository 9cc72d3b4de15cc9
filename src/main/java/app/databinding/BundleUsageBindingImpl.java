/*
 * Fills the consumption-details sheet from a BundleConsumptionResponse: a circular progress value,
 * a used-of-allocated summary and a percentage. setConsumption stores the response and sets dirty
 * bit 1, and invalidateAll sets bit 2; each then requests a rebind. executeBindings later takes
 * and clears the flags under the object lock and, if either bit is set, recomputes all three
 * views. Parse failures and a null response fall back to 0 or to empty text instead of throwing.
 */
package app.databinding;

import android.text.BidiFormatter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.local.LanguageManager;
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleConsumptionResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.yariksoffice.lingver.Lingver;

public final class BundleUsageBindingImpl extends BundleUsageBinding {
    /**
     * Bit value 1 marks a new consumption and 2 a full invalidation; executeBindings tests the
     * mask 3, so either one triggers the same recomputation.
     */
    public long mDirtyFlags;
    public final TextView mboundView3;
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_close, 4);
        viewIds.put(R.id.tv_qr_code_details, 5);
    }

    public BundleUsageBindingImpl(View root) {
        // mapBindings fills 6 slots, two of them through viewIds. The private constructor casts
        // each slot, so a layout whose views have other types fails here with ClassCastException.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, viewIds));
    }

    private BundleUsageBindingImpl(View root, Object[] bindings) {
        super(null, root, (CircularProgressBar) bindings[1], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[5]);
        // -1 sets every bit, and invalidateAll then narrows the mask to 2, so the first
        // executeBindings does the full bind.
        this.mDirtyFlags = -1L;
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.usedText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String allocated;
        String used;
        // Taking and resetting the flags under the lock means a setConsumption that lands during a
        // bind sets its bit again and gets another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BundleConsumptionResponse bundleConsumptionResponse = this.consumption;
        // With no pending change or no response, both strings stay null, so every parse below
        // falls back to 0.
        if ((dirtyFlags & 3) == 0 || bundleConsumptionResponse == null) {
            allocated = null;
            used = null;
        } else {
            allocated = bundleConsumptionResponse.getDataAllocated();
            used = bundleConsumptionResponse.getDataUsed();
        }
        if ((dirtyFlags & 3) != 0) {
            CircularProgressBar circularProgressBar = this.progressBar;
            Intrinsics.checkNotNullParameter(circularProgressBar, "<this>");
            // Null or non-numeric text falls back to progress 0. Example: used "250" and allocated
            // "1000" gives progress 25.0. An allocated value of "0" gives Infinity or NaN, not an
            // exception.
            float progressValue = 0.0f;
            try {
                Intrinsics.checkNotNullParameter(allocated, "dataAllocated");
                Intrinsics.checkNotNullParameter(used, "dataUsed");
                progressValue = (Float.parseFloat(used) / Float.parseFloat(allocated)) * 100;
            } catch (Exception ignored) {
            }
            circularProgressBar.setProgress(progressValue);
            TextView summaryView = this.mboundView3;
            Intrinsics.checkNotNullParameter(summaryView, "<this>");
            // A null response empties the summary, while the progress and percent still show 0.
            if (bundleConsumptionResponse == null) {
                summaryView.setText("");
            } else {
                float usedAmount = 0.0f;
                try {
                    String dataUsed = bundleConsumptionResponse.getDataUsed();
                    if (dataUsed != null) {
                        usedAmount = Float.parseFloat(dataUsed);
                    }
                } catch (Exception ignored) {
                }
                String dataUnit = bundleConsumptionResponse.getDataUnit();
                // Only megabytes of 1000 or more switch to gigabytes, dividing by 1000. Example:
                // "1500" MB becomes 1.5 GB, "999" MB stays 999 MB, and other units are shown as
                // received.
                if (Intrinsics.areEqual(dataUnit, "MB") && usedAmount >= 1000.0f) {
                    dataUnit = "GB";
                    usedAmount /= 1000;
                }
                // Rounds half-up to two decimals and drops trailing zeros; toPlainString avoids
                // exponent form. Example: 250.0 gives "250", not "2.5E+2", and 1.456 gives "1.46".
                String usedAmountText = new BigDecimal(String.valueOf(usedAmount)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
                float allocatedAmount = 0.0f;
                try {
                    String dataAllocated = bundleConsumptionResponse.getDataAllocated();
                    if (dataAllocated != null) {
                        allocatedAmount = Float.parseFloat(dataAllocated);
                    }
                } catch (Exception ignored) {
                }
                // GB is kept only when megabytes are converted; otherwise the response's unit is
                // used. Example: "2000" MB shows "2 GB", and "500" MB shows "500 MB".
                String allocatedUnit = "GB";
                String allocatedDataUnit = bundleConsumptionResponse.getDataUnit();
                if (Intrinsics.areEqual(allocatedDataUnit, "MB") && allocatedAmount >= 1000.0f) {
                    allocatedAmount /= 1000;
                } else {
                    allocatedUnit = allocatedDataUnit;
                }
                String allocatedAmountText = new BigDecimal(String.valueOf(allocatedAmount)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
                LanguageManager languageManager = LanguageManager.instance;
                // LanguageManager.instance must be set; checkNotNull throws before the summary is
                // written otherwise.
                Intrinsics.checkNotNull(languageManager);
                // The formatter uses the app locale from Lingver and isolates each amount with its
                // unit and then the whole sentence, so numbers and units keep their order in
                // right-to-left languages.
                BidiFormatter instance = BidiFormatter.getInstance(Lingver.getInstance().getLocale());
                summaryView.setText(instance.unicodeWrap(summaryView.getContext().getString(R.string.date_consumed_to_date, instance.unicodeWrap(usedAmountText + " " + dataUnit), instance.unicodeWrap(allocatedAmountText + " " + allocatedUnit))));
            }
            TextView percentView = this.usedText;
            Intrinsics.checkNotNullParameter(percentView, "<this>");
            float usedValue = 0.0f;
            try {
                usedValue = Float.parseFloat(used);
            } catch (Exception ignored) {
            }
            float allocatedValue = 0.0f;
            try {
                allocatedValue = Float.parseFloat(allocated);
            } catch (Exception ignored) {
            }
            Object percent;
            try {
                // new BigDecimal rejects "Infinity" and "NaN", so an allocated value of 0 lands in
                // the catch, and abs drops a minus sign. Example: used "1" of "3" gives 33.333334,
                // shown as "33.33".
                percent = new BigDecimal(String.valueOf(usedValue / allocatedValue * 100)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().abs().toPlainString();
            } catch (Exception ignored) {
                // This fallback is the Integer 0, so the percent string gets a number here and a
                // string in the normal case.
                percent = 0;
            }
            percentView.setText(percentView.getContext().getString(R.string.percent, percent));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The mask is assigned, not ORed; dropping a pending bit 1 loses nothing, because bit
            // 2 triggers the same work.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 11 is accepted, and other ids return false; a value of another type
        // throws ClassCastException at the cast.
        if (11 == variableId) {
            setConsumption((BundleConsumptionResponse) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override // BundleUsageBinding
    public final void setConsumption(BundleConsumptionResponse bundleConsumptionResponse) {
        this.consumption = bundleConsumptionResponse;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of property 11 are told first; requestRebind only schedules executeBindings.
        notifyPropertyChanged(11);
        requestRebind();
    }
}
