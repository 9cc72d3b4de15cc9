package listeners

import com.google.android.material.checkbox.MaterialCheckBox
import com.miveza.esimcarrierapp.ui.core.contracts.updateSubmitEnabled
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.PlanDetailsBottomSheet

/**
 * The plan details sheet's terms box: ticking or unticking it checks again whether a guest may
 * buy (a valid email and the terms ticked).
 */
class PlanDetailsCheckedListener(private val sheet: PlanDetailsBottomSheet) :
    MaterialCheckBox.OnCheckedStateChangedListener {
    override fun onCheckedStateChangedListener(checkBox: MaterialCheckBox, state: Int) {
        updateSubmitEnabled(sheet.binding)
    }
}
