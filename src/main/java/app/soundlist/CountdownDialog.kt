package app.soundlist

/**
 * Marks a dialog that runs a countdown: BaseDialogFragment keeps it from being cancelled by a
 * touch outside or by back.
 */
interface CountdownDialog
