/*
 * Holds one key result record with mostly nullable fields and moves it between Android components
 * as a Parcelable. writeToParcel writes the fields in declaration order and the Parcel constructor
 * reads them back in that same order. Each nullable Int, Double or list is preceded by a 0/1
 * presence flag, while strings and the creator go through the Parcel's own null handling. Adding,
 * removing or reordering a field means changing the writer and the reader together, or every later
 * field is read from the wrong offset.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class SynchronizeKr(
    val automationState: Int? = null,
    val content: String? = null,
    val createDate: String? = null,
    val createUser: UserInfo? = null,
    val createUserid: String? = null,
    val cycleId: String? = null,
    val cycleInfoId: String? = null,
    val id: String? = null,
    val isDel: Int? = null,
    val isOpt: Int? = null,
    val isVisible: Int? = null,
    val objId: String? = null,
    val progressRete: Double? = null,
    val quantificationActualValue: String? = null,
    val quantificationEnd: String? = null,
    val quantificationStart: String? = null,
    val quantificationStatus: Int? = null,
    val quantificationType: Int? = null,
    val quantificationUnit: String? = null,
    val sort: Int? = null,
    val title: String? = null,
    val titleSearch: String? = null,
    val weight: Int? = null,
    val performanceCustomIndexDtoList: List<PerformanceCustomIndexDto>? = null,
    var position: Int = 0,
    val childObjectivesAssociationObjectivesList: MutableList<TargetPojo> = mutableListOf(),
    var select: Boolean = false
) : Parcelable {
    /**
     * Rebuilds the object by reading values positionally in exactly the order writeToParcel wrote
     * them, so each argument expression consumes one or two slots of the Parcel. For a flagged
     * field the first readInt is the presence flag: 0 gives null without reading further, and any
     * other value makes the next read supply the value.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt()==0){ null }else{ parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as UserInfo?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0){ null }else{ parcel.readInt() },
        if(parcel.readInt()==0){ null }else{ parcel.readInt() },
        if(parcel.readInt()==0){ null }else{ parcel.readInt() },
        parcel.readString(),
        if(parcel.readInt()==0){ null }else{ parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0){ null }else{ parcel.readInt() },
        if(parcel.readInt()==0){ null }else{ parcel.readInt() },
        parcel.readString(),
        if(parcel.readInt()==0){ null }else{ parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0){ null }else{ parcel.readInt() },
        if(parcel.readInt()==0){ null } else{ mutableListOf<PerformanceCustomIndexDto>().also {
            // The count read here is the size written after the presence flag, so an empty list
            // written as flag 1 and size 0 comes back as an empty list rather than null.
            repeat(parcel.readInt()) { _ ->
                it.add(PerformanceCustomIndexDto.CREATOR.createFromParcel(parcel))
            }
        } },
        parcel.readInt(),
        mutableListOf<TargetPojo>().also {
            // This list has no presence flag because the field is non-null; the size prefix alone
            // drives the loop, and a size of 0 reads no elements.
            repeat(parcel.readInt()) { _ ->
                it.add(TargetPojo.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0) {
    }

    /**
     * Writes each field in constructor order; flags is passed on unchanged to the nested element
     * writers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: automationState = 3 writes the ints 1 then 3, while null writes only 0, which
        // the reader turns back into null without a second read.
        if(automationState == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(automationState)
        }
        parcel.writeString(content)
        parcel.writeString(createDate)
        // The creator object is written as a Serializable, not as a Parcelable, and read back with
        // a matching cast in the constructor.
        parcel.writeSerializable(createUser)
        parcel.writeString(createUserid)
        parcel.writeString(cycleId)
        parcel.writeString(cycleInfoId)
        parcel.writeString(id)
        if(isDel == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isDel)
        }
        if(isOpt == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isOpt)
        }
        if(isVisible == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isVisible)
        }
        parcel.writeString(objId)
        if(progressRete == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The value uses writeDouble after an int flag, matching the readDouble in the
            // constructor.
            parcel.writeDouble(progressRete)
        }
        parcel.writeString(quantificationActualValue)
        parcel.writeString(quantificationEnd)
        parcel.writeString(quantificationStart)
        if(quantificationStatus == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(quantificationStatus)
        }
        if(quantificationType == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(quantificationType)
        }
        parcel.writeString(quantificationUnit)
        if(sort == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        parcel.writeString(title)
        parcel.writeString(titleSearch)
        if(weight == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
        // Null and empty stay distinct: null writes just 0, while an empty list writes 1 followed
        // by a size of 0.
        if(performanceCustomIndexDtoList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(performanceCustomIndexDtoList.size)
            performanceCustomIndexDtoList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // position and select are UI state, yet they are carried through the Parcel too, so a
        // restored item keeps its place and selection.
        parcel.writeInt(position)
        parcel.writeInt(childObjectivesAssociationObjectivesList.size)
        childObjectivesAssociationObjectivesList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The Boolean is encoded as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if(select){1}else{0})
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android framework can find the creator when it
     * unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<SynchronizeKr> {
        override fun createFromParcel(parcel: Parcel): SynchronizeKr {
            return SynchronizeKr(parcel)
        }

        override fun newArray(size: Int): Array<SynchronizeKr?> {
            return arrayOfNulls(size)
        }
    }

}
