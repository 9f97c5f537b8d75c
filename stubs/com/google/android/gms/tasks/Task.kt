// Stand-in for Play services' Task, which no reachable registry serves: the in-memory work of the
// Firestore stand-in is done at once and never fails, so a task holds its result from the start.
package com.google.android.gms.tasks

class Task<T>(private val result: T) {

    /**
     * Runs at once; real Task calls back later on the main thread.
     */
    fun addOnSuccessListener(listener: (T) -> Unit) = apply { listener(result) }

    fun addOnFailureListener(listener: (Exception) -> Unit) = this
}
