package com.miveza.esimcarrierapp.ui.core.dialogs

import android.view.LayoutInflater
import app.pipeline.o_2

class LayoutInflaterProvider(
    private val dialog: o_2,
) : () -> LayoutInflater {
    /**
     * The inflater is read at call time, not when this provider is built.
     */
    override fun invoke() =
        dialog.layoutInflater
}
