/*
 * Describes a selectable sound by its category and its icon, name and audio resource ids. It
 * parcels itself as the enum name followed by four ints.
 */
package com.wellevia.funny.antitheft.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import enums.SoundCategory

@Keep
data class SoundModel(
    val soundCategory: SoundCategory,
    val iconRes: Int,
    val soundNameRes: Int,
    val soundRes: Int,
    val isSelected: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(soundCategory.name)
        parcel.writeInt(iconRes)
        parcel.writeInt(soundNameRes)
        parcel.writeInt(soundRes)
        // createFromParcel reads the fields back in this exact order. The Boolean travels as 1 or
        // 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }
    companion object CREATOR : Parcelable.Creator<SoundModel> {

        override fun createFromParcel(parcel: Parcel): SoundModel {
            return SoundModel(
                soundCategory = SoundCategory.valueOf(parcel.readString()!!),
                iconRes = parcel.readInt(),
                soundNameRes = parcel.readInt(),
                soundRes = parcel.readInt(),
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SoundModel?> {
            return arrayOfNulls(size)
        }
    }
}
