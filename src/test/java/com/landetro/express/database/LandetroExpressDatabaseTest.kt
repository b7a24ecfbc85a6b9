package com.landetro.express.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.landetro.express.di.modules.DatabaseModule
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The database as DatabaseModule builds it: a new one opens at version 23, and one left at version 4
 * is carried to 23 by the module's migrations and passes Room's schema check.
 */
@RunWith(RobolectricTestRunner::class)
class LandetroExpressDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    // Room refuses queries on the main thread, which is the test's own thread here.
    private val io = Executors.newSingleThreadExecutor()

    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    @After
    fun stopIo() = io.shutdown()

    @Test
    fun aNewDatabaseOpensAtVersion23() {
        val database = DatabaseModule().landetroExpressDatabase(context)

        assertEquals(23, onIo { database.openHelper.writableDatabase.version })
        database.close()
    }

    @Test
    fun aVersion4DatabaseMigratesTo23WithTheSchemaOfANewOne() {
        val file = context.getDatabasePath("LandetroExpressDatabase")
        file.parentFile?.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            javaClass.getResource("/database/version4.sql")!!.readText()
                .split(";\n").filter { it.isNotBlank() }.forEach(old::execSQL)
            old.version = 4
        }

        // Room runs the migrations on open and throws when the result fails its schema check.
        val migrated = DatabaseModule().landetroExpressDatabase(context)
        val fresh = Room.inMemoryDatabaseBuilder(context, LandetroExpressDatabase::class.java).build()

        assertEquals(23, onIo { migrated.openHelper.writableDatabase.version })
        assertEquals(onIo { tables(fresh.openHelper.writableDatabase) }, onIo { tables(migrated.openHelper.writableDatabase) })
        migrated.close()
        fresh.close()
    }

    private fun tables(db: SupportSQLiteDatabase): Map<String, TableInfo> =
        db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence', 'room_master_table')")
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }
            .associateWith { TableInfo.read(db, it) }
}
