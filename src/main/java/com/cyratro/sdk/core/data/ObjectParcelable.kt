package com.cyratro.sdk.core.data

import android.os.Binder
import android.os.Parcel
import android.os.Parcelable

/**
 * Carries any object within the process: written to a Parcel, the object rides in a Binder.
 */
class ObjectParcelable(val value: Any?) : Parcelable {

    private class ValueBinder(val value: Any?) : Binder()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStrongBinder(ValueBinder(value))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObjectParcelable> {
            override fun createFromParcel(source: Parcel) =
                ObjectParcelable((source.readStrongBinder() as ValueBinder).value)

            override fun newArray(size: Int) = arrayOfNulls<ObjectParcelable>(size)
        }
    }
}
