// Stand-in for the Cloud Firestore client, which no reachable registry serves: one in-memory
// database for the process, with only the members that this library calls.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

annotation class IgnoreExtraProperties

object FirebaseFirestore {
    private val collections = HashMap<String, CollectionReference>()

    fun getInstance() = this

    fun collection(path: String) = collections.getOrPut(path) { CollectionReference() }
}

open class Query internal constructor(private val found: () -> List<DocumentReference>) {

    fun whereEqualTo(field: String, value: Any?) =
        Query { found().filter { it.data[field] == value } }

    fun get() = Task(QuerySnapshot(found().map { DocumentSnapshot(HashMap(it.data)) }))
}

class CollectionReference internal constructor(
    private val documents: MutableList<DocumentReference> = ArrayList()
) : Query({ documents }) {

    fun document() = DocumentReference().also { documents.add(it) }
}

class DocumentReference internal constructor() {
    internal val data = HashMap<String, Any?>()

    /**
     * This stub ignores the options and applies the write at once. The real client writes
     * asynchronously and can report failure.
     */
    fun set(data: Map<String, Any?>, options: SetOptions): Task<Unit> {
        this.data.putAll(data)
        return Task(Unit)
    }
}

class SetOptions private constructor() {
    companion object {
        fun merge() = SetOptions()
    }
}

class QuerySnapshot(val documents: List<DocumentSnapshot>)

class DocumentSnapshot(private val data: Map<String, Any?>) {
    fun getString(field: String) = data[field] as String?
}
