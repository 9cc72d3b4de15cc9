package app.main.listeners

/**
 * What the main screen shows for the stored affiliation: nothing, or one affiliation dialog.
 */
abstract class MainViewState

object NoneState : MainViewState()

/**
 * Base of the five affiliation events (amount, discount, enter draw, redeem amount, redeemed).
 */
abstract class AffiliationEvent : MainViewState()
