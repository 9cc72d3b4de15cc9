package app.ui.injection

/**
 * Implemented by the activity that hosts the user guide pages; the pages cast their host to it when attached.
 */
interface UserGuideListener
