package extensions

import android.view.View
import app.rating.ThrottledClickListener
import kotlin.jvm.internal.Ref

fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener(action)
}

/** A click that runs action at most once per 500 ms, so a double tap acts once. */
fun View.setOnSingleClickListener(action: () -> Any?) {
    setOnClickListener(ThrottledClickListener(Ref.LongRef(), 500L) { action() })
}
