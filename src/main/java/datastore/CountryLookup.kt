package datastore

import app.core.NavigationStack

/**
 * Holds the one stack of Espresso idling resources that ApiFlowWrapper registers.
 */
object CountryLookup {
    @JvmStatic
    fun getIdlingStack(): NavigationStack = NavigationStack.instance ?: NavigationStack().also { NavigationStack.instance = it }
}
