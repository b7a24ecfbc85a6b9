// Stand-in for androidx.room.CoroutinesRoom of room-ktx 2.2.x, which no registry serves: the call the
// generated DAOs make for a Flow query. The query runs on collect and again each time one of the
// tables changes.
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

object CoroutinesRoom {
    @JvmStatic
    fun <R> createFlow(
        db: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        callable: Callable<R>
    ): Flow<R> = flow {
        val changes = Channel<Unit>(Channel.CONFLATED)
        val observer = object : InvalidationTracker.Observer(tableNames) {
            override fun onInvalidated(tables: MutableSet<String>) {
                changes.offer(Unit)
            }
        }
        val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
        changes.offer(Unit)
        db.invalidationTracker.addObserver(observer)
        try {
            for (change in changes) {
                emit(withContext(executor.asCoroutineDispatcher()) { callable.call() })
            }
        } finally {
            db.invalidationTracker.removeObserver(observer)
        }
    }
}
