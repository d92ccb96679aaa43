/*
 * Holds one vibration setting: a timing array, a VibrationType and a selection flag. An array
 * compares by reference, so equals, hashCode and toString are written by hand to use the array's
 * contents. The parcel form writes the array, the enum name and the flag in the order the creator
 * reads them back.
 */
package com.wellevia.funny.antitheft.data.model

import android.os.Parcel
import android.os.Parcelable
import enums.VibrationType

class VibrationModel(val timingPattern: LongArray, val type: VibrationType, val isSelected: Boolean) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This needs an exact class match rather than an is check, so an instance of a subclass is
        // never equal to this type.
        if (javaClass != other?.javaClass) return false

        other as VibrationModel

        if (!timingPattern.contentEquals(other.timingPattern)) return false
        if (type != other.type) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // Two models whose arrays hold the same values, such as longArrayOf(0, 200) twice, get the
        // same hash because contentHashCode reads the elements.
        var result = 31 + timingPattern.contentHashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "VibrationModel(timingPattern=${timingPattern.contentToString()}, type=$type, isSelected=$isSelected)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLongArray(timingPattern)
        parcel.writeString(type.name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VibrationModel> {

        override fun createFromParcel(parcel: Parcel): VibrationModel {
            return VibrationModel(
                parcel.createLongArray()!!,
                VibrationType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VibrationModel?> {
            return arrayOfNulls(size)
        }
    }
}
