@file:JvmName("ViewClicks")

package com.miveza.esimcarrierapp.core.extensions

import android.view.View

/**
 * Sets a click action that runs at most once a second, over ThrottledClickListener.
 */
fun View.onClick(action: (View) -> Unit) =
    setOnClickListener(ThrottledClickListener(1000L, action))
