/*
 * Inflates layouts through DataBindingUtil under the app's theme to check that the generated
 * mapper gives each one a binding. It checks one layout by binding class and view tag. It then
 * checks every layout id in DataBinderMapperImpl's internal lookup, collecting failures by name
 * instead of stopping at the first.
 */
package com.miveza.esimcarrierapp.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.BundlesSearchBindingImpl
import com.miveza.esimcarrierapp.DataBinderMapperImpl
import com.miveza.esimcarrierapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperTest {
    /**
     * A new themed inflater on each read, so theme attributes used by the layouts resolve against
     * Theme_Esim rather than the bare application context.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Esim))

    @Test
    fun countryPlanCellInflatesToItsBinding() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.cell_country_plan_card, FrameLayout(RuntimeEnvironment.getApplication()), false)
        assertTrue(binding is BundlesSearchBindingImpl)
        // getBinding on the root returns the same object, which shows the binding was attached to
        // its view during inflation.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
    }

    @Test
    fun everyMappedLayoutInflatesToABinding() {
        val lookup = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        // Each key is a layout id. A null binding and any throwable both become a named failure
        // line; a success maps to null and is dropped by mapNotNull.
        val failures = (0 until lookup.size()).mapNotNull { i ->
            val layoutId = lookup.keyAt(i)
            val name = RuntimeEnvironment.getApplication().resources.getResourceEntryName(layoutId)
            try {
                DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(RuntimeEnvironment.getApplication()), false)
                    ?: return@mapNotNull "$name: no binding"
                null
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        // Printed before the assert so every failing layout appears in the log.
        failures.forEach { println("DBM-FAIL $it") }
        assertEquals(emptyList<String>(), failures)
    }
}
