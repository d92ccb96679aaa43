package app.rating2

/** Set on the rating bar by the rating dialog, so that a star tap can update that dialog. */
class RatingChangeListener(val fragment: RatingDialogFragment)
