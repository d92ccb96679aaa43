/*
 * Holds one flash setting: a time interval, a FlashModeType and a selection flag. Two instances
 * are equal when all three fields match. It is Parcelable, and writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.wellevia.funny.antitheft.data.model

import android.os.Parcel
import android.os.Parcelable
import enums.FlashModeType

class FlashModeModel(val timeInterval: Long, val type: FlashModeType, val isSelected: Boolean) :
    Parcelable {

    override fun toString(): String {
        return "FlashModeModel(timeInterval=$timeInterval, type=$type, isSelected=$isSelected)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlashModeModel) return false

        if (timeInterval != other.timeInterval) return false
        if (type != other.type) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeInterval.hashCode()
        result = 31 * result + type.hashCode()
        // The Boolean counts as 1 or 0, so timeInterval 500 with isSelected true hashes to 31 *
        // (31 * 500 + type hash) + 1.
        result = 31 * result + if (isSelected) 1 else 0
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timeInterval)
        // The type is stored by enum name, so createFromParcel throws if that name is not a
        // FlashModeType constant.
        parcel.writeString(type.name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FlashModeModel> {

        override fun createFromParcel(parcel: Parcel): FlashModeModel {
            return FlashModeModel(
                parcel.readLong(),
                FlashModeType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FlashModeModel?> {
            return arrayOfNulls(size)
        }
    }
}
