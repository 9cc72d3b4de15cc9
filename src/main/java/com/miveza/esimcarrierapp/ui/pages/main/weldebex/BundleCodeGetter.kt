/*
 * Reads the bundle code from the sheet's arguments each time it is invoked.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class BundleCodeGetter(private val sheet: PlanDetailsBottomSheet) : () -> String {
    override fun invoke(): String = sheet.args.bundleCode
}
