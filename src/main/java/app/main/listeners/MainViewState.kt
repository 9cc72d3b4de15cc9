package app.main.listeners

/**
 * What the main screen shows for the stored affiliation: nothing, or one affiliation dialog.
 */
abstract class MainViewState

/**
 * Base of the affiliation states: none, and the five events (amount, discount, enter draw, redeem amount, redeemed).
 * The searched-bundles collectors cast every main view state to it.
 */
abstract class AffiliationEvent : MainViewState()

object NoneState : AffiliationEvent()
