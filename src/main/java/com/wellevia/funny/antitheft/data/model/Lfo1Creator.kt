/*
 * Rebuilds the Lfo1 singleton from a parcel, reading and discarding the marker int Lfo1 wrote so
 * the parcel position stays aligned.
 */
package com.wellevia.funny.antitheft.data.model

import android.os.Parcel
import android.os.Parcelable

class Lfo1Creator : Parcelable.Creator<LanguageScreenType.Lfo.Lfo1> {
    override fun createFromParcel(parcel: Parcel): LanguageScreenType.Lfo.Lfo1 {
        parcel.readInt()
        return LanguageScreenType.Lfo.Lfo1
    }

    override fun newArray(size: Int): Array<LanguageScreenType.Lfo.Lfo1?> {
        return arrayOfNulls(size)
    }
}
