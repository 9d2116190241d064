/*
 * Holds a geometry that Gson fills from the JSON keys type, x, y and coordinates, and makes it
 * Parcelable so it can be passed between Android components.
 */
package com.smart.sanitationToilet.model.monitor.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("type")
    val type: String,
    @SerializedName("x")
    var x: Float,
    @SerializedName("y")
    var y: Float,
    @SerializedName("coordinates")
    val coordinates: List<Float>
    ): Parcelable{
    companion object CREATOR : Parcelable.Creator<Geometry>{
        override fun createFromParcel(source: Parcel) = Geometry(
            source.readString()!!,
            source.readFloat(),
            source.readFloat(),
            // size first, then each float
            List(source.readInt()) { source.readFloat() }
        )

        override fun newArray(size: Int): Array<Geometry?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * 序列化对象
     */

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeFloat(x)
        dest.writeFloat(y)
        // Writing the length first tells createFromParcel how many floats to read. For example,
        // coordinates [1.5, 2.0] put 2, 1.5 and 2.0 after type, x and y.
        dest.writeInt(coordinates.size)
        coordinates.forEach {
            dest.writeFloat(it)
        }
    }
}
