package com.wellevia.funny.antitheft.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Each object writes one int, and its creator discards it and returns the singleton. After
 * unparcelling, identity checks against Lfo1 or Lfo2 still hold.
 */
sealed class LanguageScreenType : Parcelable {
    sealed class Lfo : LanguageScreenType() {
        data object Lfo1 : Lfo() {
            @JvmField
            val CREATOR: Parcelable.Creator<Lfo1> = Lfo1Creator()

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Marker value; the creator reads it and returns the single instance
                parcel.writeInt(1)
            }
        }

        data object Lfo2 : Lfo() {
            @JvmField
            val CREATOR: Parcelable.Creator<Lfo2> = Lfo2Creator()

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Marker value; the creator reads it and returns the single instance
                parcel.writeInt(1)
            }
        }
    }
}
