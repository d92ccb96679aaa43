package app.ui.screens

/** Marks a fragment padded for the system bars only, not for the display cutout. */
interface BottomInsetFragment
