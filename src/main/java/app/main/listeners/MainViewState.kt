package app.main.listeners

/**
 * What MainActivity shows for the stored affiliation: nothing ([NoneState]) or one of the
 * affiliation events.
 */
abstract class MainViewState

/**
 * No affiliation dialog.
 */
object NoneState : MainViewState()

/**
 * Base of the five affiliation events; each holds its AffiliationModel.
 */
abstract class AffiliationEvent : MainViewState()
