package app.ui.tracking

/** Marks a fragment that MainActivity may keep in its list of shown screens. */
interface TrackableFragment
