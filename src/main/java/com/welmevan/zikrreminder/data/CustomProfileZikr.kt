/*
 * One row per custom-profile entry, keyed by a caller-supplied index.
 */
package com.welmevan.zikrreminder.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CUSTOM_PROFILE_TABLE)
data class CustomProfileZikr (
    @PrimaryKey(autoGenerate = false) val index: Int,
    val name: String
)
