/*
 * Keeps one shared Room database of CustomProfileZikr rows, reached through RoomDao; getDatabase
 * builds it from the application context and then returns the stored instance.
 */
package com.welmevan.zikrreminder.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [CustomProfileZikr::class ], version = DATABASE_VERSION, exportSchema = false)
abstract class CustomProfileDataBase : RoomDatabase() {
    abstract fun dao(): RoomDao
    companion object{
        @Volatile
        private var INSTANCE: CustomProfileDataBase? = null
        fun getDatabase(context: Context): CustomProfileDataBase {
            return INSTANCE?: synchronized(this){
                // Data is dropped on a schema version change, and queries may run on the main
                // thread.
                Room.databaseBuilder(context.applicationContext,
                    CustomProfileDataBase::class.java, "custom_profile_database")
                    .fallbackToDestructiveMigration().allowMainThreadQueries().build().also {
                        INSTANCE = it
                    }
            }
        }
    }
}
