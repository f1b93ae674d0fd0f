/*
 * Blocking Room access to custom-profile rows; update and delete find their row by primary key.
 */
package com.welmevan.zikrreminder.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface RoomDao{
    /**
     * index is backtick-quoted because it is an SQL keyword.
     */
    @Query("SELECT * FROM $CUSTOM_PROFILE_TABLE ORDER BY `index`")
    fun getList(): List<CustomProfileZikr>
    @Insert
    fun insert(customProfileZikr: CustomProfileZikr)
    @Update
    fun update(customProfileZikr: CustomProfileZikr)
    @Delete
    fun delete(customProfileZikr: CustomProfileZikr)
}
