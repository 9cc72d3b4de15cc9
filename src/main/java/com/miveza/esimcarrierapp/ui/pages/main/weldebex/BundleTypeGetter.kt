/*
 * Returns the bundle type string from the sheet's arguments on each call.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class BundleTypeGetter(private val sheet: PlanDetailsBottomSheet) : () -> String {
    override fun invoke(): String = sheet.args.bundleType
}
