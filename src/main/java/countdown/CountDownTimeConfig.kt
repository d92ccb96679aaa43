package countdown

import com.google.gson.annotations.SerializedName

/**
 * The count_down_time remote value: seconds of the first and second countdowns.
 */
class CountDownTimeConfig(
    @SerializedName("first_count_down")
    private val first: Int,
    @SerializedName("second_count_down")
    private val second: Int,
) {
    fun firstCountDown() = first

    fun secondCountDown() = second
}
