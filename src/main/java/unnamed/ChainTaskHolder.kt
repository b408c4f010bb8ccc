/*
 * Pairs a TaskBuilder with a ChainTask and keeps both private.
 */
package unnamed

class ChainTaskHolder(
    private val pb: TaskBuilder,
    private val chainTask: ChainTask
)
