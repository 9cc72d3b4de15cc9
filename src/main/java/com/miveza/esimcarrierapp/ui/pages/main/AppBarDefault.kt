/*
 * A function object that takes no arguments and always returns false when invoked.
 */
package com.miveza.esimcarrierapp.ui.pages.main

object AppBarDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
