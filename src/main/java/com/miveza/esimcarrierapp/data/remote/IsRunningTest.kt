package com.miveza.esimcarrierapp.data.remote

/**
 * True when Espresso is on the class path, that is under an instrumented test.
 */
internal object IsRunningTest : () -> Boolean {
    override fun invoke(): Boolean = try {
        Class.forName("androidx.test.espresso.Espresso")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
