/*
 * Rebuilds the Lfo2 singleton from a parcel, reading and discarding the marker int Lfo2 wrote so
 * the parcel position stays aligned.
 */
package com.wellevia.funny.antitheft.data.model

import android.os.Parcel
import android.os.Parcelable

class Lfo2Creator : Parcelable.Creator<LanguageScreenType.Lfo.Lfo2> {
    override fun createFromParcel(parcel: Parcel): LanguageScreenType.Lfo.Lfo2 {
        parcel.readInt()
        return LanguageScreenType.Lfo.Lfo2
    }

    override fun newArray(size: Int): Array<LanguageScreenType.Lfo.Lfo2?> {
        return arrayOfNulls(size)
    }
}
