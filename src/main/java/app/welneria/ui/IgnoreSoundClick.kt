/*
 * A sound click handler that accepts any sound and does nothing.
 */
package app.welneria.ui

import com.wellevia.funny.antitheft.data.model.SoundModel

val IgnoreSoundClick: (SoundModel) -> Unit = { _ -> }
