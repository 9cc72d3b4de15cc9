/*
 * A function that reads the activity's layoutInflater at each call, not once at construction.
 */
package com.miveza.esimcarrierapp.ui.core.dialogs

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity

class LayoutInflaterProvider(
    private val dialog: AppCompatActivity,
) : () -> LayoutInflater {
    override fun invoke() =
        dialog.layoutInflater
}
